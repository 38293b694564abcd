/*
 * Robolectric tests of Main once fixes arrive: which views and texts appear for GPS and network
 * fixes, and saving a point by category then updating it. They also cover accuracy warnings before
 * save and search, the distance text and arrow, and compass rotation from the orientation sensor.
 * The rest check the sensor listener across pause and resume, plus edge cases of DataBase, Calcolo
 * and Ruota.
 */
package it.taldetia.gpstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SalvaCercaTest {

	private static String testo(Main main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private static int visibile(Main main, int id) {
		return main.findViewById(id).getVisibility();
	}

	@Test
	public void ilPrimoFixMostraBussolaESalva() {
		Main main = Prova.avvia();
		Prova.fix(main, 45.0, 9.0, 12);
		assertEquals(View.INVISIBLE, visibile(main, R.id.text_wait));
		assertEquals(View.INVISIBLE, visibile(main, R.id.progressBar1));
		assertEquals(View.VISIBLE, visibile(main, R.id.button_salva));
		assertEquals(View.VISIBLE, visibile(main, R.id.imageViewBussola));
		assertEquals(View.VISIBLE, visibile(main, R.id.imageViewGps));
		// The position text is the provider label, then approssimazione, then the accuracy as a
		// float.
		assertEquals("GPS " + main.getString(R.string.approssimazione) + " 12.0", testo(main, R.id.textViewPosizione));
		View sfondo = main.findViewById(R.id.mainLayou);
		// After the first fix, the background turns into a bitmap.
		assertTrue(sfondo.getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void unFixDallaReteMostraLAntenna() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Main main = Prova.avvia();
		// la rete si ascolta dopo i primi 5 secondi
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		// A network fix with accuracy 300 swaps the GPS icon for the antenna, and the label reads
		// W/N.
		Prova.fix(main, LocationManager.NETWORK_PROVIDER, 45.0, 9.0, 300);
		assertEquals(View.VISIBLE, visibile(main, R.id.imageViewAntenna));
		assertEquals(View.INVISIBLE, visibile(main, R.id.imageViewGps));
		assertEquals("W/N " + main.getString(R.string.approssimazione) + " 300.0", testo(main, R.id.textViewPosizione));
	}

	@Test
	public void salvaScriveLaRigaEPoiLaAggiorna() {
		Main main = Prova.avvia();
		Prova.fix(main, 45.0, 9.0, 12);
		// Category 1 is car in the grid order, and the row is read back under that name.
		Prova.salva(main, 1);
		assertEquals(main.getString(R.string.punto_salvato), ShadowToast.getTextOfLatestToast());
		Locate punto = DataBase.leggi("car");
		assertEquals(45.0, punto.getLatitudine(), 0);
		assertTrue(testo(main, R.id.text_data).startsWith(main.getString(R.string.punto_salvato) + " " + punto.getDate()));
		// Standing on the saved point gives a distance of 0, shown in metres.
		assertEquals(main.getString(R.string.distanza) + " mt. 0", testo(main, R.id.text_distanza));
		assertEquals(View.VISIBLE, visibile(main, R.id.image_target));
		assertEquals(View.VISIBLE, visibile(main, R.id.image_car));

		// Saving in the same category again updates the existing row: same id, new latitude, still
		// one row.
		Prova.fix(main, 45.001, 9.0, 12);
		Prova.salva(main, 1);
		assertEquals(1, DataBase.leggi1().size());
		assertEquals(45.001, DataBase.leggi("car").getLatitudine(), 0);
		assertEquals(punto.getId(), DataBase.leggi("car").getId());

		// A different category, 5, adds a second row.
		Prova.salva(main, 5);
		assertEquals(2, DataBase.leggi1().size());
	}

	@Test
	public void conUnFixImprecisoAvvisaPrimaDellaGriglia() {
		Main main = Prova.avvia();
		// Accuracy 80 brings a warning that names it before the grid opens; accuracy 12 does not.
		Prova.fix(main, 45.0, 9.0, 80);
		main.findViewById(R.id.button_salva).performClick();
		Prova.idle();
		assertEquals(main.getString(R.string.attenzione) + " 80.0", shadowOf(Prova.dialogo()).getTitle().toString());
		Prova.premi(AlertDialog.BUTTON_POSITIVE);
		GridView griglia = ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
		assertEquals(6, griglia.getAdapter().getCount());
	}

	@Test
	public void cercaMostraLaDistanzaELaFreccia() {
		Main main = Prova.avvia();
		Prova.fix(main, 45.0, 9.0, 12);
		Prova.salva(main, 3);
		// 0.0108 degrees of latitude is about 1.2 km, which prints as km. 1.2.
		Prova.fix(main, 45.0108, 9.0, 12);

		// Cerca shows a button only for categories that have a saved point, here fungo and not
		// car.
		main.findViewById(R.id.button_cerca).performClick();
		assertEquals(View.VISIBLE, visibile(main, R.id.imageButtonFungo));
		assertEquals(View.INVISIBLE, visibile(main, R.id.imageButtonCar));
		main.findViewById(R.id.imageButtonFungo).performClick();
		Prova.idle();
		assertEquals(main.getString(R.string.distanza) + " km. 1.2", testo(main, R.id.text_distanza));
		// Picking the point shows the arrow and the fungo marker and hides the target.
		assertEquals(View.VISIBLE, visibile(main, R.id.imageView1));
		assertEquals(View.INVISIBLE, visibile(main, R.id.image_target));
		assertEquals(View.VISIBLE, visibile(main, R.id.image_fungo));
	}

	@Test
	public void conUnFixImprecisoCercaChiedeDiContinuare() {
		Main main = Prova.avvia();
		Prova.fix(main, 45.0, 9.0, 12);
		Prova.salva(main, 0);
		// 0.0045 degrees north is about 500 m; accuracy 70 makes the search ask first, and
		// positive goes on.
		Prova.fix(main, 45.0045, 9.0, 70);
		main.findViewById(R.id.button_cerca).performClick();
		main.findViewById(R.id.imageButtonCasa).performClick();
		Prova.idle();
		Prova.premi(AlertDialog.BUTTON_POSITIVE);
		assertEquals(main.getString(R.string.distanza) + " mt. 500", testo(main, R.id.text_distanza));
	}

	@Test
	public void laBussolaGiraColSensore() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class);
		// The orientation sensor is added before setup so that it already exists when Main starts.
		SensorManager sm = controller.get().getSystemService(SensorManager.class);
		Sensor orientamento = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sm).addSensor(orientamento);
		Main main = controller.setup().get();
		Prova.fix(main, 45.0, 9.0, 12);
		Prova.salva(main, 0);
		// Moving 0.01 degrees west puts the saved point due east.
		Prova.fix(main, 45.0, 8.99, 12);
		main.findViewById(R.id.button_cerca).performClick();
		main.findViewById(R.id.imageButtonCasa).performClick();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

		shadowOf(sm).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(orientamento).setValues(new float[] { 30, 0, 0 }).build());
		RotateAnimation bussola = (RotateAnimation) main.findViewById(R.id.imageViewBussola).getAnimation();
		// A heading of 30 turns the compass to 360 - 30 = 330.
		assertEquals(330f, (float) ReflectionHelpers.getField(bussola, "mToDegrees"), 0.001f);
		// casa è a est: 90 gradi meno la direzione 30
		RotateAnimation freccia = (RotateAnimation) main.findViewById(R.id.imageView1).getAnimation();
		assertEquals(60f, (float) ReflectionHelpers.getField(freccia, "mToDegrees"), 0.1f);
	}

	@Test
	public void dopoLAvvisoDiPrecisioneLaBussolaRiparte() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class);
		SensorManager sm = controller.get().getSystemService(SensorManager.class);
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		Main main = controller.setup().get();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		Prova.fix(main, 45.0, 9.0, 80);
		main.findViewById(R.id.button_salva).performClick();
		Prova.idle();
		// After the accuracy warning, pausing must unregister the sensor and resuming must
		// register it again.
		controller.pause();
		assertFalse(shadowOf(sm).hasListener(main));
		controller.resume();
		assertTrue(shadowOf(sm).hasListener(main));
	}

	@Test
	public void leggiRaddoppiaGliApici() {
		Prova.avvia();
		// leggi must double the apostrophe to keep it inside the SQL literal; the prefix l' finds
		// nothing, so the match is on the whole name.
		DataBase.writeToFile(0, 1.0, 2.0, "oggi", "l'orto", "", true);
		assertEquals(2.0, DataBase.leggi("l'orto").getLongitudine(), 0);
		assertNull(DataBase.leggi("l'"));
	}

	@Test
	public void leggi1ConLaTabellaVuota() {
		Prova.avvia();
		// An empty table gives an empty list, not null.
		assertTrue(DataBase.leggi1().isEmpty());
	}

	@Test
	public void calcoloSenzaFix() {
		// A null first location gives a distance of 0 instead of failing.
		assertEquals(0, Calcolo.getDistanza(null, new Location("gps")), 0);
	}

	@Test
	public void ruotaTornaFraZeroE360() {
		Prova.avvia();
		// 90 - 360 - 30 = -300, riportato a 60
		assertEquals(60f, Ruota.getQ(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)).setValues(new float[] { 30, 0, 0 }).build(), 90), 0.001f);
		// A heading of 400 must also come back inside 0 to 360, at 320.
		assertEquals(320f, Ruota.getQ1(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)).setValues(new float[] { 400, 0, 0 }).build(), 0), 0.001f);
	}

}
