/*
 * Base for the screen tests: before each test it starts a StandInServer and grants location
 * permissions, and after each test it stops the server. Its helpers let tests wait for background
 * work by idling the main looper, feed a GPS fix, post a place through RESTServiceTask.send, find
 * map markers by their text, and read the activity that an activity started last. Tests call await
 * after any action that sends a request, because replies reach the screens through the main
 * looper, which await idles.
 */
package com.quaderen.redpanda.accessibleplaces;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fr.service.RESTServiceTask;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Starts the stand-in server for each test and waits for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	/**
	 * Protected so a test can stop it early to make the screen's requests fail.
	 */
	protected StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start();
		// Granted up front, so screens started by the tests already hold the location permission.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until done holds, while background requests finish. */
	protected static void await(BooleanSupplier done) {
		// Fails the test after 60 s instead of hanging.
		long end = System.currentTimeMillis() + 60000;
		// Idles once before the first check, so work already posted can satisfy done without any
		// sleep.
		shadowOf(Looper.getMainLooper()).idle();
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try {
				// A 20 ms pause lets background threads progress before the looper is idled and
				// done is checked again.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected static void fix(double lat, double lng) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		// The fix carries the current time; simulateLocation hands it to registered listeners, and
		// the idle below runs their callbacks.
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Reports a place to the places service, as AddPlaceActivity posts it. */
	protected static void report(String name, String address, double lat, double lng, int facility,
			String flags, String photo, String description) throws Exception {
		// Email and mobile are always empty here; photo is Base64 image text or empty.
		JSONObject data = new JSONObject().put("name", name).put("address", address).put("lat", lat)
				.put("lng", lng).put("facility", facility).put("email", "").put("mobile", "")
				.put("file", photo).put("description", description);
		String[] keys = { "wheel", "blind", "aids", "braille" };
		// flags holds four 0 or 1 characters in the order wheel, blind, aids, braille, so "1001"
		// sets wheel and braille; a shorter string throws.
		for (int i = 0; i < 4; i++)
			data.put(keys[i], flags.substring(i, i + 1));
		// Posts synchronously, so the place exists on the server before the test opens a screen.
		RESTServiceTask.send("http://places-api.example/places", data.toString());
	}

	/** The view in group (a map's view) whose text starts with text, or null. */
	protected static View viewWithText(ViewGroup group, String text) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Only direct children are searched and the first match wins; startsWith also matches
			// markers whose text goes on past the name.
			if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(text))
				return child;
		}
		return null;
	}

	/** The class name of the activity that activity started last, or null. */
	protected static String next(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so two calls see two different
		// launches.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}
}
