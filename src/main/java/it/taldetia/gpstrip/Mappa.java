/*
 * Activity that reads lat, lon and Tipo from its intent, sets the map type, drops one marker on
 * the point and centres the camera on it at zoom 15.
 */
package it.taldetia.gpstrip;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Mostra il punto degli extra "lat" e "lon" su una mappa del tipo "Tipo": 0 normale, 1
 * satellitare, 2 terreno, 3 ibrido.
 */
public class Mappa extends Activity {

	/**
	 * Indexed by the Tipo extra, so Tipo 1 gives the satellite type; a Tipo outside 0..3 throws an
	 * index exception.
	 */
	private static final int[] TIPI = { GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE,
			GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_HYBRID };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mappetta);

		// A missing extra defaults to 0, so with no extras the point is 0, 0.
		LatLng punto = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0));
		GoogleMap mappa = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
		mappa.setMapType(TIPI[getIntent().getIntExtra("Tipo", 0)]);
		mappa.addMarker(new MarkerOptions().position(punto));
		mappa.moveCamera(CameraUpdateFactory.newLatLngZoom(punto, 15));
	}

}
