/*
 * Stand-in for MapFragment of Google Maps (com.google.android.gms.maps), whose renderer cannot
 * run here: an empty view, and a GoogleMap stand-in that logs what it is asked.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

	private final GoogleMap mappa = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(getActivity());
	}

	/**
	 * Never null, unlike the library's before the map is ready.
	 */
	public GoogleMap getMap() {
		return mappa;
	}

}
