/*
 * Plain stand-in for Google Play services location settings (a host program on the phone, not
 * rebuilt here). Only the members the app calls; the location settings always count as satisfied.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {

	public ResolvableApiException(int statusCode) {
		super(statusCode);
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		throw new IntentSender.SendIntentException();
	}
}
