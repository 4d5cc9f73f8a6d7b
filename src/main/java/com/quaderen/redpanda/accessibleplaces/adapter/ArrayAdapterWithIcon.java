/*
 * Shows each string in the platform select-dialog row, with the icon of the same index drawn at
 * the start of its text.
 */
package com.quaderen.redpanda.accessibleplaces.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * List rows of the type pickers: each item's text with its icon before it.
 */
public class ArrayAdapterWithIcon extends ArrayAdapter<String> {

	private Integer[] icons;

	public ArrayAdapterWithIcon(Context context, String[] items, Integer[] icons) {
		super(context, android.R.layout.select_dialog_item, items);
		// icons must be at least as long as items, since getView indexes it by row position.
		this.icons = icons;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView textView = (TextView) view.findViewById(android.R.id.text1);
		// Reuses the base row and sets only the left drawable, with 12 px between the icon and the
		// text.
		textView.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
		textView.setCompoundDrawablePadding(12);
		return view;
	}
}
