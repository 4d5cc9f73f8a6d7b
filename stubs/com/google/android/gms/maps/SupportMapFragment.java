/* Stand-in for Google Play services' SupportMapFragment in this project: a fragment whose view is its GoogleMap's FrameLayout. */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;
	private FrameLayout mapView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mapView == null)
			createMapView(inflater.getContext());
		else if (mapView.getParent() instanceof ViewGroup)
			((ViewGroup) mapView.getParent()).removeView(mapView);
		return mapView;
	}

	/** The map's FrameLayout, not the frame the support library wraps it in; null when there is no view. */
	@Override
	public View getView() {
		return super.getView() == null ? null : mapView;
	}

	/** One map per fragment; made before the fragment's view, it gets its views once there is one. */
	public GoogleMap getMap() {
		// Never null, unlike the library, which gives null until the view is ready.
		if (map == null) {
			map = new GoogleMap();
			if (mapView != null)
				map.setView(mapView);
		}
		if (mapView == null && getActivity() != null)
			createMapView(getActivity());
		return map;
	}

	private void createMapView(Context context) {
		mapView = new FrameLayout(context);
		if (map != null)
			map.setView(mapView);
	}
}
