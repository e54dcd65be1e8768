/*
 * Plain stand-in for Google Play services location settings (a host program on the phone, not
 * rebuilt here). Only the members the app calls; the location settings always count as satisfied.
 */
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

public class SettingsClient {

	public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
		return new Task<LocationSettingsResponse>(new LocationSettingsResponse());
	}
}
