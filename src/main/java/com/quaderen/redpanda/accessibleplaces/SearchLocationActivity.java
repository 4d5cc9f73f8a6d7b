/*
 * Lets the user find places on a map and see accessibility counts for each one. Picking an
 * autocomplete suggestion runs a text search, and its results replace the markers. A long press
 * reverse geocodes the pressed point into one marker. Tapping a marker asks a places server about
 * its coordinates and writes four counts into the marker snippet, which the custom info window
 * turns into shown or hidden icons. Every network call goes through RESTServiceTask and returns to
 * onTaskComplete, where a request code tells the replies apart. The location client connects in
 * onResume and disconnects in onStop; it centres the map on the first fix and supplies the
 * position for the add button.
 */
package com.quaderen.redpanda.accessibleplaces;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaderen.redpanda.accessibleplaces.util.Util;
import com.fr.async.AsyncTaskListener;
import com.fr.service.RESTServiceTask;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchLocationActivity extends BaseFragmentActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AsyncTaskListener,
		GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLongClickListener,
		LocationListener, GooglePlayServicesClient.OnConnectionFailedListener,
		GooglePlayServicesClient.ConnectionCallbacks {
	
	/**
	 * Request codes handed to each RESTServiceTask and returned to onTaskComplete, which uses them
	 * to pick the reply handler, so each must stay distinct.
	 */
	private static final int ASYNC_PLACES_SEARCH_TEXT = 1001;
	private static final int ASYNC_RETREIVE_LOCATION = 1002;
	private static final int ASYNC_RETREIVE_LOCATION_GEOCODING = 1003;
	private static final int ASYNC_RETREIVE_LOCATION_GEOCODING_ON_ADD_CLICK = 1004;
	/**
	 * Marker whose info window was last built or refreshed; getInfoWindow and
	 * updateMarkerInfoWindow both set it.
	 */
	private Marker marker;
	private AutoCompleteTextView edit_place;
	private Button button_add_location;
	SupportMapFragment mapFragment;
	/**
	 * Window view last returned by the adapter; updateMarkerInfoWindow refills it when a reply
	 * arrives and does nothing while it is still null.
	 */
	private View selectedMarkerView;
	/**
	 * Markers by id, so a places reply can find the tapped marker through selectedMerkerID;
	 * replaced with a new table on each search or geocode result.
	 */
	private Hashtable<String, Marker> markers;
	private String selectedMerkerID = "";
	/**
	 * Point of the last long press, kept until its geocoding reply arrives because the reply
	 * handler places the marker here.
	 */
	private double lat, lng;
	private LocationClient mLocationClient;
	private LocationRequest mLocationRequest = LocationRequest.create();
	/**
	 * Set after the camera first moves to a fix, so later fixes do not pull the map away from
	 * where the user panned.
	 */
	private boolean isPlaced = false;
	/**
	 * True while a long-press geocode is pending; further long presses are ignored until
	 * onTaskComplete clears it.
	 */
	private boolean isGeocoding = false;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_location);
		// Views must be looked up before the next two calls use them.
		initializeViews();
		defaultConfiguration();
		setEventForViews();
	}

	/**
	 * Initialize the views
	 */
	private void initializeViews() {
		button_add_location = (Button) findViewById(R.id.button_add_location);
		edit_place = (AutoCompleteTextView) findViewById(R.id.edit_place);
		mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.frg_map);
		markers = new Hashtable<String, Marker>();
	}

	/**
	 * Any defaults that needs to be set at the beginning of the activity
	 */
	private void defaultConfiguration() {
		edit_place.setAdapter(new PlacesAutoCompleteAdapter(this,
				R.layout.list_item));
		// The map opens at a fixed point at zoom 5 until showMyLocation moves it to the first fix
		// at zoom 15.
		mapFragment.getMap().moveCamera(
				CameraUpdateFactory.newLatLngZoom(new LatLng(19.248922,
						73.328247), 5));
		// The location dot is drawn, but its built-in button and the zoom controls are turned off.
		mapFragment.getMap().setMyLocationEnabled(true);
		mapFragment.getMap().getUiSettings().setZoomControlsEnabled(false);
		mapFragment.getMap().getUiSettings().setMyLocationButtonEnabled(false);
	}

	/**
	 * You can place the onclick listener and other event handling here
	 */
	private void setEventForViews() {
		button_add_location.setOnClickListener(this);
		edit_place.setOnItemClickListener(this);
		mapFragment.getMap().setOnInfoWindowClickListener(this);
		mapFragment.getMap().setOnMarkerClickListener(this);
		mapFragment.getMap().setOnMapLongClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_add_location:
			// Needs a connected client and a location fix. The fix is reverse geocoded so
			// AddPlaceActivity opens with the address prefilled.
			if (mLocationClient != null && mLocationClient.isConnected()) {
				if (mLocationClient.getLastLocation() != null) {
					// Util.geoCodingPath builds the reverse geocoding URL for the last fix; the
					// ON_ADD_CLICK case of onTaskComplete handles the reply.
					String url = Util.geoCodingPath(
							mLocationClient.getLastLocation().getLatitude(),
							mLocationClient.getLastLocation().getLongitude());
					RESTServiceTask task = new RESTServiceTask(this, url, true,
							"", false, this, ASYNC_RETREIVE_LOCATION_GEOCODING_ON_ADD_CLICK);
					task.execute();
				} else {
					Toast.makeText(getApplicationContext(),
							"Location not found, please wait!",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "Location not found, please wait!",
						Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Builds a text search query from the chosen suggestion. The text is URL-encoded as UTF-8
		// so spaces and commas survive; if encoding throws, the input parameter is left out and
		// the request still runs.
		StringBuilder url = new StringBuilder(
				"https://maps.googleapis.com/maps/api/place/textsearch/json");
		url.append("?sensor=false&key=YOUR_PLACES_API_KEY");
		try {
			url.append("&input="
					+ URLEncoder.encode(adapterView.getItemAtPosition(position)
							.toString(), "utf8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RESTServiceTask task = new RESTServiceTask(this, url.toString(), true,
				"", false, this, ASYNC_PLACES_SEARCH_TEXT);
		task.execute();
	}

	@Override
	public void onTaskComplete(String result, int requestCode) {
		switch (requestCode) {
		// Text search reply: each result becomes a blue marker titled name;formatted_address with
		// an empty snippet, which the window shows as no facility data until the marker is tapped.
		case ASYNC_PLACES_SEARCH_TEXT:
			try {
				JSONObject response = new JSONObject(result);
				JSONArray dataArray = response.getJSONArray("results");
				GoogleMap map = mapFragment.getMap();
				// Clearing the map and the table together keeps earlier markers from being matched
				// by later replies.
				map.clear();
				markers = new Hashtable<String, Marker>();
				// A new adapter inflates a new window view for this set of markers.
				map.setInfoWindowAdapter(new CustomInfoWindowAdapter());
				for (int i = 0; i < dataArray.length(); i++) {
					JSONObject data = dataArray.getJSONObject(i);
					String gAddress = data.getString("name") + ";"
							+ data.getString("formatted_address");
					Marker myMarker = map.addMarker(new MarkerOptions()
							.position(
									new LatLng(data.getJSONObject("geometry")
											.getJSONObject("location").getDouble(
													"lat"), data.getJSONObject(
													"geometry").getJSONObject(
													"location").getDouble("lng")))
							.title(gAddress).snippet("")
							.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
					// Add marker in the hashmap here.
					markers.put(myMarker.getId(), myMarker);
					// Only the first result moves the camera, to zoom 10.
					if (i == 0) {
						map.moveCamera(CameraUpdateFactory.newLatLngZoom(
								new LatLng(data.getJSONObject("geometry")
										.getJSONObject("location").getDouble(
												"lat"), data
										.getJSONObject("geometry")
										.getJSONObject("location").getDouble(
												"lng")), 10));
					}
				}
			} catch (Exception e) {
				// A missing key or bad JSON ends the loop here; markers already added stay on the
				// map.
				e.printStackTrace();
			}
			break;
		case ASYNC_RETREIVE_LOCATION:
			try {
				// The places server replies with a JSON array; only its first element is read.
				JSONArray dataArray = new JSONArray(result);
				// The snippet holds four ";"-separated counts: wheel, blind, aids, braille. A "0"
				// hides that icon; no place found leaves it empty (no facility data).
				String csv = "";
				if (dataArray.length() > 0) {
					JSONObject data = dataArray.getJSONObject(0);
					String name = data.getString("name");
					String address = data.getString("address");
					String facility = data.getString("facility");
					String wCount = data.getString("wheel_count");
					String bCount = data.getString("blind_count");
					String aCount = data.getString("aids_count");
					String brailleCount = data.getString("braille_count");
					String lat = data.getString("lat");
					String lng = data.getString("lng");
					csv = wCount + ";" + bCount + ";" + aCount + ";"
							+ brailleCount;
				}
				// Finds the marker that onMarkerClick stored under selectedMerkerID.
				Marker tempMarker = markers.get(selectedMerkerID);
				tempMarker.setSnippet(csv);
				updateMarkerInfoWindow(tempMarker);
				// The map draws a window once, so an open one is shown again to draw the new data.
				if (tempMarker.isInfoWindowShown())
					tempMarker.showInfoWindow();
				// The entry is dropped once its reply is applied; the next tap on this marker puts
				// it back.
				markers.remove(selectedMerkerID);

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		// Long-press reply: the first result's address forms the title, first comma part then ";"
		// then the whole address. For example, "12 Main St, Springfield" gives "12 Main St;12 Main
		// St, Springfield".
		case ASYNC_RETREIVE_LOCATION_GEOCODING:
			try {
				JSONObject response = new JSONObject(result);
				JSONArray dataArray = response.getJSONArray("results");
				GoogleMap map = mapFragment.getMap();
				JSONObject data = dataArray.getJSONObject(0);
				String[] address = data.getString("formatted_address").split(
						",");
				String gAddress = address[0] + ";"
						+ data.getString("formatted_address");
				// The map is not cleared here, so earlier markers stay visible but leave the
				// table.
				markers = new Hashtable<String, Marker>();
				map.setInfoWindowAdapter(new CustomInfoWindowAdapter());
				Marker myMarker = map.addMarker(new MarkerOptions().position(
						new LatLng(lat, lng)).title(gAddress).snippet("")
						.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
				markers.put(myMarker.getId(), myMarker);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Cleared after the try, so a failed reply still lets the next long press through.
			isGeocoding = false;
			break;
		// Add-button reply: the full formatted address goes on to AddPlaceActivity, with the
		// current fix as the position.
		case ASYNC_RETREIVE_LOCATION_GEOCODING_ON_ADD_CLICK:
			try {
				JSONObject response = new JSONObject(result);
				JSONArray dataArray = response.getJSONArray("results");
				JSONObject data = dataArray.getJSONObject(0);
				String[] address = data.getString("formatted_address").split(
						",");
				intentAddPlaceActivity(address[0], data.getString("formatted_address"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			isGeocoding = false;
			break;
		default:
			break;
		}
	}

	/**
	 * Refills the cached window view for a marker whose snippet has changed, by the same rules as
	 * getInfoWindow. The title split on ";" fills the two address lines, and the snippet's four
	 * counts decide which icons show.
	 */
	private void updateMarkerInfoWindow(Marker marker) {
		if (marker == null || selectedMarkerView == null)
			return;
		if (marker != null) {
			this.marker = marker;
			String[] splitTitle = marker.getTitle().split(";");
			TextView g_address1 = (TextView) selectedMarkerView
					.findViewById(R.id.g_address1);
			TextView g_address2 = (TextView) selectedMarkerView
					.findViewById(R.id.g_address2);

			TextView text_add = (TextView) selectedMarkerView
					.findViewById(R.id.text_add);
			if (g_address1 != null) {
				// Every title built in this class has the form name;address. A split without a
				// limit drops a trailing empty part, so an empty address would leave only one
				// part.
				g_address1.setText(splitTitle[0]);
				g_address2.setText(splitTitle[1]);
			} else {
				g_address1.setText("");
				g_address2.setText("");
			}
			String snippet = marker.getSnippet();
			Log.d("snippet", snippet);
			TextView our_address1 = (TextView) selectedMarkerView
					.findViewById(R.id.our_address1);
			text_add.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(SearchLocationActivity.this,
							AddPlaceActivity.class);
					intent.putExtra("EXTRA_LOCATION_LATTITUDE", 0.0);
					intent.putExtra("EXTRA_LOCATION_LONGITUDE", 0.0);
					startActivity(intent);

				}

			});
			ImageView wheel = (ImageView) selectedMarkerView
					.findViewById(R.id.image_wheel);
			ImageView blind = (ImageView) selectedMarkerView
					.findViewById(R.id.image_blind);
			ImageView aids = (ImageView) selectedMarkerView
					.findViewById(R.id.image_aids);
			ImageView blairs = (ImageView) selectedMarkerView
					.findViewById(R.id.image_blairs);
			RelativeLayout relative_dis = (RelativeLayout) selectedMarkerView
					.findViewById(R.id.relative_dis);
			// All icons start visible because one view is reused across markers. A "0" then hides
			// its icon: "3;0;1;0" hides the blind icon and the image_blairs icon.
			wheel.setVisibility(View.VISIBLE);
			blind.setVisibility(View.VISIBLE);
			aids.setVisibility(View.VISIBLE);
			blairs.setVisibility(View.VISIBLE);
			relative_dis.setVisibility(View.VISIBLE);
			our_address1.setVisibility(View.GONE);
			if (snippet.length() > 0) {
				// The -1 limit keeps empty fields, so "2;;;" still gives four parts and indices 0
				// to 3 exist.
				String[] splitSnippet = snippet.split(";", -1);
				if (splitSnippet[0].equals("0")) {
					wheel.setVisibility(View.GONE);
				}
				if (splitSnippet[1].equals("0")) {
					blind.setVisibility(View.GONE);
				}
				if (splitSnippet[2].equals("0")) {
					aids.setVisibility(View.GONE);
				}
				if (splitSnippet[3].equals("0")) {
					blairs.setVisibility(View.GONE);
				}
			} else {
				// An empty snippet means no facility data, so the icon row gives way to
				// our_address1.
				relative_dis.setVisibility(View.GONE);
				our_address1.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Opens AddPlaceActivity at the marker's position, with name and address taken from the title;
	 * the length checks give empty strings for any missing part.
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		String[] splitTitle = marker.getTitle().split(";");
		Intent intent = new Intent(this, AddPlaceActivity.class);
		intent.putExtra("EXTRA_LOCATION_LATTITUDE", marker.getPosition().latitude);
		intent.putExtra("EXTRA_LOCATION_LONGITUDE", marker.getPosition().longitude);
		intent.putExtra("EXTRA_LOCATION_NAME", splitTitle.length > 0 ? splitTitle[0] : "");
		intent.putExtra("EXTRA_LOCATION_ADDRESS", splitTitle.length > 1 ? splitTitle[1] : "");
		startActivity(intent);
	}
	
	/**
	 * Sends the current fix as the position, an empty name and aName as the address. The fix is
	 * read again here, so it can differ from the one that was geocoded.
	 */
	private void intentAddPlaceActivity(String lName, String aName) {
		Intent intent = new Intent(this, AddPlaceActivity.class);
		intent.putExtra("EXTRA_LOCATION_LATTITUDE", mLocationClient.getLastLocation().getLatitude());
		intent.putExtra("EXTRA_LOCATION_LONGITUDE", mLocationClient.getLastLocation().getLongitude());
		intent.putExtra("EXTRA_LOCATION_NAME", "");
		intent.putExtra("EXTRA_LOCATION_ADDRESS", aName);
		startActivity(intent);
	}

	/**
	 * Records the tapped marker and asks the places server about its coordinates. Returning false
	 * keeps the map's default handling, which opens the info window.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		selectedMerkerID = marker.getId();
		// The reply looks the marker up here, also after the table was replaced or its entry dropped.
		markers.put(selectedMerkerID, marker);
		String url = "http://places.example/places";
		url += "?lat=" + marker.getPosition().latitude
				+ "&lng=" + marker.getPosition().longitude;
		RESTServiceTask task = new RESTServiceTask(this, url, true, "", false,
				this, ASYNC_RETREIVE_LOCATION);
		task.execute();
		return false;
	}

	/**
	 * Inflates one window view when created and refills it for whichever marker the map asks
	 * about. The map draws the returned view once, so later changes need the window shown again.
	 */
	private class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
		private View view;

		public CustomInfoWindowAdapter() {
			view = getLayoutInflater().inflate(R.layout.custom_info_window,
					null);
		}

		@Override
		public View getInfoContents(Marker marker) {
			if (SearchLocationActivity.this.marker != null
					&& SearchLocationActivity.this.marker.isInfoWindowShown()) {
				SearchLocationActivity.this.marker.hideInfoWindow();
				SearchLocationActivity.this.marker.showInfoWindow();
			}
			return null;
		}

		@Override
		public View getInfoWindow(Marker marker) {

			// Recording the marker and, at the end, the view lets updateMarkerInfoWindow refresh
			// this same window when the places reply arrives.
			SearchLocationActivity.this.marker = marker;
			String[] splitTitle = marker.getTitle().split(";");
			TextView g_address1 = (TextView) view.findViewById(R.id.g_address1);
			TextView g_address2 = (TextView) view.findViewById(R.id.g_address2);

			TextView text_add = (TextView) view.findViewById(R.id.text_add);
			if (g_address1 != null) {
				g_address1.setText(splitTitle[0]);
				g_address2.setText(splitTitle[1]);
			} else {
				g_address1.setText("");
				g_address2.setText("");
			}
			String snippet = marker.getSnippet();
			TextView our_address1 = (TextView) view
					.findViewById(R.id.our_address1);
			text_add.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(SearchLocationActivity.this,
							AddPlaceActivity.class);
					intent.putExtra("EXTRA_LOCATION_LATTITUDE", 0.0);
					intent.putExtra("EXTRA_LOCATION_LONGITUDE", 0.0);
					startActivity(intent);

				}

			});
			ImageView wheel = (ImageView) view.findViewById(R.id.image_wheel);
			ImageView blind = (ImageView) view.findViewById(R.id.image_blind);
			ImageView aids = (ImageView) view.findViewById(R.id.image_aids);
			ImageView blairs = (ImageView) view.findViewById(R.id.image_blairs);
			RelativeLayout relative_dis = (RelativeLayout) view
					.findViewById(R.id.relative_dis);
			wheel.setVisibility(View.VISIBLE);
			blind.setVisibility(View.VISIBLE);
			aids.setVisibility(View.VISIBLE);
			blairs.setVisibility(View.VISIBLE);
			relative_dis.setVisibility(View.VISIBLE);
			our_address1.setVisibility(View.GONE);
			if (snippet.length() > 0) {
				String[] splitSnippet = snippet.split(";", -1);
				if (splitSnippet[0].equals("0")) {
					wheel.setVisibility(View.GONE);
				}
				if (splitSnippet[1].equals("0")) {
					blind.setVisibility(View.GONE);
				}
				if (splitSnippet[2].equals("0")) {
					aids.setVisibility(View.GONE);
				}
				if (splitSnippet[3].equals("0")) {
					blairs.setVisibility(View.GONE);
				}
			} else {

				relative_dis.setVisibility(View.GONE);
				our_address1.setVisibility(View.VISIBLE);
			}

			selectedMarkerView = view;

			return view;
		}

	}

	/**
	 * The point is saved in lat and lng because the geocoding reply holds only the address.
	 */
	@Override
	public void onMapLongClick(LatLng point) {
		if (!isGeocoding) {
			isGeocoding = true;
			lat = point.latitude;
			lng = point.longitude;
			String url = Util.geoCodingPath(point.latitude, point.longitude);
			RESTServiceTask task = new RESTServiceTask(this, url, false, "",
					false, this, ASYNC_RETREIVE_LOCATION_GEOCODING);
			task.execute();
		}
	}

	/**
	 * Each update only tries to centre the map; once isPlaced is set, it just logs.
	 */
	@Override
	public void onLocationChanged(Location location) {
		Log.d("Location = ", "" + location);
		showMyLocation();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		Log.d("onConnected = ", "" + connectionHint);
		// Asks for updates every 2000 ms, delivered to onLocationChanged.
		mLocationRequest = LocationRequest.create();
		mLocationRequest.setInterval(2000);
		mLocationClient.requestLocationUpdates(mLocationRequest, this);

	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.d("onConnectionFailed = ", "" + connectionResult);
	}

	/**
	 * The client is created on the first resume and then connected, and onConnected starts the
	 * updates. Every window on a marker still in the table is hidden so none stay open from
	 * before.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		setUpLocationClientIfNeeded();
		mLocationClient.connect();
		Iterator<String> iterator = markers.keySet().iterator();
		while (iterator.hasNext()) {
			Marker tMarker = markers.get(iterator.next());
			tMarker.hideInfoWindow();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Disconnecting here pairs with the connect call in onResume.
		if (mLocationClient != null) {
			mLocationClient.disconnect();
		}
	}

	private void setUpLocationClientIfNeeded() {
		if (mLocationClient == null) {
			mLocationClient = new LocationClient(getApplicationContext(), this, // ConnectionCallbacks
					this); // OnConnectionFailedListener
		}
	}

	/**
	 * Moves the camera to the last fix at zoom 15 only once, and does nothing until the client is
	 * connected.
	 */
	public void showMyLocation() {
		if (mLocationClient != null && mLocationClient.isConnected()) {
			String msg = "Location = " + mLocationClient.getLastLocation();
			Log.d("My Location 1", msg);
			if (!isPlaced) {
				isPlaced = true;
				mapFragment.getMap().moveCamera(
						CameraUpdateFactory.newLatLngZoom(new LatLng(
								mLocationClient.getLastLocation()
										.getLatitude(), mLocationClient
										.getLastLocation().getLongitude()), 15));
			}
		}
	}

}
