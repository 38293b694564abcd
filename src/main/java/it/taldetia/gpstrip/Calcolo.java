/*
 * Wraps Location.distanceTo and Location.bearingTo to give the distance in metres and the bearing
 * between a current point and a destination, logging both coordinates first.
 */
package it.taldetia.gpstrip;

import android.location.Location;
import android.util.Log;

public class Calcolo {

	private static final String TAG = "aWhere";

	public static double getDistanza(Location location_gps, Location location_dest) {
		double distanza = 0;

		// If either point is null the distance stays 0, the same value as two identical points.
		if (location_gps != null && location_dest != null) {
			Log.w(TAG, "Location_GPS " + location_gps.getLatitude() + " "
					+ location_gps.getLongitude());
			Log.w(TAG, "Location_dest " + location_dest.getLatitude() + " "
					+ location_dest.getLongitude());
			distanza = location_gps.distanceTo(location_dest);
		} else {
			Log.w(TAG, "Location_GPS = NULL");
		}
		return distanza;
	}

	public static double getBearing(Location location_gps, Location location_dest) {
		return location_gps.bearingTo(location_dest);
	}

}
