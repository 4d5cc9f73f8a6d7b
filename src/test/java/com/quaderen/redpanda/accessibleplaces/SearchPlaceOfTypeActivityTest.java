/*
 * Tests the search-by-type screen against four places reported before each test: two City Bank
 * reports at one point, Hill Library nearby with a photo, and Fort Museum far away. The tests
 * drive the first GPS fix, the type picker, the address search, marker windows with their facility
 * icons, the photo popup, the exit question, the help image and the menu links. Markers are read
 * as text views inside the map fragment's view.
 */
package com.quaderen.redpanda.accessibleplaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;

import java.io.ByteArrayOutputStream;
import java.awt.image.BufferedImage;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchPlaceOfTypeActivityTest extends ScreenTest {

	private SearchPlaceOfTypeActivity screen;
	private ViewGroup map;

	@Before
	public void placesAndScreen() throws Exception {
		// Two reports of City Bank at one point, one with flags 1010 (wheel and aids) and one with
		// none.
		report("City Bank", "12 Station Road, Andheri", 19.07, 72.87, 2, "1010", "", "Ramp at the gate");
		report("City Bank", "12 Station Road, Andheri", 19.07, 72.87, 2, "0000", "", "");
		// Hill Library carries a generated JPEG as its photo, with flags 0101 for blind and
		// braille.
		report("Hill Library", "4 Hill Road, Bandra", 19.071, 72.871, 4, "0101", jpeg(), "Braille books");
		// Fort Museum lies far from the 19.07, 72.87 fix the tests use, so no marker for it may
		// appear near that fix.
		report("Fort Museum", "1 Fort Road, Delhi", 28.6, 77.2, 9, "1111", "", "");
		screen = Robolectric.buildActivity(SearchPlaceOfTypeActivity.class).setup().get();
		map = (ViewGroup) ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map))
				.getView();
	}

	/**
	 * A black 64 by 48 JPEG as MIME Base64; AddPlaceActivityTest also writes it out as photo file
	 * contents.
	 */
	static String jpeg() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
		return Base64.getMimeEncoder().encodeToString(out.toByteArray());
	}

	private void awaitMarkers(String... names) {
		// Done only when every name has a marker, since markers arrive from background requests.
		await(() -> {
			for (String name : names)
				if (viewWithText(map, name) == null)
					return false;
			return true;
		});
	}

	private void pickType(int which) {
		screen.findViewById(R.id.relative_area).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
	}

	private int visible(int id) {
		return screen.findViewById(id).getVisibility();
	}

	@Test
	public void firstFixCentresMapAndShowsPlacesNearIt() {
		fix(19.07, 72.87);
		awaitMarkers("City Bank", "Hill Library");
		assertNull(viewWithText(map, "Fort Museum"));
		// The first fix must leave the camera at exactly zoom 10.
		assertEquals(10, ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map))
				.getMap().getCameraPosition().zoom, 0);
	}

	@Test
	public void typePickerSearchesThatTypeNearFixOrAtAddress() {
		fix(19.07, 72.87);
		awaitMarkers("City Bank", "Hill Library");
		// Type 3 is Library, so City Bank goes and Hill Library stays.
		pickType(3);
		await(() -> viewWithText(map, "City Bank") == null);
		assertNotNull(viewWithText(map, "Hill Library"));
		assertEquals("Library", ((TextView) screen.findViewById(R.id.text_static_area)).getText().toString());
		assertEquals(View.VISIBLE, visible(R.id.image_library));
		assertEquals(View.INVISIBLE, visible(R.id.image_atm));

		((EditText) screen.findViewById(R.id.edit_address)).setText("delhi");
		// With an address typed, type 18 finds the museum at the Delhi address rather than near
		// the fix, and the other icon shows.
		pickType(18);
		awaitMarkers("Fort Museum");
		assertNull(viewWithText(map, "Hill Library"));
		assertEquals(View.VISIBLE, visible(R.id.image_other));
	}

	@Test
	public void searchNeedsAddressAndTellsWhenNothingIsFound() {
		// With the address field empty the search stops at a toast and sends nothing.
		screen.findViewById(R.id.button_search).performClick();
		assertEquals("Please enter address", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.edit_address)).setText("Nowhere Lane");
		screen.findViewById(R.id.button_search).performClick();
		// An address that matches nothing ends in the no-places toast once the background request
		// returns.
		await(() -> "Selected type has no places".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void markerShowsFacilitiesPhotoPopupAndBackAsksBeforeExit() {
		fix(19.07, 72.87);
		awaitMarkers("City Bank", "Hill Library");
		viewWithText(map, "Hill Library").performClick();
		View window = map.getChildAt(map.getChildCount() - 1);
		// g_address2 shows the address as reported.
		assertEquals("4 Hill Road, Bandra", ((TextView) window.findViewById(R.id.g_address2)).getText().toString());
		assertEquals(View.GONE, window.findViewById(R.id.image_wheel).getVisibility());
		assertEquals(View.VISIBLE, window.findViewById(R.id.image_blind).getVisibility());
		assertEquals(View.GONE, window.findViewById(R.id.image_aids).getVisibility());
		assertEquals(View.VISIBLE, window.findViewById(R.id.image_blairs).getVisibility());

		// Tapping the window opens the popup with the description, and the photo loads behind a
		// spinner.
		window.performClick();
		assertEquals(View.VISIBLE, visible(R.id.relative_image_popup));
		assertEquals("Braille books", ((TextView) screen.findViewById(R.id.text_description)).getText().toString());
		await(() -> visible(R.id.loading_spinner) == View.GONE);
		assertNotNull(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image_marker_photo)).getDrawable())
				.getBitmap());
		screen.findViewById(R.id.button_close).performClick();
		assertEquals(View.GONE, visible(R.id.relative_image_popup));

		viewWithText(map, "City Bank").performClick();
		window = map.getChildAt(map.getChildCount() - 1);
		assertEquals(View.VISIBLE, window.findViewById(R.id.image_wheel).getVisibility());
		assertEquals(View.GONE, window.findViewById(R.id.image_blind).getVisibility());
		window.performClick();
		// City Bank has no photo, so the popup shows the empty-image text instead.
		assertEquals(View.VISIBLE, visible(R.id.text_image_empty));
		assertEquals("Ramp at the gate", ((TextView) screen.findViewById(R.id.text_description)).getText().toString());
		// The first back press only closes the popup; the second asks the exit question, and Yes
		// finishes the screen.
		screen.onBackPressed();
		assertEquals(View.GONE, visible(R.id.relative_image_popup));
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		TextView question = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message);
		assertEquals("Do you want to exit?", question.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void placeWithEmptyBrailleCountOpensItsWindow() throws Exception {
		JSONObject place = new JSONObject().put("name", "Gate Cafe").put("address", "5 Gate Road")
				.put("facility", "3").put("wheel_count", "1").put("blind_count", "0").put("aids_count", "1")
				.put("braille_count", "").put("lat", "19.07").put("lng", "72.87");
		// Hands a reply straight to the screen as listener, with request code 1001; the counts
		// arrive as strings, and an empty braille count must still let the window open.
		screen.onTaskComplete(new JSONArray().put(place).toString(), 1001);
		viewWithText(map, "Gate Cafe").performClick();
		View window = map.getChildAt(map.getChildCount() - 1);
		assertEquals(View.GONE, window.findViewById(R.id.image_blind).getVisibility());
	}

	@Test
	public void helpHidesForGoodUntilQuestionShowsIt() {
		// The help image shows on the first start.
		assertEquals(View.VISIBLE, visible(R.id.image_help));
		screen.findViewById(R.id.image_help).performClick();
		assertEquals(View.INVISIBLE, visible(R.id.image_help));
		// A new instance keeps the help hidden, so the choice outlasts the activity.
		screen = Robolectric.buildActivity(SearchPlaceOfTypeActivity.class).setup().get();
		assertEquals(View.INVISIBLE, visible(R.id.image_help));
		// The question image brings the help back.
		screen.findViewById(R.id.image_question).performClick();
		assertEquals(View.VISIBLE, visible(R.id.image_help));
	}

	@Test
	public void addPlacesAndAboutOpenTheirScreens() {
		screen.findViewById(R.id.relative_addplaces).performClick();
		// The add-places and about rows start their own screens, read one at a time through next.
		assertEquals(SearchLocationActivity.class.getName(), next(screen));
		screen.findViewById(R.id.relative_about).performClick();
		assertEquals(AboutActivity.class.getName(), next(screen));
	}
}
