/*
 * Robolectric tests of the add-place form, each opening AddPlaceActivity through open with a name,
 * an address and fixed coordinates in its extras. Helpers click views, pick a place type from the
 * dialog the type row opens, and read the toast a save shows. The tests cover prefilling, the
 * order of the save checks, photos from the gallery and the camera, saving with the server
 * stopped, cancel, and the email and number checks. One test follows a saved place onto the
 * search-by-type map.
 */
package com.quaderen.redpanda.accessibleplaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AddPlaceActivityTest extends ScreenTest {

	/**
	 * Set by open; every helper reads views from the form opened last, so open must run first.
	 */
	private AddPlaceActivity form;

	private AddPlaceActivity open(String name, String address) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPlaceActivity.class)
				.putExtra(AddPlaceActivity.EXTRA_LOCATION_NAME, name)
				.putExtra(AddPlaceActivity.EXTRA_LOCATION_ADDRESS, address)
				.putExtra(AddPlaceActivity.EXTRA_LOCATION_LATTITUDE, 19.1)
				.putExtra(AddPlaceActivity.EXTRA_LOCATION_LONGITUDE, 72.9);
		// setup takes the activity through create, start and resume, so its views exist before the
		// test reads them.
		return form = Robolectric.buildActivity(AddPlaceActivity.class, intent).setup().get();
	}

	private String text(int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		form.findViewById(id).performClick();
	}

	private void pickType(int which) {
		click(R.id.relative_area);
		// which is the item index in the type dialog; index 11 shows as Shopping Malls, as
		// saveTellsFirstMissingPartInOrder checks.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
	}

	private String saveSays() {
		click(R.id.button_save);
		// Reads the test's latest toast, so a save that shows no new toast returns the text of an
		// earlier one.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void formIsPrefilledFromExtrasAndSavedContact() {
		// Writes the contact under the preference file and keys the form reads, before the
		// activity is created, so the mobile and email fields start filled.
		RuntimeEnvironment.getApplication().getSharedPreferences("accessibleplacesPref", Context.MODE_PRIVATE)
				.edit().putString("mobileNo", "9876543210").putString("emailId", "a@b.example").commit();
		open("Town Hall", "2 Main Street");
		assertEquals("Town Hall", text(R.id.edit_placename));
		assertEquals("2 Main Street", text(R.id.edit_address));
		assertEquals("9876543210", text(R.id.edit_mobile));
		assertEquals("a@b.example", text(R.id.edit_email));
	}

	@Test
	public void saveTellsFirstMissingPartInOrder() {
		// With empty extras every check fails, so each save reports only the first missing part in
		// the order location, address, type, then facility.
		open("", "");
		assertEquals("Please enter location.", saveSays());
		((EditText) form.findViewById(R.id.edit_placename)).setText("Town Hall");
		assertEquals("Please enter address.", saveSays());
		((EditText) form.findViewById(R.id.edit_address)).setText("2 Main Street");
		assertEquals("Please select area.", saveSays());
		// Choosing type 11 fills the type label and shows only that type's icon, checked through
		// the shopping and ATM images.
		pickType(11);
		assertEquals("Shopping Malls", text(R.id.text_static_area));
		assertEquals(View.VISIBLE, form.findViewById(R.id.image_shopping).getVisibility());
		assertEquals(View.INVISIBLE, form.findViewById(R.id.image_atm).getVisibility());
		assertEquals("Please select for which its best", saveSays());
		// After two clicks on the same facility button the facility check still fails, so pressing
		// it twice leaves no facility chosen.
		click(R.id.button_aids);
		click(R.id.button_aids);
		assertEquals("Please select for which its best", saveSays());
		assertFalse(form.isFinishing());
	}

	@Test
	public void savedPlaceWithGalleryPhotoIsFoundBySearchByType() throws Exception {
		// The photo file holds a real JPEG, so the preview can be decoded from the path that the
		// cursor below gives.
		File photo = File.createTempFile("place", ".jpg");
		Files.write(photo.toPath(), Base64.getMimeDecoder().decode(SearchPlaceOfTypeActivityTest.jpeg()));
		Uri picked = Uri.parse("content://gallery.example/images/7");
		// The content resolver answers the picked URI with one row whose DATA column is index 0;
		// any other column is -1.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, new BaseCursor() {
			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public int getColumnIndex(String column) {
				return column.equals(MediaStore.Images.Media.DATA) ? 0 : -1;
			}

			@Override
			public String getString(int column) {
				return photo.getAbsolutePath();
			}

			@Override
			public void close() {
			}
		});

		open("Town Hall", "2 Main Street, Kurla");
		pickType(11);
		click(R.id.button_wheel);
		click(R.id.button_braile);
		((EditText) form.findViewById(R.id.edit_mobile)).setText("9876543210");
		click(R.id.button_addphoto);
		// Item 1 of the photo dialog starts an activity, and its result is fed back here with the
		// picked URI, as a gallery reply would be.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(picked));
		assertNotNull(((BitmapDrawable) ((ImageView) form.findViewById(R.id.image_captured)).getDrawable()).getBitmap());
		click(R.id.button_save);
		// The save posts in the background, so the test runs the looper until the form finishes
		// before reading the toast.
		await(() -> form.isFinishing());
		assertEquals("Location Saved", ShadowToast.getTextOfLatestToast());
		// A successful save keeps the typed mobile number in the preferences for the next form.
		assertEquals("9876543210", RuntimeEnvironment.getApplication()
				.getSharedPreferences("accessibleplacesPref", Context.MODE_PRIVATE).getString("mobileNo", ""));

		// The second half checks the same place on the search screen; the fix 19.1, 72.9 matches
		// the extras open passes.
		SearchPlaceOfTypeActivity search = Robolectric.buildActivity(SearchPlaceOfTypeActivity.class).setup().get();
		ViewGroup map = (ViewGroup) search.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		fix(19.1, 72.9);
		await(() -> viewWithText(map, "Town Hall") != null);
		((EditText) search.findViewById(R.id.edit_address)).setText("main street");
		search.findViewById(R.id.relative_area).performClick();
		// Type 10 hides the place, and type 11, the type it was saved with, shows it again.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(10);
		await(() -> viewWithText(map, "Town Hall") == null);
		search.findViewById(R.id.relative_area).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(11);
		await(() -> viewWithText(map, "Town Hall") != null);
		viewWithText(map, "Town Hall").performClick();
		View window = map.getChildAt(map.getChildCount() - 1);
		// Wheelchair and braille were chosen, so the window shows the wheel icon and hides the
		// blind one.
		assertEquals(View.VISIBLE, window.findViewById(R.id.image_wheel).getVisibility());
		assertEquals(View.GONE, window.findViewById(R.id.image_blind).getVisibility());
		window.performClick();
		// The spinner hides once the photo load ends, after which the photo view must hold a
		// decoded bitmap.
		await(() -> search.findViewById(R.id.loading_spinner).getVisibility() == View.GONE);
		assertNotNull(((BitmapDrawable) ((ImageView) search.findViewById(R.id.image_marker_photo)).getDrawable())
				.getBitmap());
	}

	@Test
	public void cameraPhotoShowsItsPreview() throws Exception {
		// Puts temp.jpg at the root of external storage, where the camera's photo is read back
		// after its result.
		File storage = Environment.getExternalStorageDirectory();
		storage.mkdirs();
		Files.write(new File(storage, "temp.jpg").toPath(),
				Base64.getMimeDecoder().decode(SearchPlaceOfTypeActivityTest.jpeg()));
		open("", "");
		// Starting the camera needs the host's media provider, which Robolectric lacks: its reply
		// (request code REQUEST_CAMERA) comes straight in.
		form.onActivityResult(1002, Activity.RESULT_OK, new Intent());
		assertNotNull(((BitmapDrawable) ((ImageView) form.findViewById(R.id.image_captured)).getDrawable()).getBitmap());
	}

	@Test
	public void galleryPickWithNoFileSaysSo() {
		Uri picked = Uri.parse("content://gallery.example/images/8");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, new BaseCursor() {
			@Override
			public boolean moveToFirst() {
				// moveToFirst returning false means the picked entry gives no row, and the form
				// must say so with a toast.
				return false;
			}

			@Override
			public void close() {
			}
		});
		open("", "");
		form.onActivityResult(1003, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals("Could not read the photo.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWithNoServerSaysServerError() {
		open("Town Hall", "2 Main Street");
		pickType(0);
		click(R.id.button_blind);
		// Stopping the server before saving makes the post fail; the form still finishes and shows
		// Server error.
		server.stop();
		click(R.id.button_save);
		await(() -> form.isFinishing());
		assertEquals("Server error.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelCloses() {
		open("", "");
		// Cancel finishes the form without any checks, even with every field empty.
		click(R.id.button_cancel);
		assertTrue(form.isFinishing());
	}

	@Test
	public void emailAndCallingNumberRules() {
		open("", "");
		// Calls the form's check methods directly: null fails as an email, and ten digits pass as
		// a number, while twelve digits, a dash, letters or nine digits fail.
		assertTrue(form.isValidEmail("someone@mail.example"));
		assertFalse(form.isValidEmail("someone@"));
		assertFalse(form.isValidEmail(null));
		assertTrue(form.isValidCallingNumber("9876543210"));
		assertFalse(form.isValidCallingNumber("000000000123"));
		assertFalse(form.isValidCallingNumber("98765-43210"));
		assertFalse(form.isValidCallingNumber("98765abcde"));
		assertFalse(form.isValidCallingNumber("987654321"));
	}
}
