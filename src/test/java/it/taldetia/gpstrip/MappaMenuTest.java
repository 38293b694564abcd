/*
 * Robolectric tests of Main's map launcher and options menu. They cover the map type choice and
 * the map calls seen in the log, the background colour, and sending the position only after a fix.
 * They also cover recommending the app and how ScegliSpedizione builds a separate intent for each
 * app found. The helpers register fake text-sharing apps and build the menu the way the window
 * does.
 */
package it.taldetia.gpstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.view.Menu;
import android.view.Window;

import com.android.internal.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MappaMenuTest {

	/** Le app che rispondono a un invio di testo. */
	private static void app(String... pacchetti) {
		// Registers each package as able to receive a plain-text send, so a package manager query
		// for that intent finds it.
		for (String pacchetto : pacchetti) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = pacchetto;
			info.activityInfo.name = pacchetto + ".Invia";
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
					.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
		}
	}

	/** Il menu come lo costruisce la finestra di Android. */
	private static Menu menu(Main main) {
		Menu menu = new MenuBuilder(main);
		// Create and then prepare, as the window calls them; items enabled or disabled in prepare
		// are only correct after the second call.
		main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		main.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		return menu;
	}

	private static void voce(Main main, int id) {
		main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu(main).findItem(id));
		// A menu action may post work, so idling lets it finish before the test asserts.
		Prova.idle();
	}

	private static List<String> mappa() {
		List<String> messaggi = new ArrayList<String>();
		// Calls on the map appear as log lines under the GoogleMap tag; this collects their
		// messages in order.
		for (ShadowLog.LogItem riga : ShadowLog.getLogsForTag("GoogleMap")) {
			messaggi.add(riga.msg);
		}
		return messaggi;
	}

	@Test
	public void laMappaDelPuntoSalvato() {
		Main main = Prova.avvia();
		Prova.fix(main, 45.5, 9.25, 12);
		// Category 2 is farmacia in the grid order.
		Prova.salva(main, 2);
		main.findViewById(R.id.imageButtonMappa).performClick();
		// Dialog item 1 becomes Tipo 1, which Mappa maps to MAP_TYPE_SATELLITE; that constant's
		// value 2 shows in the log.
		shadowOf(Prova.dialogo()).clickOnItem(1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Mappa.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("Tipo", -1));

		Robolectric.buildActivity(Mappa.class, intent).setup();
		assertEquals("setMapType 2", mappa().get(0));
		assertEquals("addMarker marker at 45.5,9.25", mappa().get(1));
		// Zoom 15 is the level Mappa hard-codes.
		assertEquals("moveCamera 45.5,9.25 zoom 15.0", mappa().get(2));
	}

	@Test
	public void loSfondoColColoreScelto() {
		Main main = Prova.avvia();
		voce(main, R.id.itemBack);
		// Colour item 0 paints the layout plain red.
		shadowOf(Prova.dialogo()).clickOnItem(0);
		assertEquals(Color.RED, ((ColorDrawable) main.findViewById(R.id.mainLayou).getBackground()).getColor());

		// After a fix the background becomes a bitmap, and its drawing history must still include
		// the red fill.
		Prova.fix(main, 45.0, 9.0, 12);
		BitmapDrawable sfondo = (BitmapDrawable) main.findViewById(R.id.mainLayou).getBackground();
		assertTrue(shadowOf(sfondo.getBitmap()).getDescription().contains("draw color " + Color.RED));
	}

	@Test
	public void inviaLaPosizioneSoloDopoIlFix() {
		app("com.android.email");
		Main main = Prova.avvia();
		// With no fix there is no position to send, so the item starts disabled.
		assertFalse(menu(main).findItem(R.id.itemInviaPosizione).isEnabled());

		Prova.fix(main, 45.5, 9.25, 12);
		assertTrue(menu(main).findItem(R.id.itemInviaPosizione).isEnabled());
		voce(main, R.id.itemInviaPosizione);
		Intent scelta = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, scelta.getAction());
		assertEquals(main.getString(R.string.invia_posizione), scelta.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = scelta.getParcelableExtra(Intent.EXTRA_INTENT);
		// The text is the mia_posizione label followed by latitude and longitude, each after a
		// newline and a space.
		assertEquals(main.getString(R.string.mia_posizione) + ": \n " + main.getString(R.string.latitudine) + " 45.5\n "
				+ main.getString(R.string.longitudine) + " 9.25", mail.getStringExtra(Intent.EXTRA_TEXT));
		// With only one app registered, the inner intent is pinned to its package.
		assertEquals("com.android.email", mail.getPackage());
	}

	@Test
	public void consigliaLApp() {
		Main main = Prova.avvia();
		voce(main, R.id.itemConsiglia);
		Intent scelta = shadowOf(main).getNextStartedActivity();
		Intent mail = scelta.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(main.getString(R.string.ti_consiglio) + ":\n " + main.getString(R.string.indirizzoWeb),
				mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(main.getString(R.string.scarica) + " " + main.getString(R.string.app_name),
				mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// message/rfc822 is the mail message type, so only mail apps should answer.
		assertEquals("message/rfc822", mail.getType());
	}

	@Test
	public void ogniAppHaIlSuoInvio() {
		app("com.android.mms", "com.google.android.gm", "com.example.chat");
		Intent scelta = new ScegliSpedizione(RuntimeEnvironment.getApplication()).scegli(1.5, 2.5, 1);
		// Only two of the three packages come back as extra chooser entries, and the base intent
		// stays unpinned.
		Parcelable[] altre = scelta.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
		assertEquals(2, altre.length);
		Intent mms = (Intent) altre[0];
		Intent gmail = (Intent) altre[1];
		assertEquals("com.android.mms", mms.getComponent().getPackageName());
		// The first entry stays plain text with no subject; the second is sent as mail with the
		// mia_posizione subject.
		assertEquals("text/plain", mms.getType());
		assertTrue(mms.getStringExtra(Intent.EXTRA_TEXT).contains("1.5"));
		assertNull(mms.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("com.google.android.gm", gmail.getComponent().getPackageName());
		assertEquals("message/rfc822", gmail.getType());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mia_posizione),
				gmail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertNull(((Intent) scelta.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
	}

}
