/*
 * Builds the guide's entry screen. onCreate sets up the ad and memory helpers, loads the sections
 * from Data and shows them as rows of a ListView. Tapping a row opens AppIntroFragment as a dialog
 * with that row's pages. ads() only works after onCreate has set adsNetwork.
 */
package com.valvatec.apps.guidenexprevious;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.AdsNetwork;
import com.android.MemoryManager;
import com.valvatec.apps.guidenexprevious.compons.AppIntroFragment;
import com.valvatec.apps.guidenexprevious.compons.AppIntroSection;
import com.valvatec.apps.guidenexprevious.compons.Data;
import com.valvatec.apps.guidenexprevious.compons.ElementsAdapter;

import java.util.List;

/**
 * Lists the guide's sections; a tapped section shows its pages in the intro dialog.
 */
public class SplashActivity extends Activity {

	/**
	 * Static so that ads() needs no instance. It is null until the first onCreate, so ads() throws
	 * NullPointerException before then, and each recreation replaces it with one bound to the
	 * newest activity.
	 */
	public static AdsNetwork adsNetwork;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adsNetwork = new AdsNetwork(this);
		MemoryManager.init(this);
		// The click handler uses the list position as the index into this same list, so the
		// adapter's rows must follow its order.
		final List<AppIntroSection> sections = Data.data(this);
		ListView listView = new ListView(this);
		listView.setAdapter(new ElementsAdapter(this, this, sections));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The fragment manager finds the dialog again by the tag "intro".
				new AppIntroFragment(SplashActivity.this, sections.get(position).getElements())
						.show(getFragmentManager(), "intro");
			}
		});
		setContentView(listView);
	}

	/**
	 * Shows the interstitial ad; called when the intro dialog is closed.
	 */
	public static void ads() {
		adsNetwork.Interstitial();
	}
}
