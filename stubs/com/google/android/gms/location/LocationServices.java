/*
 * Plain stand-in for Google Play services location settings (a host program on the phone, not
 * rebuilt here). Only the members the app calls; the location settings always count as satisfied.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

	public static SettingsClient getSettingsClient(Context context) {
		return new SettingsClient();
	}
}
