/* Stand-in for Google Play services' GoogleMap in this project: keeps markers, camera and listeners; each marker is a TextView
 * labelled with its title in the map's FrameLayout, and a shown info window is the adapter's view in that layout. */
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	private final List<MapMarker> markers = new ArrayList<>();
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).build();
	private boolean myLocationEnabled;
	private int nextMarkerId;
	/** Null until SupportMapFragment has a view for the map. */
	private FrameLayout view;
	private InfoWindowAdapter infoWindowAdapter;
	private OnInfoWindowClickListener infoWindowClickListener;
	private OnMarkerClickListener markerClickListener;
	private OnMapLongClickListener mapLongClickListener;
	private MapMarker infoWindowMarker;
	private View infoWindow;

	GoogleMap() {
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMarkerClickListener {
		/** True when the tap is handled, so the map does not show the info window. */
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}

	public interface InfoWindowAdapter {
		/** The whole window, or null to ask getInfoContents. */
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.position;
	}

	/**
	 * Sets the camera at once, unlike the library, which animates the move.
	 */
	public void animateCamera(CameraUpdate update) {
		camera = update.position;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		mapLongClickListener = listener;
	}

	public Marker addMarker(MarkerOptions options) {
		MapMarker marker = new MapMarker("m" + nextMarkerId++, options);
		markers.add(marker);
		if (view != null)
			addLabel(marker);
		return marker;
	}

	/** Removes every marker, its label and any shown info window. */
	public void clear() {
		if (infoWindowMarker != null)
			hideInfoWindow(infoWindowMarker);
		for (MapMarker marker : markers)
			if (marker.label != null)
				removeFromParent(marker.label);
		markers.clear();
	}

	/** Called by SupportMapFragment once it has a view: puts the labels and info window there. */
	void setView(FrameLayout view) {
		if (this.view == view)
			return;
		this.view = view;
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (mapLongClickListener == null)
					return false;
				// Reports the camera target, unlike the library, which reports the pressed point.
				mapLongClickListener.onMapLongClick(camera.target);
				return true;
			}
		});
		for (MapMarker marker : markers)
			addLabel(marker);
		if (infoWindow != null) {
			removeFromParent(infoWindow);
			view.addView(infoWindow);
		}
	}

	private void addLabel(final MapMarker marker) {
		if (marker.label == null) {
			marker.label = new TextView(view.getContext());
			marker.label.setText(marker.getTitle());
			marker.label.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tap(marker);
				}
			});
		}
		removeFromParent(marker.label);
		view.addView(marker.label);
		// The shown info window stays above the markers.
		if (infoWindow != null && infoWindow.getParent() == view)
			infoWindow.bringToFront();
	}

	/** What a tap on a marker does. */
	private void tap(MapMarker marker) {
		if (markerClickListener != null && markerClickListener.onMarkerClick(marker))
			return;
		// Unlike the library, the camera does not move to the marker.
		marker.showInfoWindow();
	}

	private void showInfoWindow(final MapMarker marker) {
		if (!markers.contains(marker))
			return;
		View window = null;
		if (infoWindowAdapter != null) {
			window = infoWindowAdapter.getInfoWindow(marker);
			if (window == null)
				window = infoWindowAdapter.getInfoContents(marker);
		}
		// Without an adapter view nothing shows, unlike the library, which draws a default window
		// with title and snippet.
		if (window == null)
			return;
		if (infoWindowMarker != null)
			hideInfoWindow(infoWindowMarker);
		removeFromParent(window);
		window.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (infoWindowClickListener != null)
					infoWindowClickListener.onInfoWindowClick(marker);
			}
		});
		infoWindowMarker = marker;
		infoWindow = window;
		if (view != null)
			view.addView(window);
	}

	private void hideInfoWindow(MapMarker marker) {
		if (infoWindowMarker != marker)
			return;
		removeFromParent(infoWindow);
		infoWindowMarker = null;
		infoWindow = null;
	}

	private static void removeFromParent(View child) {
		if (child.getParent() instanceof ViewGroup)
			((ViewGroup) child.getParent()).removeView(child);
	}

	/** A marker on this map: its info window calls come back to the map. */
	private class MapMarker extends Marker {
		TextView label;

		MapMarker(String id, MarkerOptions options) {
			super(id, options);
		}

		@Override
		public void showInfoWindow() {
			GoogleMap.this.showInfoWindow(this);
		}

		@Override
		public void hideInfoWindow() {
			GoogleMap.this.hideInfoWindow(this);
		}

		@Override
		public boolean isInfoWindowShown() {
			return infoWindowMarker == this;
		}
	}
}
