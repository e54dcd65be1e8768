/*
 * Gives the framework's account manager an authenticator that never authenticates anyone. Two
 * calls, addAccount and confirmCredentials, return null, and the other five throw
 * UnsupportedOperationException, so nothing here supplies tokens, labels or account properties; it
 * exists so that the account type can be registered for the sync adapter.
 */
package com.lanrera.home.android.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

/**
 * The authenticator for the account type com.lanrera.home.android that the sync adapter runs
 * under. There is no sign-in: the account is added by Utils.CreateSyncAccount, so every request
 * for credentials or changes is unsupported.
 */
public class LanreraAuthenticator extends AbstractAccountAuthenticator {

	public LanreraAuthenticator(Context context) {
		super(context);
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
		// There are no editable account properties, so asking for them fails at once instead of
		// returning an empty Bundle.
		throw new UnsupportedOperationException();
	}

	@Override
	public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
			String[] requiredFeatures, Bundle options) throws NetworkErrorException {
		// A null Bundle returns no intent and no account, so a request to add an account through
		// the system settings has no effect here.
		return null;
	}

	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
			throws NetworkErrorException {
		return null;
	}

	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
			Bundle options) throws NetworkErrorException {
		// There are no tokens to issue; the sync adapter never asks for one, and any other caller
		// gets an exception.
		throw new UnsupportedOperationException();
	}

	@Override
	public String getAuthTokenLabel(String authTokenType) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
			Bundle options) throws NetworkErrorException {
		throw new UnsupportedOperationException();
	}

	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
			throws NetworkErrorException {
		throw new UnsupportedOperationException();
	}
}
