/*
 * Shows the static about screen from the activity_about layout, adding nothing to BaseActivity.
 */
package com.quaderen.redpanda.accessibleplaces;

import android.os.Bundle;

/**
 * Tells what the app does.
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
