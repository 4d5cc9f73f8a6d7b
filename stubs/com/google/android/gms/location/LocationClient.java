/* Stand-in for Google Play services' LocationClient in this project: hands on to Android's LocationManager. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.HashMap;
import java.util.Map;

public class LocationClient implements GooglePlayServicesClient {
	private final LocationManager manager;
	private final ConnectionCallbacks callbacks;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** Each gms listener's registration with the LocationManager. */
	private final Map<LocationListener, android.location.LocationListener> updates = new HashMap<>();
	/** connect() only starts connecting; the client is connected when onConnected is posted. */
	private boolean connected, connecting;
	/** Counts connect() calls, so a pending onConnected from an earlier connection is dropped. */
	private int connection;

	/** The connection never fails here, so failedListener is not called. */
	public LocationClient(Context context, ConnectionCallbacks callbacks,
			OnConnectionFailedListener failedListener) {
		this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.callbacks = callbacks;
	}

	@Override
	public void connect() {
		if (connected || connecting)
			return;
		connecting = true;
		final int thisConnection = ++connection;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!connecting || connection != thisConnection)
					return;
				connecting = false;
				connected = true;
				if (callbacks != null)
					callbacks.onConnected(null);
			}
		});
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	@Override
	public void disconnect() {
		for (android.location.LocationListener registration : updates.values())
			manager.removeUpdates(registration);
		updates.clear();
		connected = connecting = false;
	}

	/** The last GPS fix, else the last network fix; null if there is neither. Needs a connection. */
	public Location getLastLocation() {
		if (!connected)
			throw new IllegalStateException("Not connected: call connect() and wait for onConnected()");
		try {
			Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null)
				location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			return location;
		} catch (SecurityException e) {
			return null;
		}
	}

	/** Passes each GPS fix to listener; asking again for the same listener replaces its request. */
	public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
		removeLocationUpdates(listener);
		android.location.LocationListener registration = new android.location.LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(location);
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}
		};
		try {
			// Only GPS and only the interval are used; priority and fastest interval are ignored,
			// unlike the library, which honours them.
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0,
					registration, Looper.getMainLooper());
			updates.put(listener, registration);
		} catch (SecurityException | IllegalArgumentException e) {
			// No location permission, or no GPS on this device: the listener gets no fixes.
		}
	}

	/**
	 * Private here, unlike the library's public removeLocationUpdates.
	 */
	private void removeLocationUpdates(LocationListener listener) {
		android.location.LocationListener registration = updates.remove(listener);
		if (registration != null)
			manager.removeUpdates(registration);
	}
}
