/*
 * Static helpers that report the device language name and whether a network is connected. The
 * network check needs init to have stored a context first.
 */
package it.taldetia.gpstrip;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * Lingua del dispositivo e presenza della rete.
 */
public class Controllo {

	/**
	 * Set once by Applicazione; controllaInternet dereferences it, so init must run before that
	 * call.
	 */
	private static Context contesto;

	static void init(Context context) {
		contesto = context;
	}

	/**
	 * Il nome della lingua nella lingua stessa: "italiano", "français", "português", "español".
	 */
	public static String getLingua() {
		return Locale.getDefault().getDisplayLanguage();
	}

	/**
	 * True quando il dispositivo ha una rete connessa.
	 */
	public static boolean controllaInternet() {
		ConnectivityManager cm = (ConnectivityManager) contesto.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo rete = cm.getActiveNetworkInfo();
		return rete != null && rete.isConnected();
	}

}
