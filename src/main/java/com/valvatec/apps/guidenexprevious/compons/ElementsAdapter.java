/*
 * Supplies one list row per AppIntroSection, showing only the section title from the element_row
 * layout.
 */
package com.valvatec.apps.guidenexprevious.compons;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.newtipshago.guidefrogyme.R;

import java.util.List;

public class ElementsAdapter extends ArrayAdapter<AppIntroSection> {
	private Activity activity;
	private final Context context;
	/**
	 * This is the same list handed to ArrayAdapter, read here by position.
	 */
	private final List<AppIntroSection> values;
	private TextView titleText;
	private AppIntroSection element;

	public ElementsAdapter(Context context, Activity activity, List<AppIntroSection> values) {
		super(context, R.layout.element_row, values);
		this.context = context;
		this.values = values;
		this.activity = activity;
	}

	/**
	 * A new row is inflated on every call and convertView is ignored, so titleText and element
	 * only hold the row built most recently.
	 */
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.element_row, parent, false);
		titleText = rowView.findViewById(R.id.tvTitleElement);
		element = values.get(position);
		titleText.setText(element.getTitle());
		return rowView;
	}
}
