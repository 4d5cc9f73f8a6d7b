/* Stand-in for Google Play services' GooglePlayServicesClient in this project: a client that connects and reports back. */
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {

	void connect();

	void disconnect();

	boolean isConnected();

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onDisconnected();
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
