/*
 * Checks Main before any location fix: the wait text and progress bar show and the save button is
 * hidden.
 */
package it.taldetia.gpstrip;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void mostraLAttesaDelFix() {
		Main main = Prova.avvia();
		TextView attesa = main.findViewById(R.id.text_wait);
		assertEquals(View.VISIBLE, attesa.getVisibility());
		assertEquals(main.getString(R.string.wait), attesa.getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.progressBar1).getVisibility());
		// There is nothing to save without a position, so Salva stays invisible until a fix
		// arrives.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.button_salva).getVisibility());
	}

}
