/*
 * Plain stand-in for Google Play services location settings (a host program on the phone, not
 * rebuilt here). Only the members the app calls; the location settings always count as satisfied.
 */
package com.google.android.gms.location;

public class LocationRequest {

	public static final int PRIORITY_LOW_POWER = 104;

	private int priority;

	public static LocationRequest create() {
		return new LocationRequest();
	}

	public LocationRequest setPriority(int priority) {
		this.priority = priority;
		return this;
	}
}
