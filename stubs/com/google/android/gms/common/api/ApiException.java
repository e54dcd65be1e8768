/*
 * Plain stand-in for Google Play services location settings (a host program on the phone, not
 * rebuilt here). Only the members the app calls; the location settings always count as satisfied.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {

	private final int statusCode;

	public ApiException(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
