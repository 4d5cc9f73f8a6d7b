/*
 * Tests SplashActivity under Robolectric by building it, clicking its start, disclaimer-text and
 * feedback views, and checking which screen it opens, whether it finishes and what the disclaimer
 * dialog records. Acceptance is kept in AppSettings as the string "true", so a test can write it
 * directly to get past the dialog. The splash timer, splashScreenTask, is checked three ways: it
 * shows the dialog, back stops it, and after rotation only the recreated activity's timer acts.
 * Every activity is built through start(), or assigned to the splash field by hand, so the @After
 * method can cancel the right timer.
 */
package com.quaderen.redpanda.accessibleplaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.fr.settings.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends ScreenTest {

	/**
	 * Acceptance is stored under this key as "true" or "false"; accepted() reads a missing value
	 * as "false".
	 */
	private static final String ACCEPTED = "PREF_IS_REGISTRATION_DESCLAIMER_SHOWN";

	private SplashActivity splash;

	private SplashActivity start() {
		// setup() takes the activity through create, start and resume, and the assignment to the
		// field lets stopTimer() reach its timer.
		return splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	/** A timer left running would show its dialog during a later test. */
	@After
	public void stopTimer() {
		if (splash.splashScreenTask != null)
			splash.splashScreenTask.cancel(true);
	}

	private static boolean accepted(SplashActivity splash) {
		return AppSettings.getValue(splash, ACCEPTED, "false").equals("true");
	}

	private static void click(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		// Runs the main-looper work the click posted, so the dialog's dismissal and any activity
		// start happen before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startAfterAcceptanceOpensSearchScreen() {
		SplashActivity splash = start();
		// Written after setup(), so the value is only read when the start button is clicked.
		AppSettings.setValue(splash, ACCEPTED, "true");
		splash.findViewById(R.id.button_start).performClick();
		assertEquals(SearchPlaceOfTypeActivity.class.getName(), next(splash));
		assertTrue(splash.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void disclaimerCancelStaysAndOkAcceptsAndGoesOn() {
		SplashActivity splash = start();
		splash.findViewById(R.id.button_start).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		click(R.id.button_no);
		assertFalse(dialog.isShowing());
		// Cancelling opens no screen and records no acceptance, and the second click below shows
		// the dialog again.
		assertNull(next(splash));
		assertFalse(accepted(splash));

		splash.findViewById(R.id.button_start).performClick();
		click(R.id.button_yes);
		assertTrue(accepted(splash));
		assertEquals(SearchPlaceOfTypeActivity.class.getName(), next(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void timerShowsDisclaimer() {
		SplashActivity splash = start();
		// The timer runs off the main thread, so the dialog appears only after await() has polled
		// for it.
		await(() -> ShadowDialog.getLatestDialog() != null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(next(splash));
	}

	@Test
	public void backStopsTimer() {
		SplashActivity splash = start();
		// A cancelled AsyncTask also ends in FINISHED, so the await below passes whether the task
		// ran out or was cancelled.
		AsyncTask<?, ?, ?> timer = splash.splashScreenTask;
		splash.onBackPressed();
		await(() -> timer.getStatus() == AsyncTask.Status.FINISHED);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(next(splash));
	}

	@Test
	public void rotationLeavesOnlyTheNewScreensTimer() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity old = controller.get();
		AppSettings.setValue(old, ACCEPTED, "true");
		// recreate() destroys the old activity and builds a new one. Acceptance is stored first,
		// so the new timer goes straight on to the search screen, and the field now holds that
		// activity for stopTimer().
		splash = controller.recreate().get();
		await(() -> splash.isFinishing());
		assertEquals(SearchPlaceOfTypeActivity.class.getName(), next(splash));
		// The old activity starting nothing shows its timer did not fire after the rotation.
		assertNull(next(old));
	}

	@Test
	public void disclaimerTextOnlyRecordsAcceptance() {
		SplashActivity splash = start();
		// The disclaimer text opens the same dialog, but accepting from it only records the
		// acceptance and leaves the splash screen open.
		splash.findViewById(R.id.text_disclaimer).performClick();
		click(R.id.button_yes);
		assertTrue(accepted(splash));
		assertNull(next(splash));
		assertFalse(splash.isFinishing());
	}

	@Test
	public void feedbackOpensMailChooser() {
		SplashActivity splash = start();
		splash.findViewById(R.id.button_feedback).performClick();
		Intent chooser = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}
}
