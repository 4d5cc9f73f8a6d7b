/*
 * Tests the location-search screen against the places server: typing in the autocomplete field,
 * choosing a suggestion, the marker and its info window, a long press on the map, and the
 * add-location button. Before each test a freshly set-up SearchLocationActivity provides its map
 * fragment's view and GoogleMap. Markers are found as text views inside that view. Tapping an info
 * window is expected to start AddPlaceActivity with the place's name, address and coordinates.
 */
package com.quaderen.redpanda.accessibleplaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchLocationActivityTest extends ScreenTest {

	private static final String STATION = "Andheri Railway Station";

	private SearchLocationActivity screen;
	private ViewGroup mapView;
	/**
	 * Read from the fragment so the test can check the camera target after a suggestion is chosen.
	 */
	private GoogleMap map;

	@Before
	public void screen() {
		screen = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
		SupportMapFragment fragment = (SupportMapFragment) screen.getSupportFragmentManager()
				.findFragmentById(R.id.frg_map);
		mapView = (ViewGroup) fragment.getView();
		map = fragment.getMap();
	}

	private View chooseStation() {
		AutoCompleteTextView edit = (AutoCompleteTextView) screen.findViewById(R.id.edit_place);
		edit.setText("andheri rail");
		// Suggestions come from a background request, so the test waits until the adapter reports
		// at least one.
		await(() -> edit.getAdapter().getCount() > 0);
		assertEquals(STATION + ", 12 Station Road, Andheri West, Mumbai", edit.getAdapter().getItem(0));
		// A ListView made only to carry the adapter, because the click listener is called directly
		// rather than through the dropdown.
		ListView list = new ListView(screen);
		list.setAdapter(edit.getAdapter());
		edit.getOnItemClickListener().onItemClick(list, null, 0, 0);
		// Choosing the suggestion adds a marker named after the station, which appears only after
		// the background work ends.
		await(() -> viewWithText(mapView, STATION) != null);
		return viewWithText(mapView, STATION);
	}

	private Intent awaitAddPlace() {
		// peek leaves the intent in place, so getNextStartedActivity below still returns it.
		await(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(AddPlaceActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void suggestionShowsPlaceWhoseFacilitiesComeFromPlacesServer() throws Exception {
		// Reports the station with facility 10 and flags 1001, so only wheel and braille are set,
		// and the window later shows just those two icons.
		report(STATION, "12 Station Road", 19.1197, 72.8464, 10, "1001", "", "");
		View marker = chooseStation();
		assertEquals(19.1197, map.getCameraPosition().target.latitude, 1e-9);

		marker.performClick();
		View window = mapView.getChildAt(mapView.getChildCount() - 1);
		// The window first shows our_address1, then swaps it for relative_dis once the places
		// reply arrives.
		assertEquals(View.VISIBLE, window.findViewById(R.id.our_address1).getVisibility());
		await(() -> window.findViewById(R.id.relative_dis).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, window.findViewById(R.id.our_address1).getVisibility());
		assertEquals(View.VISIBLE, window.findViewById(R.id.image_wheel).getVisibility());
		assertEquals(View.GONE, window.findViewById(R.id.image_blind).getVisibility());
		assertEquals(View.GONE, window.findViewById(R.id.image_aids).getVisibility());
		assertEquals(View.VISIBLE, window.findViewById(R.id.image_blairs).getVisibility());

		window.performClick();
		Intent intent = awaitAddPlace();
		assertEquals(STATION, intent.getStringExtra(AddPlaceActivity.EXTRA_LOCATION_NAME));
		assertEquals("12 Station Road, Andheri West, Mumbai",
				intent.getStringExtra(AddPlaceActivity.EXTRA_LOCATION_ADDRESS));
		// The extras carry the suggestion's geocoded longitude, the same as the reported place's.
		assertEquals(72.8464, intent.getDoubleExtra(AddPlaceActivity.EXTRA_LOCATION_LONGITUDE, 0), 1e-9);
	}

	@Test
	public void placeUnknownToPlacesServerShowsNoDataLine() {
		View marker = chooseStation();
		marker.performClick();
		View window = mapView.getChildAt(mapView.getChildCount() - 1);
		// Waits until the latest dialog is gone; with no reported place, relative_dis stays hidden
		// and our_address1 stays shown.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.GONE, window.findViewById(R.id.relative_dis).getVisibility());
		assertEquals(View.VISIBLE, window.findViewById(R.id.our_address1).getVisibility());
	}

	@Test
	public void longPressAddsMarkerAtGeocodedAddress() {
		// The fix is set before the long press; the marker expected afterwards carries the
		// geocoded address twice, joined by a semicolon.
		fix(19.0726, 72.8791);
		mapView.performLongClick();
		await(() -> viewWithText(mapView, "3 LBS Marg;3 LBS Marg, Kurla West, Mumbai") != null);
	}

	@Test
	public void addLocationNeedsFixThenOpensAddPlaceAtItsAddress() {
		// A tap right after a resume, before the location client has connected.
		Robolectric.buildActivity(SearchLocationActivity.class).create().start().resume().get()
				.findViewById(R.id.button_add_location).performClick();
		assertEquals("Location not found, please wait!", ShadowToast.getTextOfLatestToast());
		// The screen from @Before has been resumed but has no fix yet, so it refuses as well.
		screen.findViewById(R.id.button_add_location).performClick();
		assertEquals("Location not found, please wait!", ShadowToast.getTextOfLatestToast());
		fix(19.0726, 72.8791);
		screen.findViewById(R.id.button_add_location).performClick();
		// With a fix the button starts AddPlaceActivity at the geocoded address and the fix's
		// latitude.
		Intent intent = awaitAddPlace();
		assertEquals("3 LBS Marg, Kurla West, Mumbai", intent.getStringExtra(AddPlaceActivity.EXTRA_LOCATION_ADDRESS));
		assertEquals(19.0726, intent.getDoubleExtra(AddPlaceActivity.EXTRA_LOCATION_LATTITUDE, 0), 1e-9);
	}
}
