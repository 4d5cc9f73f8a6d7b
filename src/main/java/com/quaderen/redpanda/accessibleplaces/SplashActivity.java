/*
 * Shows a splash screen with start, feedback and disclaimer controls, then moves on to
 * SearchPlaceOfTypeActivity when the user taps start or a background timer runs out. Before moving
 * on, the disclaimer dialog appears until the user has accepted it once, and that acceptance is
 * stored as a preference. Pressing Cancel keeps the user on the splash. The timer task is
 * cancelled on back, on destroy and when moving on, so it cannot open the main screen a second
 * time.
 */
package com.quaderen.redpanda.accessibleplaces;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fr.settings.AppSettings;
import com.fr.view.widget.CustomAlertDialog;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

	private boolean mIsActive = true;
	/**
	 * Timer length in milliseconds, counted down in 100 ms sleeps, so the wait ends after at most
	 * 50 steps.
	 */
	private static final int SPLASH_TIME = 5000;
	
	SplashScreenTask splashScreenTask = null;
	private boolean isFeedback = false;
	
	private Button button_start,button_feedback;
	
	private TextView text_disclaimer;
	private SplashActivity mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		mContext = this;
		button_start = (Button)findViewById(R.id.button_start);
		button_start.setOnClickListener(this);
		button_feedback = (Button)findViewById(R.id.button_feedback);
		button_feedback.setOnClickListener(this);
		
		text_disclaimer = (TextView)findViewById(R.id.text_disclaimer);
		text_disclaimer.setOnClickListener(this);
		
		// Show the splash for a while, then continue to the main screen
		splashScreenTask= new SplashScreenTask();
		splashScreenTask.execute();
	}
	
	@Override
	public void onBackPressed() {
		// Cancelling stops the timer from opening the main screen after the user has left.
		if (splashScreenTask != null)
			splashScreenTask.cancel(true);
		splashScreenTask = null;
		super.onBackPressed();
	}
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		// A recreated splash starts its own timer, so this one must not open the main screen.
		if (splashScreenTask != null)
			splashScreenTask.cancel(true);
		super.onDestroy();
	}
	/**
	 * After cancel, AsyncTask runs onCancelled instead of onPostExecute, so a tap on start and the
	 * timer cannot both navigate.
	 */
	public void initiateMainScreens() {
		try {
			if(splashScreenTask!=null)
				splashScreenTask.cancel(true);
			splashScreenTask = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The flag is stored as the string "true"; any other value, including the default, shows
		// the dialog first. Only OK both saves it and moves on.
		if(!AppSettings.getValue(this, "PREF_IS_REGISTRATION_DESCLAIMER_SHOWN", "false").equalsIgnoreCase("true")){
			new CustomAlertDialog(this, getString(R.string.disclaimer_text_login), R.layout.disclaimer,
					"OK", "Cancel", new CustomAlertDialog.CustomAlertDialogListener(){
				@Override
				public void onPositiveAction() {
					AppSettings.setValue(mContext, "PREF_IS_REGISTRATION_DESCLAIMER_SHOWN", "true");
					Intent mainIntent = new Intent(mContext,SearchPlaceOfTypeActivity.class);
					startActivity(mainIntent);
					mContext.finish();
				}
				@Override
				public void onNegativeAction() {}
			}).show();
		}else{
			Intent mainIntent = new Intent(this,SearchPlaceOfTypeActivity.class);
			startActivity(mainIntent);
			finish();
		}
		
	}

	class SplashScreenTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			int waited = 0;
			// Ends early when the task is cancelled; otherwise the wait lasts up to 5000 ms.
			while (waited < SPLASH_TIME && mIsActive && !isCancelled()) {
				try {
					Thread.sleep(100);
					waited += 100;
				} catch (InterruptedException e) {
					// cancel(true) interrupts the sleep; isCancelled() then ends the loop
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread after the wait, so it can show the dialog or start the
			// activity.
			mContext.initiateMainScreens();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.button_start:
			initiateMainScreens();
			break;
		case R.id.button_feedback:
			shareIntent();
			break;
		case R.id.text_disclaimer:
			// Shows the disclaimer on demand. OK records acceptance without leaving the splash, so
			// a later start skips the dialog.
			new CustomAlertDialog(this, getString(R.string.disclaimer_text_login), R.layout.disclaimer,
	        		 "OK", "Cancel",new CustomAlertDialog.CustomAlertDialogListener(){
				@Override
		        	public void onPositiveAction() {
		        		AppSettings.setValue(mContext, "PREF_IS_REGISTRATION_DESCLAIMER_SHOWN", "true");
					}
				@Override
					public void onNegativeAction() {}
	        		}).show();
			break;
		}
	}
	/**
	 * Opens a chooser for a plain-text feedback email with a fixed recipient and subject; the
	 * toast covers devices with no app to handle it.
	 */
	private void shareIntent() {
		String[] TO = { "feedback@mail.example" };
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "There is no email client installed.",
					Toast.LENGTH_SHORT).show();
		}
	}
}
