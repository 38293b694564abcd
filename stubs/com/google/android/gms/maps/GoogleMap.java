/*
 * Stand-in for GoogleMap of Google Maps (com.google.android.gms.maps): draws no map, logs what
 * it is asked.
 */
package com.google.android.gms.maps;

import android.util.Log;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;
	public static final int MAP_TYPE_TERRAIN = 3;
	public static final int MAP_TYPE_HYBRID = 4;

	private static final String TAG = "GoogleMap";

	public void setMapType(int type) {
		Log.i(TAG, "setMapType " + type);
	}

	/**
	 * Returns nothing, unlike the library's, which returns the Marker.
	 */
	public void addMarker(MarkerOptions options) {
		Log.i(TAG, "addMarker " + options);
	}

	public void moveCamera(CameraUpdate update) {
		Log.i(TAG, "moveCamera " + update);
	}

}
