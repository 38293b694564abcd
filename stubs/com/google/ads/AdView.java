/*
 * Stand-in for the AdView of the old AdMob SDK (com.google.ads), which is not served and cannot
 * run here: an empty view that logs what it is asked and shows no advert.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private static final String TAG = "AdView";

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		Log.i(TAG, "new AdView " + adSize + " " + adUnitId);
	}

	/**
	 * Only logs; the SDK's view fetches an advert.
	 */
	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd " + request);
	}

}
