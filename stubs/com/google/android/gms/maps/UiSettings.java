/* Stand-in for Google Play services' UiSettings in this project: the map's control switches, kept but not drawn. */
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean zoomControlsEnabled = true;
	private boolean myLocationButtonEnabled = true;

	UiSettings() {
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}
}
