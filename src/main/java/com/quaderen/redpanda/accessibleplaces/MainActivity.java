/*
 * Start screen with two buttons: adding a location opens SearchLocationActivity, and searching
 * places opens SearchPlaceOfTypeActivity.
 */
package com.quaderen.redpanda.accessibleplaces;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	
	//All views
	
	private Button button_add_location, button_search_places;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		initialiseViews();
		setEventForViews();
	}
	
	private void initialiseViews(){
		
		button_add_location = (Button)findViewById(R.id.button_add_location);
		button_search_places = (Button)findViewById(R.id.button_search_places);
		
	}
	
	private void setEventForViews(){
		button_add_location.setOnClickListener(this);
		button_search_places.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this handler and are told apart by view id; each click starts a new
		// activity and leaves this one on the back stack.
		switch(v.getId()){
		case R.id.button_add_location:
			Intent addIntent = new Intent(MainActivity.this, SearchLocationActivity.class);
			startActivity(addIntent);
			break;
		case R.id.button_search_places:
			Intent searchIntent = new Intent(MainActivity.this, SearchPlaceOfTypeActivity.class);
			startActivity(searchIntent);
			break;
		}
	}
	
}
