/*
 * Robolectric tests of Main at start-up. They check which help page loads for the device language
 * and how its links open outside, and that the ad text replaces the page when there is no network.
 * They also cover the prompts when GPS is off or no fix arrives within 25 seconds, the 5-second
 * delay before the network provider is heard, and the two EasyTracker log lines on stop.
 */
package it.taldetia.gpstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.ads.AdView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PartenzaTest {

	/**
	 * Turns a location provider on or off in the shadow LocationManager before Main starts.
	 */
	private static void provider(String provider, boolean acceso) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
				.setProviderEnabled(provider, acceso);
	}

	@Test
	@Config(qualifiers = "it")
	public void laGuidaNellaLinguaDelDispositivo() {
		// The it qualifier runs this test in Italian, so the Italian page is expected.
		Main main = Prova.avvia();
		WebView web = main.findViewById(R.id.webView1);
		assertEquals("https://docs.example/guida_italiano", shadowOf(web).getLastLoadedUrl());
		// With a network, the text that stands in for the page stays hidden.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.textachword).getVisibility());
		// Before any touch, the client lets the WebView load links itself.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://docs.example/a"));

		// After a touch, links are handed to an ACTION_VIEW intent instead of loading in place.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		WebViewClient client = shadowOf(web).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(web, "https://docs.example/b"));
		Intent fuori = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, fuori.getAction());
		assertEquals("https://docs.example/b", fuori.getDataString());
	}

	@Test
	public void senzaReteLaPubblicitaAlPostoDellaGuida() {
		// A null active network makes Controllo.controllaInternet return false.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		Main main = Prova.avvia();
		// With no network, the banner layout and the page hide and the fallback text shows.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.linearLayout).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.webView1).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.textachword).getVisibility());
	}

	@Test
	public void colGpsSpentoChiedeDiAttivarlo() {
		// With GPS disabled, Main opens the attivaGps prompt; positive opens location settings and
		// negative finishes Main.
		provider(LocationManager.GPS_PROVIDER, false);
		Main main = Prova.avvia();
		assertEquals(main.getString(R.string.attivaGps), shadowOf(Prova.dialogo()).getTitle().toString());
		Prova.premi(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

		// A second Main brings a fresh prompt, because the first one's prompt has already been
		// answered.
		Main altro = Prova.avvia();
		Prova.premi(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(altro.isFinishing());
	}

	@Test
	public void senzaFixAvvisaDopo25Secondi() {
		Main main = Prova.avvia();
		// Thirty seconds of simulated time runs past the 25-second no-fix limit.
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		AlertDialog dialogo = Prova.dialogo();
		assertEquals(main.getString(R.string.no_satelliti), shadowOf(dialogo).getTitle().toString());
		// With the network provider off, the message adds the attivaWireless hint and a neutral
		// button opens location settings; positive then finishes Main.
		assertEquals(main.getString(R.string.messaggio_no_satelliti) + "\n " + main.getString(R.string.attivaWireless),
				shadowOf(dialogo).getMessage().toString());
		Prova.premi(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
		Prova.premi(AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void conLaReteAccesaContinuaLasciaLApp() {
		// With the network provider on, the hint and the neutral button go away, and negative
		// keeps Main running.
		provider(LocationManager.NETWORK_PROVIDER, true);
		Main main = Prova.avvia();
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		AlertDialog dialogo = Prova.dialogo();
		assertEquals(main.getString(R.string.messaggio_no_satelliti), shadowOf(dialogo).getMessage().toString());
		assertEquals(View.GONE, dialogo.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		Prova.premi(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
	}

	@Test
	public void unFixAnnullaLAvviso() {
		Main main = Prova.avvia();
		Prova.fix(main, 45.0, 9.0, 12);
		// Once a fix arrives, the timer never raises a dialog, even a minute later.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void chiEsceNeiPrimi5SecondiNonAscoltaDaFermo() {
		provider(LocationManager.NETWORK_PROVIDER, true);
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		ShadowLocationManager posizione = shadowOf(controller.get().getSystemService(LocationManager.class));
		// Stopping within the first 5 seconds must cancel the delayed network listener, so none is
		// registered once that time has passed.
		controller.pause().stop();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(posizione.getLocationUpdateListeners().isEmpty());

		// Resuming starts a new 5-second wait: no listener at once, and exactly one network
		// listener after it.
		controller.restart().resume();
		assertTrue(posizione.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(1, posizione.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
	}

	@Test
	public void pubblicitaEStatisticheNonFermanoLApp() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		ViewGroup banner = controller.get().findViewById(R.id.linearLayout);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		controller.pause().stop();
		// The test expects two lines under the EasyTracker tag by the time Main stops.
		assertEquals(2, ShadowLog.getLogsForTag("EasyTracker").size());
	}

	@Test
	public void laGuidaPerOgniLingua() {
		// The default locale is shared by the whole process, so finally restores it for the other
		// tests.
		Locale prima = Locale.getDefault();
		try {
			// Each listed language gets its own page; any other language, here German, gets the
			// fallback page.
			String[][] casi = { { "it", "https://docs.example/guida_italiano" }, { "fr", "http://docs.example/guida_francese" },
					{ "pt", "http://docs.example/guida_portoghese" }, { "es", "http://docs.example/guida_spagnolo" },
					{ "de", "https://docs.example/guida_inglese" } };
			for (String[] caso : casi) {
				Locale.setDefault(new Locale(caso[0]));
				assertEquals(caso[1], GestioneWeb.indirizzoWeb());
			}
		} finally {
			Locale.setDefault(prima);
		}
	}

}
