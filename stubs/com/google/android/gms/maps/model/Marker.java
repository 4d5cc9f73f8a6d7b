/* Stand-in for Google Play services' Marker in this project: a point on a GoogleMap with a title, a snippet and an info window. */
package com.google.android.gms.maps.model;

public class Marker {
	private final String id;
	private final LatLng position;
	private final String title;
	private String snippet;

	/** Only GoogleMap.addMarker makes markers; its subclass shows the info window on the map. */
	protected Marker(String id, MarkerOptions options) {
		this.id = id;
		this.position = options.position;
		this.title = options.title;
		this.snippet = options.snippet;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public LatLng getPosition() {
		return position;
	}

	/** A marker on no map has no info window; GoogleMap's markers override the three below. */
	public void showInfoWindow() {
	}

	public void hideInfoWindow() {
	}

	public boolean isInfoWindowShown() {
		return false;
	}
}
