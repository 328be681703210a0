/*
 * Stand-in for the ad network that can't be had here: a banner is a plain amber block, and an
 * interstitial is only logged.
 */
package com.android;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdsNetwork {

	private final Context context;

	public AdsNetwork(Context context) {
		this.context = context;
	}

	public View BannerMedium() {
		View banner = new View(context);
		banner.setBackgroundColor(Color.rgb(255, 193, 7));
		banner.setMinimumHeight(250);
		return banner;
	}

	public void Interstitial() {
		Log.i("AdsNetwork", "interstitial shown");
	}
}
