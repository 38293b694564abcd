/*
 * Robolectric tests of the Coordinate screen, opened either from Main after saving a home point or
 * directly with from, latitudine and longitudine extras. They cover decimal and
 * degree-minute-second entry, the hemisphere buttons and clamping to 90 and 180. They also check
 * when Salva is enabled, the digit filters, and that saving writes back to DataBase and changes
 * Main's distance.
 */
package it.taldetia.gpstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CoordinateTest {

	/**
	 * setText runs the field's filters and text watchers, as typing would.
	 */
	private static void scrivi(Coordinate coordinate, int id, String testo) {
		((EditText) coordinate.findViewById(id)).setText(testo);
	}

	private static String testo(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Main con un punto "casa" salvato a 45, 9, e Coordinate aperto sul punto. */
	private static Coordinate apri(ActivityController<Main> controller) {
		Main main = controller.setup().get();
		Prova.fix(main, 45.0, 9.0, 12);
		Prova.salva(main, 0);
		// Clicking the home icon makes Main start Coordinate; the test replays that captured
		// intent to build the screen.
		main.findViewById(R.id.image_home).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(Coordinate.class, intent).setup().get();
	}

	@Test
	public void modificaInGradiPrimiSecondi() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class);
		Coordinate coordinate = apri(controller);
		// Decimal mode shows eight decimals, while the longitude degrees field already holds the
		// integer part 9.
		assertEquals("45.00000000", testo(coordinate, R.id.editTextLatitudine));
		assertEquals("9", testo(coordinate, R.id.editTextLongGradi));

		((RadioButton) coordinate.findViewById(R.id.radio1Coord)).setChecked(true);
		// Choosing degree mode swaps which set of fields is visible.
		assertEquals(View.VISIBLE, coordinate.findViewById(R.id.editTextLatSec).getVisibility());
		assertEquals(View.INVISIBLE, coordinate.findViewById(R.id.editTextLatitudine).getVisibility());
		scrivi(coordinate, R.id.editTextLatGrad, "45");
		scrivi(coordinate, R.id.editTextLatMin, "30");
		scrivi(coordinate, R.id.editTextLatSec, "36");
		scrivi(coordinate, R.id.editTextLongGradi, "9");
		scrivi(coordinate, R.id.editTextLongMin, "15");
		scrivi(coordinate, R.id.editTextLongSec, "0");
		((RadioButton) coordinate.findViewById(R.id.radio1NS)).setChecked(true);
		((RadioButton) coordinate.findViewById(R.id.radio1EW)).setChecked(true);
		scrivi(coordinate, R.id.editTextDescr, "parcheggio");
		coordinate.findViewById(R.id.buttonCoordSalva).performClick();

		assertTrue(coordinate.isFinishing());
		Locate punto = DataBase.leggi("home");
		// 45 + 30/60 + 36/3600 = 45.51 and 9 + 15/60 = 9.25; with radio1NS and radio1EW checked,
		// both values are stored negative.
		assertEquals(-45.51, punto.getLatitudine(), 1e-9);
		assertEquals(-9.25, punto.getLongitudine(), 1e-9);
		assertEquals("parcheggio", punto.getNote());
		// Still one row: the edit updated the home point in place instead of inserting a new one.
		assertEquals(1, DataBase.leggi1().size());

		// After pause and resume, Main must show the edited point: from 45, 9 to -45.51, -9.25 is
		// roughly 10,200 km, so the text starts with km. 1.
		Main main = controller.pause().resume().get();
		assertTrue(testo(main, R.id.text_distanza).startsWith(main.getString(R.string.distanza) + " km. 1"));
	}

	@Test
	public void unPuntoASudOvestSiMostraInPositivo() {
		// Negative coordinates come in, so the screen must check the south and west buttons and
		// show the magnitudes.
		Intent intent = new Intent().putExtra("from", 1).putExtra("latitudine", -45.75).putExtra("longitudine", -9.5);
		Coordinate coordinate = Robolectric.buildActivity(Coordinate.class, intent).setup().get();
		assertTrue(((RadioButton) coordinate.findViewById(R.id.radio1NS)).isChecked());
		assertTrue(((RadioButton) coordinate.findViewById(R.id.radio1EW)).isChecked());
		assertEquals("45.75000000", testo(coordinate, R.id.editTextLatitudine));
		// 0.75 of a degree is 45 minutes and 0.5 is 30, so the degree fields are filled even while
		// decimal mode is shown.
		assertEquals("45", testo(coordinate, R.id.editTextLatMin));
		assertEquals("30", testo(coordinate, R.id.editTextLongMin));
	}

	@Test
	public void salvaSiSpegneColCampoVuoto() {
		Intent intent = new Intent().putExtra("from", 1).putExtra("latitudine", 45.0).putExtra("longitudine", 9.0);
		Coordinate coordinate = Robolectric.buildActivity(Coordinate.class, intent).setup().get();
		View salva = coordinate.findViewById(R.id.buttonCoordSalva);
		// An empty coordinate field turns Salva off.
		scrivi(coordinate, R.id.editTextLongitudine, "");
		assertFalse(salva.isEnabled());
		// la nota non riaccende Salva col campo vuoto
		scrivi(coordinate, R.id.editTextDescr, "nota");
		assertFalse(salva.isEnabled());
		scrivi(coordinate, R.id.editTextLongitudine, "9");
		assertTrue(salva.isEnabled());

		((RadioButton) coordinate.findViewById(R.id.radio1Coord)).setChecked(true);
		// The same rule holds in degree mode for every visible field, seconds included.
		scrivi(coordinate, R.id.editTextLatSec, "");
		assertFalse(salva.isEnabled());
		scrivi(coordinate, R.id.editTextDescr, "nota bis");
		assertFalse(salva.isEnabled());
		scrivi(coordinate, R.id.editTextLatSec, "1");
		assertTrue(salva.isEnabled());
	}

	@Test
	public void ilPuntoPerPrimoNonFermaLaSchermata() {
		Intent intent = new Intent().putExtra("from", 1).putExtra("latitudine", 45.0).putExtra("longitudine", 9.0);
		Coordinate coordinate = Robolectric.buildActivity(Coordinate.class, intent).setup().get();
		View salva = coordinate.findViewById(R.id.buttonCoordSalva);
		// A lone dot is not a number yet; the screen must survive it and keep Salva off until
		// digits follow.
		scrivi(coordinate, R.id.editTextLatitudine, ".");
		assertFalse(salva.isEnabled());
		scrivi(coordinate, R.id.editTextLatitudine, ".5");
		scrivi(coordinate, R.id.editTextLongitudine, ".");
		assertFalse(salva.isEnabled());
		((EditText) coordinate.findViewById(R.id.editTextLongitudine)).getText().append("25");
		salva.performClick();
		assertTrue(coordinate.isFinishing());
	}

	@Test
	public void oltre90E180SiTornaAlLimite() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class);
		Coordinate coordinate = apri(controller);
		// Values past the range are replaced by the limit, written as 90.0 and 180.0.
		scrivi(coordinate, R.id.editTextLatitudine, "95");
		scrivi(coordinate, R.id.editTextLongitudine, "200");
		assertEquals("90.0", testo(coordinate, R.id.editTextLatitudine));
		assertEquals("180.0", testo(coordinate, R.id.editTextLongitudine));

		// Cancelling leaves the stored home latitude at 45, so the clamped values only ever lived
		// on screen.
		coordinate.findViewById(R.id.buttonAnnulla).performClick();
		assertTrue(coordinate.isFinishing());
		assertEquals(45.0, DataBase.leggi("home").getLatitudine(), 0);
	}

	@Test
	public void iGradiRifiutanoIlTastoFuoriScala() {
		Intent intent = new Intent().putExtra("from", 1).putExtra("latitudine", 8.0).putExtra("longitudine", 17.0);
		Coordinate coordinate = Robolectric.buildActivity(Coordinate.class, intent).setup().get();
		((RadioButton) coordinate.findViewById(R.id.radio1Coord)).setChecked(true);
		// Latitude 8 seeds the degrees field with 8, so typing 9 makes 89; another 1 would give
		// 891, which is out of range, so it is refused.
		EditText gradi = coordinate.findViewById(R.id.editTextLatGrad);
		gradi.getText().append("9");
		assertEquals("89", gradi.getText().toString());
		gradi.getText().append("1");
		assertEquals("89", gradi.getText().toString());
		EditText gradiLong = coordinate.findViewById(R.id.editTextLongGradi);
		// 17 plus a typed 9 is 179; a letter fails the integer parse and is dropped.
		gradiLong.getText().append("9");
		assertEquals("179", gradiLong.getText().toString());
		gradiLong.getText().append("x");
		assertEquals("179", gradiLong.getText().toString());
		EditText primi = coordinate.findViewById(R.id.editTextLatMin);
		// Appending 60 to 0 gives 060, which parses as 60 minutes and is refused, so the field
		// keeps 0.
		primi.getText().append("60");
		assertEquals("0", primi.getText().toString());
	}

}
