/*
 * Checks that the main screen's two buttons start SearchLocationActivity and
 * SearchPlaceOfTypeActivity, and that the about screen's text contains a word beginning with
 * accessib.
 */
package com.quaderen.redpanda.accessibleplaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ScreenTest {

	@Test
	public void buttonsOpenLocationSearchAndSearchByType() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.button_add_location).performClick();
		// next consumes the started intent, so the second check sees only the second button's
		// launch.
		assertEquals(SearchLocationActivity.class.getName(), next(main));
		main.findViewById(R.id.button_search_places).performClick();
		assertEquals(SearchPlaceOfTypeActivity.class.getName(), next(main));
	}

	@Test
	public void aboutShowsWhatTheAppDoes() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(text(about.findViewById(android.R.id.content)).contains("accessib"));
	}

	/**
	 * Joins the lower-cased text of every TextView under view, depth first; leaf views that are
	 * not TextViews add nothing.
	 */
	private static String text(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString().toLowerCase();
		String all = "";
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				all += text(((ViewGroup) view).getChildAt(i));
		return all;
	}
}
