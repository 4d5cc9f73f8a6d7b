/* Stand-in for Google Play services' LocationRequest in this project: how often LocationClient asks for fixes. */
package com.google.android.gms.location;

public final class LocationRequest {
	public static final int PRIORITY_HIGH_ACCURACY = 100;

	private long interval = 60 * 60 * 1000;
	private long fastestInterval = interval;
	/**
	 * Google Play services' LocationRequest defaults to balanced power accuracy, not high accuracy
	 * as here.
	 */
	private int priority = PRIORITY_HIGH_ACCURACY;

	private LocationRequest() {
	}

	public static LocationRequest create() {
		return new LocationRequest();
	}

	public LocationRequest setInterval(long millis) {
		interval = millis;
		return this;
	}

	public LocationRequest setFastestInterval(long millis) {
		fastestInterval = millis;
		return this;
	}

	public LocationRequest setPriority(int priority) {
		this.priority = priority;
		return this;
	}

	public long getInterval() {
		return interval;
	}
}
