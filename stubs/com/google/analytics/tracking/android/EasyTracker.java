/*
 * Stand-in for EasyTracker of Google Analytics v3, which is not served and cannot reach its
 * service here: logs the activities it is told of and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

	private static final String TAG = "EasyTracker";
	private static EasyTracker istanza;

	public static EasyTracker getInstance(Context context) {
		if (istanza == null) {
			istanza = new EasyTracker();
		}
		return istanza;
	}

	public void activityStart(Activity activity) {
		// Only logs; the real tracker reports to Analytics.
		Log.i(TAG, "activityStart " + activity.getLocalClassName());
	}

	public void activityStop(Activity activity) {
		Log.i(TAG, "activityStop " + activity.getLocalClassName());
	}

}
