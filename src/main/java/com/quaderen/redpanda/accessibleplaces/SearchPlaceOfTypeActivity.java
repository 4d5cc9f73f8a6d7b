/*
 * Lets the user pick an accessibility facility type, searches a remote places service near a typed
 * address or the device's last location, and plots the JSON results as blue map markers. Each
 * marker packs the place's name and address into its title and four feature counts into its
 * snippet, which CustomInfoWindowAdapter splits back out to fill a reused info view. The parsed
 * response stays in mData, and markers maps each marker id to its index there, so tapping an info
 * window can open a popup with that place's photo and description. The lifecycle sets things up in
 * order: onCreate builds the views, onStart creates the map, and onResume connects the
 * LocationClient. Once connected, location updates arrive every two seconds, and the first one
 * triggers a single search near the device.
 */
package com.quaderen.redpanda.accessibleplaces;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaderen.redpanda.accessibleplaces.adapter.ArrayAdapterWithIcon;
import com.fr.async.AsyncTaskListener;
import com.fr.imageloader.ImageLoader;
import com.fr.service.RESTServiceTask;
import com.fr.view.widget.CustomAlertDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.net.URLEncoder;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPlaceOfTypeActivity extends BaseFragmentActivity implements View.OnClickListener, AsyncTaskListener, LocationListener
		, GooglePlayServicesClient.OnConnectionFailedListener, GooglePlayServicesClient.ConnectionCallbacks
		, GoogleMap.OnInfoWindowClickListener{
	/**
	 * Google Map 
	 */
	private GoogleMap map;
	/**
	 * The last marker whose info window getInfoWindow built; getInfoContents hides and reshows it.
	 */
	private Marker marker;
	/**
	 * Maps a marker id to its index in mData, stored as a string; onTaskComplete replaces it with
	 * every result and onInfoWindowClick parses it back to an int.
	 */
	private Hashtable<String, String> markers ;	

	/**
	 * Preference key set to true when the help image is tapped, so the overlay stays hidden on
	 * later launches.
	 */
	private static final String IS_HELP_SHOWN = "IsHelpShown";
	private SharedPreferences pref;
	private static final String PREF_NAME = "accessibleplacesPref";
	private SharedPreferences.Editor editor; 

	/**
	 * Request code shared by all three search paths, so every response goes through the same
	 * branch of onTaskComplete and replaces what the map shows.
	 */
	private static final int ASYNC_REQUEST_TYPE_PLACES = 1001;

	/**
	 * Assigned in initializeViews; defaultConfiguration reads preferences through it, so it must
	 * run after that assignment.
	 */
	private SearchPlaceOfTypeActivity mContext;

	RelativeLayout  relative_area, relative_addplaces, relative_about, relative_icons;

	EditText edit_address;

	Button button_search, button_close;

	ImageView image_atm, image_bank, image_hospital, image_library, image_park, image_parking, image_restaurant, 
	image_school, image_heritage, image_railway, image_bus, image_shopping, image_government, image_theaters, image_zoos,
	image_airport, image_metro, image_other, image_marker_photo;

	private ImageView image_help, image_question;

	RelativeLayout relative_image_popup;
	
	/**
	 * The initializer copies the fields while they are still null, so the slots hold views only
	 * after initializeViews assigns them by index; slot i is the icon for typeId i + 1.
	 */
	ImageView[] imgViews = {
			image_atm, image_bank, image_hospital, image_library, image_park, image_parking, 
			image_restaurant, image_school, image_heritage, image_railway, image_bus, 
			image_shopping, image_government, image_theaters, image_zoos, 
			image_airport, image_metro, image_other
	};
	
	/**
	 * Dialog labels; the first 18 positions match typeId - 1, and position 18 is "All", which maps
	 * to typeId 0.
	 */
	private String[] types = null;
	/**
	 * Drawables parallel to types by position; "All" reuses the "Other" icon.
	 */
	private Integer[] icons = null;
	/**
	 * 0 means no facility filter; 1 to 18 is sent as the facility query parameter.
	 */
	int typeId = 0;
	/**
	 * Reset for every result so that only the first place in it moves the camera.
	 */
	boolean isZoomed = false;
	
	/*
	 * locationClient
	 */
	private LocationClient mLocationClient;

	ProgressBar loading_spinner;
	TextView text_static_area, text_image_empty, text_description;

	/**
	 * The last parsed response; the indices stored in markers point into it.
	 */
	JSONArray mData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search_places_of_type);

		// The returned flag is not read here: a recoverable error shows a dialog and setup
		// continues, while an unrecoverable one calls finish().
		checkPlayServices();
		
		// initializeViews must run first, because the next two calls use mContext and the views it
		// looks up.
		initializeViews();
		defaultConfiguration();
		setEventForViews();
	}

	@Override
	public void onBackPressed(){
		// Back closes an open photo popup first; only when the popup is closed does it ask to
		// confirm exit.
		if(this.relative_image_popup.getVisibility()==View.VISIBLE)
			this.relative_image_popup.setVisibility(View.GONE);
		else{
			new CustomAlertDialog(mContext, "Do you want to exit?", new CustomAlertDialog.CustomAlertDialogListener() {
				
				@Override
				public void onPositiveAction() {
					finish();
				}
				
				@Override
				public void onNegativeAction() {}
			}).show();
		}
	}

	private boolean checkPlayServices() {

		final int status =
				GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);

		if ( status != ConnectionResult.SUCCESS ) {

			if ( GooglePlayServicesUtil.isUserRecoverableError(status) ) {

				GooglePlayServicesUtil.getErrorDialog(
						status, this, 9000 )
						.show();

			} else {

				Log.i("GCM",
						"This device is not supported.");

				finish();
			}

			return false;
		}

		return true;
	}

	private void initializeViews() {
		// Set before defaultConfiguration, which opens the preferences through this reference.
		mContext = this;

		//Initialize Relative Layout
		this.relative_area = (RelativeLayout) findViewById(R.id.relative_area);
		this.relative_addplaces = (RelativeLayout) findViewById(R.id.relative_addplaces);
		this.relative_about = (RelativeLayout) findViewById(R.id.relative_about);
		this.relative_icons = (RelativeLayout) findViewById(R.id.relative_icons);
		
		//Initialize Edit Text
		this.edit_address = (EditText) findViewById(R.id.edit_address);

		//Initialize Button
		this.button_search = (Button) findViewById(R.id.button_search);
		this.image_help = (ImageView) findViewById(R.id.image_help);
		this.image_question = (ImageView) findViewById(R.id.image_question);

		//Initialize ImageView
		this.image_atm = (ImageView) findViewById(R.id.image_atm);
		this.image_bank = (ImageView) findViewById(R.id.image_bank);
		this.image_hospital = (ImageView) findViewById(R.id.image_hospital);
		this.image_library = (ImageView) findViewById(R.id.image_library);
		this.image_park = (ImageView) findViewById(R.id.image_park);
		this.image_parking = (ImageView) findViewById(R.id.image_parking);
		this.image_restaurant = (ImageView) findViewById(R.id.image_restaurant);
		this.image_school = (ImageView) findViewById(R.id.image_school);
		this.image_heritage = (ImageView) findViewById(R.id.image_heritage);
		this.image_railway = (ImageView) findViewById(R.id.image_railway);
		this.image_bus = (ImageView) findViewById(R.id.image_bus);
		this.image_shopping = (ImageView) findViewById(R.id.image_shopping);
		this.image_government = (ImageView) findViewById(R.id.image_government);
		this.image_theaters = (ImageView) findViewById(R.id.image_theaters);
		this.image_zoos = (ImageView) findViewById(R.id.image_zoos);
		this.image_airport = (ImageView) findViewById(R.id.image_airport);
		this.image_metro = (ImageView) findViewById(R.id.image_metro);
		this.image_other = (ImageView) findViewById(R.id.image_other);
		this.relative_image_popup = (RelativeLayout) findViewById(R.id.relative_image_popup);
		this.image_marker_photo = (ImageView) findViewById(R.id.image_marker_photo);
		this.button_close = (Button) findViewById(R.id.button_close);
		this.loading_spinner= (ProgressBar)findViewById(R.id.loading_spinner);
		this.text_static_area = (TextView) findViewById(R.id.text_static_area);
		this.text_image_empty = (TextView) findViewById(R.id.text_image_empty);
		this.text_description = (TextView) findViewById(R.id.text_description);

		// Filled in the same order as types, e.g. Hospital has typeId 3, so its icon goes in slot
		// 2.
		imgViews[0] = image_atm;
		imgViews[1] = image_bank;
		imgViews[2] = image_hospital;
		imgViews[3] = image_library;
		imgViews[4] = image_park;
		imgViews[5] = image_parking;
		imgViews[6] = image_restaurant;
		imgViews[7] = image_school;
		imgViews[8] = image_heritage;
		imgViews[9] = image_railway;
		imgViews[10] = image_bus;
		imgViews[11] = image_shopping;
		imgViews[12] = image_government;
		imgViews[13] = image_theaters;
		imgViews[14] = image_zoos;
		imgViews[15] = image_airport;
		imgViews[16] = image_metro;
		imgViews[17] = image_other;

		// Starts empty; each search result swaps in a fresh table.
		markers = new Hashtable<String, String>();
	}

	//for controls those all having default values on screen.
	private void defaultConfiguration() {
		// The editor is kept so that the help tap in onClick can write the flag.
		pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		editor = pref.edit();

		// The typeId mapping in showTypeList and the slot order of imgViews both depend on this
		// order; reordering the labels changes which id and icon a choice gets.
		this.types = new String[]{"ATM", "Bank", "Hospital", "Library", "Park", 
				"Parking", "Restaurant", "School", "Heritage Site", "Railway Station",
				"Bus Station", "Shopping Malls", "Government Office", "Theaters",
				"Zoos", "Airport", "Metro", "Other", "All"};

		this.icons = new Integer[]{R.drawable.ic_atm, R.drawable.ic_bank, R.drawable.ic_hospital, 
				R.drawable.ic_library, R.drawable.ic_park, R.drawable.ic_parking, 
				R.drawable.ic_restaurant, R.drawable.ic_school, R.drawable.ic_heritage,
				R.drawable.ic_railway, R.drawable.ic_bus, R.drawable.ic_shopping,
				R.drawable.ic_government, R.drawable.ic_theaters, 
				R.drawable.ic_zoos, R.drawable.ic_airport, R.drawable.ic_metro,
				R.drawable.ic_other,  R.drawable.ic_other};

		this.text_static_area.setText("Select type of service");
		
		// Hides the help overlay once its dismissal has been saved.
		if(isHelpShown())
			this.image_help.setVisibility(View.INVISIBLE);
		
		this.relative_image_popup.setVisibility(View.GONE);
	}

	private void setEventForViews() {
		// Every tap goes to onClick, which dispatches on the view id; the type icons in imgViews
		// get no listener.
		this.relative_area.setOnClickListener(this);
		this.relative_addplaces.setOnClickListener(this);
		this.relative_about.setOnClickListener(this);
		this.button_search.setOnClickListener(this);
		this.image_help.setOnClickListener(this);
		this.image_question.setOnClickListener(this);
		this.button_close.setOnClickListener(this);
	}

	/***
	 * function to load map. If map is not created it will create it for you
	 * */
	private void initializeMaps() {
		try {
			// loading map
			if (map == null) {
				map = ((SupportMapFragment) getSupportFragmentManager()
						.findFragmentById(R.id.map)).getMap();

				map.setMyLocationEnabled(true);
				map.getUiSettings().setZoomControlsEnabled(false);
				map.getUiSettings().setMyLocationButtonEnabled(false);

				// The availability code is only logged here.
				int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
				Log.v("GooglePlayServicesUtil",result+"");
				// Starting camera before any location arrives, at zoom level 5.
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(19.248922, 73.328247), 5));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.relative_area:
			this.showTypeList();
			break;
		case R.id.button_search:
			// The search button requires an address; an empty field gets a toast, so only the type
			// dialog reaches the location branch of searchTypePlaces.
			if(edit_address.getText().toString().length()==0){
				Toast.makeText(this, "Please enter address", Toast.LENGTH_LONG).show();
			}else{
				searchTypePlaces();
			}
			break;
		case R.id.relative_addplaces:
			Intent addIntent = new Intent(this, SearchLocationActivity.class);
			startActivity(addIntent);
			break;
		case R.id.relative_about:
			Intent aboutIntent = new Intent(this, AboutActivity.class);
			startActivity(aboutIntent);
			break;
		case R.id.image_question:
			// Shows the help image again without clearing the saved flag.
			this.image_help.setVisibility(View.VISIBLE);
			break;
		case R.id.image_help:
			// commit() writes synchronously, so isHelpShown returns true on the next launch.
			editor.putBoolean(IS_HELP_SHOWN, true);
			editor.commit();
			this.image_help.setVisibility(View.INVISIBLE);
			break;	
		case R.id.button_close:
			this.relative_image_popup.setVisibility(View.GONE);
			break;	
		default:
			break;
		}
	}

	private void showTypeList() {
		AlertDialog.Builder listPicker = new AlertDialog.Builder(this);
		ListAdapter adapter = new ArrayAdapterWithIcon(this, types, icons);
		listPicker.setTitle("Select Service");
		// Choosing a row updates the label, sets typeId, shows the matching icon and searches at
		// once.
		listPicker.setAdapter(adapter, new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int which) {
				   text_static_area.setText(types[which]);
				   relative_icons.setVisibility(View.VISIBLE);
				   
				   // Only one label can match, e.g. "Theaters" sets typeId 14 and "All" sets it to
				   // 0.
				   if(types[which].equals("ATM"))
					   typeId = 1;
				   if(types[which].equals("Bank"))
					   typeId = 2;
				   if(types[which].equals("Hospital"))
					   typeId = 3;
				   if(types[which].equals("Library"))
					   typeId = 4;
				   if(types[which].equals("Park"))
					   typeId = 5;
				   if(types[which].equals("Parking"))
					   typeId = 6;
				   if(types[which].equals("Restaurant"))
					   typeId = 7;
				   if(types[which].equals("School"))
					   typeId = 8;
				   if(types[which].equals("Heritage Site"))
					   typeId = 9;
				   if(types[which].equals("Railway Station"))
					   typeId = 10;
				   if(types[which].equals("Bus Station"))
					   typeId = 11;
				   if(types[which].equals("Shopping Malls"))
					   typeId = 12;
				   if(types[which].equals("Government Office"))
					   typeId = 13;
				   if(types[which].equals("Theaters"))
					   typeId = 14;
				   if(types[which].equals("Zoos"))
					   typeId = 15;
				   if(types[which].equals("Airport"))
					   typeId = 16;
				   if(types[which].equals("Metro"))
					   typeId = 17;
				   if(types[which].equals("Other"))
					   typeId = 18;
				   if(types[which].equals("All"))
					   typeId = 0;
				   
				   // Shows only the slot at typeId - 1, e.g. Bank (typeId 2) shows slot 1 and
				   // hides the rest.
				   for(int i = 0; i < imgViews.length; i++){
					   int _typeid = typeId-1;
					   if(i == _typeid)
						   imgViews[i].setVisibility(View.VISIBLE);
					   else
						   imgViews[i].setVisibility(View.INVISIBLE);
					   
					   // For "All", -1 matches no slot, so every slot is hidden and the last one
					   // is shown again on each pass.
					   if(_typeid == -1) //for all type place, index will be -1
						   imgViews[17].setVisibility(View.VISIBLE);
				   }
					   	
				   // Searches with whatever is in the address field, or with the device location
				   // when the field is empty.
				   searchTypePlaces();
			   }
			});
		listPicker.show();
	}

	/**
	 * An empty address searches by last location, otherwise by the encoded address; the facility
	 * parameter is added only when typeId > 0, e.g. typeId 7 appends "&facility=7".
	 */
	private void searchTypePlaces() {
		String address = edit_address.getText().toString();
		try{
			if(address.length() == 0){
			// With no connection or no fix, the method shows a toast and sends no request.
			if(!mLocationClient.isConnected() || mLocationClient.getLastLocation() == null){
				Toast.makeText(this, "Location not found, please wait!", Toast.LENGTH_LONG).show();
				return;
			}
			String serviceURL = "http://accessibleplaces.example/places?lat="+mLocationClient.getLastLocation().getLatitude()+"&lng="+mLocationClient.getLastLocation().getLongitude()
					+ (typeId>0? "&facility="+typeId:""); 
			// The response returns through onTaskComplete under ASYNC_REQUEST_TYPE_PLACES.
			RESTServiceTask task = new RESTServiceTask(this, serviceURL, true, "", false,this, ASYNC_REQUEST_TYPE_PLACES );
			task.execute();

			}else{
			
			// URLEncoder form-encodes the address, e.g. "Main Road" becomes "Main+Road".
			String serviceURL = "http://accessibleplaces.example/places?address="+URLEncoder.encode(address, "UTF-8")
					+ (typeId>0? "&facility="+typeId:""); 
			RESTServiceTask task = new RESTServiceTask(this, serviceURL, true, "", false,this, ASYNC_REQUEST_TYPE_PLACES );
			task.execute();

			}
		}
		catch(Exception e){
			// Encoding or task errors are only printed, and no request is made.
			e.printStackTrace();
		}
	}

	@Override
	public void onTaskComplete(String result, int requestCode) {
		switch (requestCode) {
		case ASYNC_REQUEST_TYPE_PLACES:
			try {
				// Lets the first place of this new result move the camera.
				isZoomed = false;
				mData = new JSONArray(result);
				// Clears the old markers before markers is rebuilt, so ids and mData indices stay
				// in step.
				map.clear();
				// An empty array shows the toast, the loop does not run, and the map stays empty.
				if(mData.length() == 0)
					Toast.makeText(this, "Selected type has no places", Toast.LENGTH_LONG).show();
				markers = new Hashtable<String, String>();
				map.setInfoWindowAdapter(new CustomInfoWindowAdapter());
				map.setOnInfoWindowClickListener(this);
				for (int i = 0; i < mData.length(); i++) {
					JSONObject innerObj = mData.getJSONObject(i);
					String placeName = innerObj.getString("name");
					String address = innerObj.getString("address");
					// The value is not kept, but a missing key still throws JSONException here,
					// which ends parsing; markers already added stay on the map.
					innerObj.getString("facility");
					String wheelCount = innerObj.getString("wheel_count");
					String blindCount = innerObj.getString("blind_count");
					String aidsCount = innerObj.getString("aids_count");
					String braileCount = innerObj.getString("braille_count");
					
					// Four counts in a fixed order, e.g. "2;0;1;0", which getInfoWindow reads back
					// by position.
					String snippet =  wheelCount+";"+blindCount+";"+aidsCount+";"+braileCount ;
					// Name then address, which getInfoWindow splits back into its two text views.
					String title =  placeName+";"+address; 
							
					double lat = Double.parseDouble(innerObj.getString("lat"));
					double lng = Double.parseDouble(innerObj.getString("lng"));

					MarkerOptions markerSpot = new MarkerOptions().position(new LatLng(lat, lng))
							.title(title)
							.snippet(snippet);
					markerSpot.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
					Marker myMarker = map.addMarker(markerSpot);
					// The index in mData, stored as a string, lets onInfoWindowClick find this
					// place's JSON again.
					markers.put(myMarker.getId(), i+"");
					
					// zoom onto the first place of the result
					if(!isZoomed){
						isZoomed = true;
						CameraPosition cameraPosition = new CameraPosition.Builder()
						.target(new LatLng(lat, lng))
						.zoom(10)                   // Sets the zoom
						.build();                   // Creates a CameraPosition from the builder
						map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	/**
	 * Animates to zoom 15 only while isZoomed is false, then sets it.
	 */
	private void moveCamera(double lat, double lon) {
		if(!isZoomed)
		{
			isZoomed = true;
			CameraPosition cameraPosition = new CameraPosition.Builder()
			.target(new LatLng(lat, lon))
			.zoom(15)                   // Sets the zoom
			.build();                   // Creates a CameraPosition from the builder
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}
	}

	/*
	 * whether the help overlay has already been dismissed
	 */
	public boolean isHelpShown(){
		// False when the key has never been written.
		return pref.getBoolean(IS_HELP_SHOWN, false);
	}

	@Override
	public void onLocationChanged(Location location) {
		Log.d("Location = ", ""+location);
		// Every update calls showMyLocation, but its isPlaced flag makes it act only once.
		showMyLocation();
	}

	@Override
	public void onConnected(Bundle arg0) {
		Log.d("onConnected = ", ""+arg0);
		// Replaces the field's initial request with one that asks for updates every 2000 ms.
		mLocationRequest = LocationRequest.create();
		mLocationRequest.setInterval(2000);
		mLocationClient.requestLocationUpdates(mLocationRequest, this);  // LocationListener
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
		Log.d("onConnectionFailed = ", ""+arg0);
	}
	/**
	 * Overwritten in onConnected before any updates are requested.
	 */
	private LocationRequest mLocationRequest = LocationRequest.create();
	/**
	 * Set by the first location fix handled; it is not reset here, so the search near the device
	 * runs once per activity instance.
	 */
	private boolean isPlaced = false;
	@Override
	protected void onResume() {
		super.onResume();
		// The client is created once and connected on each resume; onStop disconnects it, and
		// onConnected asks for updates again after each reconnect.
		setUpLocationClientIfNeeded();
		mLocationClient.connect();
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Runs before onResume connects the client, so the map exists by the time a location
		// arrives.
		initializeMaps();
	}
	@Override
	public void onStop() {
		super.onStop();

		if (mLocationClient != null) {
			mLocationClient.disconnect();
		}
	}
	private void setUpLocationClientIfNeeded() {
		if (mLocationClient == null)
			mLocationClient = new LocationClient(
			    getApplicationContext(),
			    this,  // ConnectionCallbacks
			    this); // OnConnectionFailedListener
	}

	public void showMyLocation() {
		if (mLocationClient != null && mLocationClient.isConnected()) {
			String msg = "Location = " + mLocationClient.getLastLocation();
			Log.d("My Location 1", msg);
			if(!isPlaced){
				isPlaced = true;
				// Zooms to the current position at level 15 and searches there with no facility
				// parameter, whatever typeId is.
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLocationClient.getLastLocation().getLatitude(), mLocationClient.getLastLocation().getLongitude()), 15));
				String serviceURL = "http://accessibleplaces.example/places?lat="+mLocationClient.getLastLocation().getLatitude()+"&lng="+mLocationClient.getLastLocation().getLongitude();
				RESTServiceTask task = new RESTServiceTask(this, serviceURL, true, "", false,this, ASYNC_REQUEST_TYPE_PLACES );
				task.execute();
			}
		}
	}
	
	private class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private View view;

        public CustomInfoWindowAdapter(){
        	// One inflated view is reused for every marker; getInfoWindow refills it each time.
        	view = getLayoutInflater().inflate(R.layout.place_info, null);
        }

        @Override
        public View getInfoContents(Marker marker) {
        	// Hiding and reshowing the stored marker's window makes the map draw it again;
        	// returning null adds no contents view.
        	if(SearchPlaceOfTypeActivity.this.marker != null && SearchPlaceOfTypeActivity.this.marker.isInfoWindowShown()){
                SearchPlaceOfTypeActivity.this.marker.hideInfoWindow();
                SearchPlaceOfTypeActivity.this.marker.showInfoWindow();
            }
        	
        	return null;
        	
        
		}

		@Override
        public View getInfoWindow(final Marker marker) {
			// Remembers this marker for getInfoContents.
			SearchPlaceOfTypeActivity.this.marker = marker;

			// Index 0 is the name and index 1 is the address, as packed in onTaskComplete.
			String[] splitTitle = marker.getTitle().split(";", -1);
			TextView g_address1 = (TextView) view.findViewById(R.id.g_address1);
			TextView g_address2 = (TextView) view.findViewById(R.id.g_address2);
			if(g_address1 != null){
				g_address1.setText(splitTitle[0]);
				g_address2.setText(splitTitle[1]);
			}else{
				g_address1.setText("");
				g_address2.setText("");
			}

			// The -1 limit keeps trailing empty counts, so the snippet always yields four fields.
			String[] splitSnippet = marker.getSnippet().split(";", -1);

			ImageView wheel = (ImageView) view.findViewById(R.id.image_wheel);
			ImageView blind = (ImageView) view.findViewById(R.id.image_blind);
			ImageView aids = (ImageView) view.findViewById(R.id.image_aids);
			ImageView blairs = (ImageView) view.findViewById(R.id.image_blairs);
			ImageView pic = (ImageView) view.findViewById(R.id.image_pic);

			// The view is reused, so each icon is made visible first; otherwise an icon hidden for
			// one marker would stay hidden for the next.
			wheel.setVisibility(View.VISIBLE);
			blind.setVisibility(View.VISIBLE);
			aids.setVisibility(View.VISIBLE);
			blairs.setVisibility(View.VISIBLE);

			// Only the exact string "0" hides an icon, e.g. "3;0;0;1" shows just the wheel and
			// braille icons.
			if(splitSnippet[0].equals("0"))//wheel
				wheel.setVisibility(View.GONE);
			if(splitSnippet[1].equals("0"))//blind
				blind.setVisibility(View.GONE);
			if(splitSnippet[2].equals("0"))//aids
				aids.setVisibility(View.GONE);
			if(splitSnippet[3].equals("0"))//blairs
				blairs.setVisibility(View.GONE);
				
			return view;
        }

    }

	@Override
	public void onInfoWindowClick(Marker marker) {

		// Turns the stored string back into the place's index in mData.
		int markerPosion = Integer.parseInt(markers.get(marker.getId()));

		// Acts only while the index is still inside the current response.
		if(mData != null && mData.length() > markerPosion){
			try {
				JSONObject item = mData.getJSONObject(markerPosion);

				relative_image_popup.setVisibility(View.VISIBLE);
				// Clears the previous place's photo before a new one loads.
				this.image_marker_photo.setImageBitmap(null);
				this.text_image_empty.setVisibility(View.GONE);
				// A photo loads only if the value is non-empty and starts with "http"; ImageLoader
				// gets a pixel size from the dimension resource and the spinner to manage.
				if(!item.getString("photo").equalsIgnoreCase("") && item.getString("photo").startsWith("http")){
					int imageSize = getResources().getDimensionPixelSize(R.dimen.popup_image_width);
					ImageLoader loader =new ImageLoader(this);
					loader.DisplayImage(item.getString("photo"), imageSize, image_marker_photo, loading_spinner);
				}else{
					// With no usable photo, shows the empty label and hides the spinner.
					this.text_image_empty.setVisibility(View.VISIBLE);
					this.loading_spinner.setVisibility(View.GONE);
				}
				// Cleared first so an earlier place's text does not remain; an empty value or the
				// text "null" leaves it blank.
				this.text_description.setText("");
				if(!item.getString("description").equalsIgnoreCase("") && !item.getString("description").equalsIgnoreCase("null"))
					this.text_description.setText(item.getString("description"));

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
