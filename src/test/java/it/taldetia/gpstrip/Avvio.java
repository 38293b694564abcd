/*
 * Robolectric test that boots Main and can feed it one GPS location built from the lat and lon
 * system properties. It then drains the main looper and prints every visible text on screen by
 * walking the view tree.
 */
package it.taldetia.gpstrip;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Avvia l'app come Android: Main con il suo manifest e le sue risorse. Con -Dlat e -Dlon fa da
 * GPS con un fix a quelle coordinate. Stampa i testi che lo schermo mostra.
 * mvn -q test -Dtest=Avvio -Dlat=45.4642 -Dlon=9.19
 */
@RunWith(RobolectricTestRunner.class)
public class Avvio {

	@Test
	public void avvia() {
		// setup runs Main through create, start and resume, so it is in the foreground before the
		// fix is sent.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		String lat = System.getProperty("lat");
		String lon = System.getProperty("lon");
		if (lat != null && lon != null) {
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(Double.parseDouble(lat));
			fix.setLongitude(Double.parseDouble(lon));
			fix.setAccuracy(10);
			fix.setTime(System.currentTimeMillis());
			shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(fix);
		}
		// Runs the queued main-thread work so the screen reflects the fix before printing.
		shadowOf(Looper.getMainLooper()).idle();
		stampa(main.getWindow().getDecorView());
	}

	private void stampa(View view) {
		// A hidden group ends the walk here, so none of its children print.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				stampa(((ViewGroup) view).getChildAt(i));
			}
		}
	}

}
