/* Stand-in for Google Play services' BitmapDescriptorFactory in this project: makes the default pin in a given hue. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
	public static final float HUE_BLUE = 240f;

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor(hue);
	}
}
