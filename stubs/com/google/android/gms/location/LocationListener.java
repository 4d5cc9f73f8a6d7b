/* Stand-in for Google Play services' LocationListener in this project: receives the fixes LocationClient asked for. */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
	void onLocationChanged(Location location);
}
