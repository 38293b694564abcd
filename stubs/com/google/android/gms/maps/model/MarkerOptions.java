/*
 * Stand-in for MarkerOptions of Google Maps (com.google.android.gms.maps.model): where a marker
 * goes.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {

	private LatLng position;

	public MarkerOptions position(LatLng latLng) {
		position = latLng;
		return this;
	}

	@Override
	public String toString() {
		return "marker at " + position;
	}

}
