/*
 * Plain stand-in for Google Play services location settings (a host program on the phone, not
 * rebuilt here). Only the members the app calls; the location settings always count as satisfied.
 */
package com.google.android.gms.location;

import android.content.Intent;

public class LocationSettingsStates {

	public static LocationSettingsStates fromIntent(Intent intent) {
		return new LocationSettingsStates();
	}
}
