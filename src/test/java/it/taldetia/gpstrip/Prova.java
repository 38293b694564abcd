/*
 * Shared helpers that drive Main the way the user and the system would. They start Main, push a
 * location into the shadow LocationManager, run pending main-thread work, and press dialog buttons
 * or grid cells. Each step idles the main looper so the next assertion sees its effects.
 */
package it.taldetia.gpstrip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Quel che fa l'host nei test: avvia Main, fa da GPS, preme i bottoni dei dialoghi.
 */
final class Prova {

	static Main avvia() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	static void fix(Activity main, String provider, double lat, double lon, float accuracy) {
		Location fix = new Location(provider);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setAccuracy(accuracy);
		fix.setTime(System.currentTimeMillis());
		shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(fix);
		idle();
	}

	static void fix(Activity main, double lat, double lon, float accuracy) {
		// Most tests want a GPS fix; network fixes pass their provider explicitly.
		fix(main, LocationManager.GPS_PROVIDER, lat, lon, accuracy);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialogo() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void premi(int bottone) {
		dialogo().getButton(bottone).performClick();
		idle();
	}

	/** Salva la posizione attuale nella categoria della griglia (0 casa ... 5 sdraio). */
	static void salva(Main main, int categoria) {
		// Expects the grid to open at once, which holds for accurate fixes; after the cell click,
		// the positive button of the dialog that follows confirms the save.
		main.findViewById(R.id.button_salva).performClick();
		idle();
		scegli(categoria);
		premi(AlertDialog.BUTTON_POSITIVE);
	}

	/** Sceglie una categoria nella griglia aperta. */
	static void scegli(int categoria) {
		Dialog griglia = ShadowDialog.getLatestDialog();
		GridView gridview = griglia.findViewById(R.id.gridview);
		gridview.performItemClick(null, categoria, categoria);
		idle();
	}

}
