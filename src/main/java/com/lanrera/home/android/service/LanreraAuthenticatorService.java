package com.lanrera.home.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanrera.home.android.sync.LanreraAuthenticator;

public class LanreraAuthenticatorService extends Service {
	// Instance field that stores the authenticator object
	private LanreraAuthenticator mAuthenticator;

	@Override
	public void onCreate() {
		// Create a new authenticator object
		mAuthenticator = new LanreraAuthenticator(this);
	}

	/**
	 * The framework binds here to reach the authenticator; onCreate always runs first, so
	 * mAuthenticator is already set.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return mAuthenticator.getIBinder();
	}
}
