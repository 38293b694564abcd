/*
 * Stand-in for AdRequest of the old AdMob SDK (com.google.ads): logs what it is asked.
 */
package com.google.ads;

import android.util.Log;

public class AdRequest {

	public void setTesting(boolean testing) {
		// Only logs; the test flag is dropped.
		Log.i("AdRequest", "setTesting " + testing);
	}

}
