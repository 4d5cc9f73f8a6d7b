/*
 * Lets the user describe an accessible place and send it to a web service as JSON. onCreate reads
 * an optional name, address and coordinates from the launching intent, binds the views, prefills
 * the form from those extras and saved preferences, and routes every click to one handler. The
 * user picks a place type from an icon list, toggles four accessibility buttons and may attach a
 * camera or gallery photo, which onActivityResult turns into a Base64 string. Save checks the
 * form, stores mobile and email in preferences and runs a REST task whose reply, handled in
 * onTaskComplete, closes the screen. A location client connects on each resume and disconnects on
 * pause and stop.
 */
package com.quaderen.redpanda.accessibleplaces;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaderen.redpanda.accessibleplaces.adapter.ArrayAdapterWithIcon;
import com.fr.async.AsyncTaskListener;
import com.fr.service.RESTServiceTask;
import com.fr.util.BitmapUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPlaceActivity extends BaseActivity implements
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener, LocationListener, View.OnClickListener,
		AsyncTaskListener {

	/**
	 * ASYN_ADD_LOCATION tags the REST task so onTaskComplete can tell its reply apart;
	 * REQUEST_CAMERA and SELECT_FILE are passed to startActivityForResult and matched again in
	 * onActivityResult.
	 */
	private static final int ASYN_ADD_LOCATION = 1001;
	private static final int REQUEST_CAMERA = 1002;
	private static final int SELECT_FILE = 1003;

	// all views
	ImageView image_atm, image_bank, image_hospital, image_library, image_park,
			image_parking, image_restaurant, image_school, image_heritage,
			image_railway, image_bus, image_shopping, image_government,
			image_theaters, image_zoos, image_airport, image_metro, image_other,
			image_captured;
	Button button_wheel, button_blind, button_aids, button_braile, button_save,
			button_cancel, button_addphoto;
	TextView text_static_area, text_placename, text_photopath;
	EditText edit_description, edit_placename, edit_address, edit_email,
			edit_mobile;
	RelativeLayout relative_area, relative_icons;

	LocationManager mLocationManager;
	private String[] types = null;
	private Integer[] icons = null;
	private String[] selectorTypes = null;
	private Integer[] selectorIcons = null;
	/**
	 * Built when the image fields are still unset, so its 18 slots start as null until
	 * initializeViews fills them; the slot order must match types and icons, because slot typeId -
	 * 1 is the icon shown for the chosen type.
	 */
	ImageView[] imgViews = { image_atm, image_bank, image_hospital,
			image_library, image_park, image_parking, image_restaurant,
			image_school, image_heritage, image_railway, image_bus,
			image_shopping, image_government, image_theaters, image_zoos,
			image_airport, image_metro, image_other };

	/**
	 * ************************************************** All GPS things
	 */
	private static final LocationRequest REQUEST = LocationRequest.create()
			.setInterval(5000) // 5 seconds
			.setFastestInterval(16) // 16ms = 60fps
			.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	/**
	 * Created once in onResume and reused, then connected on every resume and disconnected on
	 * pause and stop.
	 */
	private LocationClient locationclient;
	// A request to connect to Location Services
	private LocationRequest locationrequest;

	/**
	 * Chosen facility from 1 to 18, which is the list position plus one; 0 means no type has been
	 * picked and blocks saving.
	 */
	int typeId = 0;
	/**
	 * Base64 text of the attached photo as JPEG, sent as "file"; it stays empty when no photo was
	 * attached.
	 */
	private String b64 = "";
	double mLatitude = 0.0f, mLongitude = 0.0f;
	/**
	 * Flips to true on the first fix, so only that first fix is stored.
	 */
	private boolean isLocationLoaded = false;
	private String mExtraLocationName = "", mExtraLocationAddress = "";
	/**
	 * Coordinates from the launching intent, sent as lat and lng on save; they stay 0.0 when the
	 * intent carried none.
	 */
	private double mExtraLattitude = 0.0, mExtraLongitude = 0.0;

	public static final int ACTIVITY_REQUEST_LOAD_IMAGE = 5001;
	/**
	 * Intent extra keys a caller sets to prefill the name and address and to supply the
	 * coordinates.
	 */
	public static final String EXTRA_LOCATION_NAME = "EXTRA_LOCATION_NAME";
	public static final String EXTRA_LOCATION_ADDRESS = "EXTRA_LOCATION_ADDRESS";
	public static final String EXTRA_LOCATION_LATTITUDE = "EXTRA_LOCATION_LATTITUDE";
	public static final String EXTRA_LOCATION_LONGITUDE = "EXTRA_LOCATION_LONGITUDE";

	/**
	 * Preference file that keeps the last mobile number and email entered, written on save and
	 * read back in defaultConfiguration.
	 */
	private static final String PREF_NAME = "accessibleplacesPref";
	private static final String MOBILE_NO = "mobileNo";
	private static final String EMAIL_ID = "emailId";
	private SharedPreferences sharedpreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_place);
		// When the intent has no extras bundle, the first read throws, the exception is caught,
		// and all four fields keep their defaults.
		try {
			mExtraLocationName = getIntent().getExtras().getString(
					EXTRA_LOCATION_NAME);
			mExtraLocationAddress = getIntent().getExtras().getString(
					EXTRA_LOCATION_ADDRESS);
			mExtraLattitude = getIntent().getExtras().getDouble(
					EXTRA_LOCATION_LATTITUDE);
			mExtraLongitude = getIntent().getExtras().getDouble(
					EXTRA_LOCATION_LONGITUDE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Views must be bound before defaultConfiguration writes into the edit fields and before
		// setEventForViews attaches listeners.
		initializeViews();
		defaultConfiguration();
		setEventForViews();
	}

	private void initializeViews() {

		image_atm = (ImageView) findViewById(R.id.image_atm);
		image_bank = (ImageView) findViewById(R.id.image_bank);
		image_hospital = (ImageView) findViewById(R.id.image_hospital);
		image_library = (ImageView) findViewById(R.id.image_library);
		image_park = (ImageView) findViewById(R.id.image_park);
		image_parking = (ImageView) findViewById(R.id.image_parking);
		image_restaurant = (ImageView) findViewById(R.id.image_restaurant);
		image_school = (ImageView) findViewById(R.id.image_school);
		image_heritage = (ImageView) findViewById(R.id.image_heritage);
		image_railway = (ImageView) findViewById(R.id.image_railway);
		image_bus = (ImageView) findViewById(R.id.image_bus);
		image_shopping = (ImageView) findViewById(R.id.image_shopping);
		image_government = (ImageView) findViewById(R.id.image_government);
		image_theaters = (ImageView) findViewById(R.id.image_theaters);
		image_zoos = (ImageView) findViewById(R.id.image_zoos);
		image_airport = (ImageView) findViewById(R.id.image_airport);
		image_metro = (ImageView) findViewById(R.id.image_metro);
		image_other = (ImageView) findViewById(R.id.image_other);
		image_captured = (ImageView) findViewById(R.id.image_captured);

		// Same order as the types list, e.g. position 4, "Park", maps to image_park.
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

		button_wheel = (Button) findViewById(R.id.button_wheel);
		button_blind = (Button) findViewById(R.id.button_blind);
		button_aids = (Button) findViewById(R.id.button_aids);
		button_braile = (Button) findViewById(R.id.button_braile);
		relative_area = (RelativeLayout) findViewById(R.id.relative_area);
		relative_icons = (RelativeLayout) findViewById(R.id.relative_icons);

		button_save = (Button) findViewById(R.id.button_save);
		button_cancel = (Button) findViewById(R.id.button_cancel);
		button_addphoto = (Button) findViewById(R.id.button_addphoto);

		text_static_area = (TextView) findViewById(R.id.text_static_area);
		text_placename = (TextView) findViewById(R.id.text_placename);
		text_photopath = (TextView) findViewById(R.id.text_photopath);

		edit_description = (EditText) findViewById(R.id.edit_description);
		edit_placename = (EditText) findViewById(R.id.edit_placename);
		edit_address = (EditText) findViewById(R.id.edit_address);
		edit_email = (EditText) findViewById(R.id.edit_email);
		edit_mobile = (EditText) findViewById(R.id.edit_mobile);

	}

	private void defaultConfiguration() {

		types = new String[] { "ATM", "Bank", "Hospital", "Library", "Park",
				"Parking", "Restaurant", "School", "Heritage Site",
				"Railway Station", "Bus Station", "Shopping Malls",
				"Government Office", "Theaters", "Zoos", "Airport", "Metro",
				"Other" };
		icons = new Integer[] { R.drawable.ic_atm, R.drawable.ic_bank,
				R.drawable.ic_hospital, R.drawable.ic_library,
				R.drawable.ic_park, R.drawable.ic_parking,
				R.drawable.ic_restaurant, R.drawable.ic_school,
				R.drawable.ic_heritage, R.drawable.ic_railway,
				R.drawable.ic_bus, R.drawable.ic_shopping,
				R.drawable.ic_government, R.drawable.ic_theaters,
				R.drawable.ic_zoos, R.drawable.ic_airport,
				R.drawable.ic_metro, R.drawable.ic_other };

		edit_placename.setText(mExtraLocationName);
		edit_address.setText(mExtraLocationAddress);
		// Mobile and email are restored only if a previous save stored them; otherwise the fields
		// stay as the layout defines them.
		sharedpreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		if (sharedpreferences.contains(MOBILE_NO)) {
			edit_mobile.setText(sharedpreferences.getString(MOBILE_NO, ""));

		}

		if (sharedpreferences.contains(EMAIL_ID)) {
			edit_email.setText(sharedpreferences.getString(EMAIL_ID, ""));
		}

	}

	private void setEventForViews() {
		button_wheel.setOnClickListener(this);
		button_blind.setOnClickListener(this);
		button_aids.setOnClickListener(this);
		button_braile.setOnClickListener(this);
		relative_area.setOnClickListener(this);
		button_save.setOnClickListener(this);
		button_cancel.setOnClickListener(this);
		button_addphoto.setOnClickListener(this);
	}

	// Activity Result Handling
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Gallery pick: the content URI is resolved through the MediaStore DATA column to a file
		// path, and an empty cursor leaves the path null.
		if (requestCode == SELECT_FILE && resultCode == RESULT_OK) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			String picturePath = null;
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					picturePath = cursor.getString(columnIndex);
				}
				cursor.close();
			}

			// A small preview requested at 35 by 35 goes into image_captured; the upload uses a
			// separate full decode below.
			Bitmap bitmap = picturePath == null ? null
					: BitmapUtil.decodeSampledBitmapFromURI(picturePath, 35, 35);
			// No file or no image: the previous photo and preview stay.
			if (bitmap == null) {
				Toast.makeText(this, "Could not read the photo.", Toast.LENGTH_SHORT).show();
				return;
			}
			image_captured.setImageBitmap(bitmap);
			Log.d("File Path", picturePath);
			button_addphoto.setText("Change Photo");

			// The full image is re-encoded as JPEG at quality 90, the bitmap is recycled, and the
			// bytes are stored as Base64 in b64 for the next save.
			Bitmap bm = BitmapFactory.decodeFile(picturePath);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG, 90, baos); // bm is the
																// bitmap object

			bm.recycle();
			byte[] b = baos.toByteArray();
			b64 = Base64.encodeToString(b, Base64.DEFAULT);

		} else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {

			// Camera shot: the external storage root is scanned for temp.jpg, the file selectImage
			// asked the camera to write; if none is listed, f stays the directory itself.
			File f = new File(Environment.getExternalStorageDirectory()
					.toString());
			for (File temp : f.listFiles()) {
				if (temp.getName().equals("temp.jpg")) {
					f = temp;
					break;
				}
			}
			try {

				// As in the gallery path, a 35 by 35 preview is shown, then the full file is
				// encoded as JPEG at quality 80 into b64.
				Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromURI(
						f.getAbsolutePath(), 35, 35);
				if (bitmap == null) {
					Toast.makeText(this, "Could not read the photo.", Toast.LENGTH_SHORT).show();
					return;
				}
				image_captured.setImageBitmap(bitmap);

				Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath());
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);

				bm.recycle();
				byte[] b = baos.toByteArray();
				b64 = Base64.encodeToString(b, Base64.DEFAULT);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button_addphoto:
			selectImage();
			break;

		case R.id.relative_area:
			showTypeList();
			break;

		// Each accessibility button toggles its selected state; save reads these states to require
		// at least one and to send "1" or "0" for each.
		case R.id.button_wheel:
			if (!v.isSelected()) {
				v.setSelected(true);
			} else {
				v.setSelected(false);
			}
			break;

		case R.id.button_blind:
			if (!v.isSelected()) {
				v.setSelected(true);
			} else {
				v.setSelected(false);
			}
			break;

		case R.id.button_aids:
			if (!v.isSelected()) {
				v.setSelected(true);
			} else {
				v.setSelected(false);
			}
			break;

		case R.id.button_braile:
			if (!v.isSelected()) {
				v.setSelected(true);
			} else {
				v.setSelected(false);
			}
			break;

		case R.id.button_save:

			// Checks run in order and only the first failure is shown: empty name, empty address,
			// no type chosen (typeId 0), then no accessibility button selected.
			if (edit_placename.getText().toString().length() == 0) {
				Toast.makeText(this, "Please enter location.",
						Toast.LENGTH_SHORT).show();
			} else if (edit_address.getText().toString().length() == 0) {
				Toast.makeText(this, "Please enter address.",
						Toast.LENGTH_SHORT).show();
			} else if (typeId == 0) {
				Toast.makeText(this, "Please select area.", Toast.LENGTH_SHORT)
						.show();
			} else if (!button_wheel.isSelected() && !button_blind.isSelected()
					&& !button_aids.isSelected() && !button_braile.isSelected()) {
				Toast.makeText(this, "Please select for which its best",
						Toast.LENGTH_SHORT).show();
			} else {
				String url = "http://places-api.example/places";
				JSONObject data = new JSONObject();
				try {

					// Mobile and email are saved before the request is sent, so they are prefilled
					// next time even if the upload fails.
					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.putString(MOBILE_NO, edit_mobile.getText().toString());
					editor.putString(EMAIL_ID, edit_email.getText().toString());
					editor.commit();

					data.put("name", edit_placename.getText().toString());
					data.put("address", edit_address.getText().toString());

					data.put("lat", mExtraLattitude);
					data.put("lng", mExtraLongitude);
					data.put("facility", typeId);
					data.put("email", edit_email.getText().toString());
					data.put("mobile", edit_mobile.getText().toString());
					data.put("file", b64);
					// Each flag is sent as the string "1" when its button is selected and "0"
					// otherwise.
					data.put("wheel",
							button_wheel.isSelected() ? "1"
									: "0");
					data.put("blind",
							button_blind.isSelected() ? "1"
									: "0");
					data.put("aids",
							button_aids.isSelected() ? "1" : "0");
					data.put("braille",
							button_braile.isSelected() ? "1"
									: "0");
					data.put("description", edit_description.getText().toString());

				} catch (JSONException e) {
					// If a put throws, the later fields are skipped, but the request below is
					// still sent with what was added.
					e.printStackTrace();
				}
				// This activity is passed as the listener with ASYN_ADD_LOCATION, so the server
				// reply comes back through onTaskComplete; the JSON body is the single execute
				// argument.
				RESTServiceTask task = new RESTServiceTask(this, url, true, "",
						false, this, ASYN_ADD_LOCATION);
				task.execute(new String[] { data.toString() });

			}
			break;

		case R.id.button_cancel:
			finish();
			break;

		}

	}

	private void selectImage() {
		final CharSequence[] items = { "Take Photo", "Choose from Library",
				"Cancel" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Photo!");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Choices are matched by their label text, so a label changed in items must also
				// change in these comparisons.
				if (items[item].equals("Take Photo")) {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// The camera is told to write temp.jpg at the external storage root, which is
					// where onActivityResult looks for the REQUEST_CAMERA result.
					File f = new File(Environment
							.getExternalStorageDirectory(), "temp.jpg");
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
					startActivityForResult(intent, REQUEST_CAMERA);
				} else if (items[item].equals("Choose from Library")) {
					Intent intent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					intent.setType("image/*");
					startActivityForResult(
							Intent.createChooser(intent, "Select File"),
							SELECT_FILE);
				} else if (items[item].equals("Cancel")) {
					dialog.dismiss();
				}
			}
		});
		builder.show();
	}

	private void showTypeList() {
		AlertDialog.Builder listPicker = new AlertDialog.Builder(this);

		ListAdapter adapter = new ArrayAdapterWithIcon(this, types, icons);
		listPicker.setTitle("Select Type");
		listPicker.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				relative_icons.setVisibility(View.VISIBLE);
				text_static_area.setText(types[which]);

				// Each label maps to its list position plus one; e.g. "Park" at position 4 gives
				// typeId 5.
				if (types[which].equals("ATM")) {
					typeId = 1;

				}

				if (types[which].equals("Bank")) {
					typeId = 2;
				}

				if (types[which].equals("Hospital")) {
					typeId = 3;
				}

				if (types[which].equals("Library")) {
					typeId = 4;
				}

				if (types[which].equals("Park")) {
					typeId = 5;
				}

				if (types[which].equals("Parking")) {
					typeId = 6;
				}

				if (types[which].equals("Restaurant")) {
					typeId = 7;
				}

				if (types[which].equals("School")) {
					typeId = 8;
				}

				if (types[which].equals("Heritage Site")) {
					typeId = 9;
				}

				if (types[which].equals("Railway Station")) {
					typeId = 10;
				}

				if (types[which].equals("Bus Station")) {
					typeId = 11;
				}

				if (types[which].equals("Shopping Malls")) {
					typeId = 12;
				}

				if (types[which].equals("Government Office")) {
					typeId = 13;
				}

				if (types[which].equals("Theaters")) {
					typeId = 14;
				}

				if (types[which].equals("Zoos")) {
					typeId = 15;
				}

				if (types[which].equals("Airport")) {
					typeId = 16;
				}

				if (types[which].equals("Metro")) {
					typeId = 17;
				}

				if (types[which].equals("Other")) {
					typeId = 18;
				}

				// show only the icon of the selected type
				for (int i = 0; i < imgViews.length; i++) {
					// With typeId 5, only imgViews[4] is made visible and the other 17 become
					// invisible, keeping their space in the layout.
					int _typeid = (typeId - 1);
					if (i == _typeid) {
						imgViews[i].setVisibility(View.VISIBLE);

					} else {
						imgViews[i].setVisibility(View.INVISIBLE);
					}
				}
			}
		});
		listPicker.show();
	}

	@Override
	public void onLocationChanged(Location location) {

		// Later fixes are ignored once the flag is set, so mLatitude and mLongitude keep the first
		// reading.
		if (!isLocationLoaded) {
			isLocationLoaded = true;
			mLatitude = location.getLatitude();
			mLongitude = location.getLongitude();

			String latlng = location.getLatitude() + ", "
					+ location.getLongitude();
			Log.d("LatLong", latlng);

		}

	}

	@Override
	public void onConnectionFailed(ConnectionResult arg0) {

	}

	@Override
	public void onConnected(Bundle arg0) {
		// Updates begin only once the client has connected, using the shared REQUEST settings,
		// with this activity receiving each fix.
		locationclient.requestLocationUpdates(REQUEST, this);
	}

	@Override
	public void onDisconnected() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The client is made lazily so a resume after a pause reuses it and only connects again.
		if (locationclient == null) {
			locationclient = new LocationClient(
					getApplicationContext(), this, this);
		}
		locationclient.connect();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stop the updates when the Activity is no longer visible.
		if (locationclient != null) {
			locationclient.disconnect();
		}

	}

	@Override
	public void onStop() {
		super.onStop();

		// Disconnecting here as well as in onPause covers reaching onStop; both calls are guarded
		// by the null check.
		if (locationclient != null) {
			locationclient.disconnect();
		}
	}

	@Override
	public void onTaskComplete(String result, int requestCode) {
		switch (requestCode) {
		case ASYN_ADD_LOCATION:
			JSONObject json = null;
			try {
				// Any reply that parses as a JSON object counts as success; its contents are not
				// checked, and a reply that fails to parse shows the error toast instead.
				json = new JSONObject(result);

				Toast.makeText(this, "Location Saved", Toast.LENGTH_LONG).show();

			} catch (Exception ex) {
				Toast.makeText(this, "Server error.", Toast.LENGTH_LONG).show();

				ex.printStackTrace();
			}

			// The screen closes after both success and failure.
			finish();

			break;
		}
	}

	/**
	 * Null returns false; otherwise the whole text must match the platform email pattern.
	 */
	public boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target)
					.matches();
		}
	}

	/**
	 * Returns false for more than 8 zeros, any listed symbol or any Latin letter, or fewer than 10
	 * characters; e.g. "9876543210" passes, while "0000000001" fails with 9 zeros. Characters in
	 * neither list, such as '+' and space, are allowed.
	 */
	public boolean isValidCallingNumber(String value) {
		boolean result = false;
		String invalidChars = "`~!@#$%^&*(>)_-{}[]|\\;:',<.</?", alphas = "abcdefghijklmnopqrstuvwxyz";
		String upperCase = alphas.toUpperCase();
		alphas += upperCase;
		int counter0 = 0;
		int i, j;
		// Stops as soon as the ninth zero is counted, anywhere in the string.
		for (j = 0; j < value.length(); j += 1) {
			if (value.charAt(j) == '0')
				counter0 += 1;
			if (counter0 > 8) {
				return result;
			}
		}
		for (i = 0; i < value.length(); i += 1) {
			if (invalidChars.indexOf(value.charAt(i)) != -1
					|| alphas.indexOf(value.charAt(i)) != -1) {
				return result;
			}
		}
		// Length is checked last, so a short string with bad characters fails on the earlier
		// check.
		if (value.length() < 10)
			return result;

		return true;
	}
}
