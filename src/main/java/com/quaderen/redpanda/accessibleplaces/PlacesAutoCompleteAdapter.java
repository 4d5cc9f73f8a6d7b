/*
 * Feeds an AutoCompleteTextView with place descriptions fetched for the typed text. The widget's
 * Filter runs performFiltering on a worker thread, which makes a blocking request through
 * RESTServiceTask.send. publishResults then runs on the main thread, swaps resultList and notifies
 * the view. getCount and getItem read resultList rather than the ArrayAdapter's own items, so that
 * list is all the adapter shows.
 */
package com.quaderen.redpanda.accessibleplaces;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.fr.service.RESTServiceTask;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Suggestions for the typed text from the Google Places autocomplete service.
 */
public class PlacesAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

	/**
	 * Replaced whole by publishResults and never edited in place; it starts empty, so getCount is
	 * 0 before the first reply.
	 */
	private ArrayList<String> resultList = new ArrayList<String>();

	public PlacesAutoCompleteAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	@Override
	public int getCount() {
		return resultList.size();
	}

	@Override
	public String getItem(int index) {
		return resultList.get(index);
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				// A null constraint leaves count 0 and values null, which publishResults treats as
				// no results.
				if (constraint != null) {
					ArrayList<String> list = autocomplete(constraint.toString());
					filterResults.values = list;
					filterResults.count = list.size();
				}
				return filterResults;
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// An empty result keeps the previous suggestions in resultList and only
				// invalidates the view.
				if (results != null && results.count > 0) {
					resultList = (ArrayList<String>) results.values;
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}
		};
	}

	/**
	 * The predictions' descriptions for input; none when the request or its reply fails.
	 */
	private ArrayList<String> autocomplete(String input) {
		ArrayList<String> list = new ArrayList<String>();
		try {
			String url = "https://maps.googleapis.com/maps/api/place/autocomplete/json"
					+ "?sensor=false&key=YOUR_PLACES_API_KEY&input=" + URLEncoder.encode(input, "utf8");
			JSONArray predictions = new JSONObject(new String(RESTServiceTask.send(url, null), "UTF-8"))
					.getJSONArray("predictions");
			for (int i = 0; i < predictions.length(); i++)
				list.add(predictions.getJSONObject(i).getString("description"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
