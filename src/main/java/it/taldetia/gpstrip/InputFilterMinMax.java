/*
 * Android input filter that accepts an edit only if the resulting text parses as an integer within
 * min..max, both ends included.
 */
package it.taldetia.gpstrip;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rifiuta il tasto che porta il campo fuori da min..max, o a un testo che non è un numero.
 */
public class InputFilterMinMax implements InputFilter {

	private int min;
	private int max;

	public InputFilterMinMax(String min, String max) {
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
	}

	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// il testo come sarebbe dopo il tasto
		String testo = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		try {
			int valore = Integer.parseInt(testo);
			if (valore >= min && valore <= max) {
				return null;
			}
		} catch (NumberFormatException e) {
		}
		// Empty replaces the inserted characters with nothing, so the field keeps its old text;
		// for a deletion the source is already empty, so the deletion still goes through.
		return "";
	}

}
