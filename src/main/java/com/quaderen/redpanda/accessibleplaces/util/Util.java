package com.quaderen.redpanda.accessibleplaces.util;

public class Util {

	/**
	 * The Google reverse-geocoding request for a point.
	 */
	public static String geoCodingPath(double lat, double lng) {
		// The coordinates use Java's double-to-string form, so values below 0.001 print as
		// exponents, such as 1.0E-4.
		return "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng
				+ "&sensor=false";
	}
}
