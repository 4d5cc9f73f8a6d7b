/* Stand-in for Google Play services' GooglePlayServicesUtil in this project: the stand-in is the services, so they are always available. */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

	private GooglePlayServicesUtil() {
	}

	/**
	 * Always SUCCESS; the library checks the device.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/** Any error gets the dialog below. */
	public static boolean isUserRecoverableError(int errorCode) {
		return errorCode != ConnectionResult.SUCCESS;
	}

	/** A plain dialog; requestCode is unused, as the dialog starts no activity. */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("Google Play services are unavailable (error " + errorCode + ").")
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
