/*
 * Plain stand-in for Google Play services location settings (a host program on the phone, not
 * rebuilt here). Only the members the app calls; the location settings always count as satisfied.
 */
package com.google.android.gms.common.api;

public class CommonStatusCodes {
	public static final int RESOLUTION_REQUIRED = 6;
}
