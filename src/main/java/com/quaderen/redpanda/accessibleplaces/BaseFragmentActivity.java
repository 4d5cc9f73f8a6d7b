package com.quaderen.redpanda.accessibleplaces;

import android.support.v4.app.FragmentActivity;

/**
 * Common parent of the map screens, which hold their map as a support fragment.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
