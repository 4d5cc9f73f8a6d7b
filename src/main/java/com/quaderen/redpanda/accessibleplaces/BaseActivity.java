package com.quaderen.redpanda.accessibleplaces;

import android.app.Activity;

/**
 * Common parent of the app's plain screens.
 */
public class BaseActivity extends Activity {
}
