/*
 * Screen for editing a stored location's coordinates, either as decimal degrees or as degrees,
 * minutes and seconds, with the sign held separately in N/S and E/W radio groups. When started
 * with extra "from" equal to 1, it fills both forms from the intent's latitude and longitude. Text
 * watchers on every field re-run a completeness check that enables Save only when the form on
 * screen is filled in. The format radio group swaps which set of fields is visible. Save rebuilds
 * decimal values from the visible form, applies the hemisphere sign, updates the row through
 * DataBase.writeToFile and closes the screen.
 */
package it.taldetia.gpstrip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Locale;

public class Coordinate extends Activity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

	/**
	 * Holds magnitudes while editing, because the sign lives in the hemisphere buttons; null until
	 * filled from the intent or parsed at save time.
	 */
	private Double latitudine = null;
	private Double longitudine = null;
	private EditText editTextLatitudine;
	private EditText editTextLongitudine;
	private EditText editTextLatGrad;
	private EditText editTextLatMin;
	private EditText editTextLatSec;
	private EditText editTextLongGrad;
	private EditText editTextLongMin;
	private EditText editTextLongSec;
	private TextView txtLatGrad;
	private TextView txtLatMin;
	private TextView txtLatSec;
	private TextView txtLongGrad;
	private TextView txtLongMin;
	private TextView txtLongSec;
	private EditText editTextDescr;
	private RadioGroup radioGroupNS;
	private RadioGroup radioGroupEW;
	private RadioGroup radioGroupCoordinate;
	private Button buttonCoordSalva;
	private Button buttonCoordAnnulla;
	/**
	 * Kept so the map Intent can be built inside the dialog listener, where this would refer to
	 * the listener.
	 */
	private Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coordinate);

		editTextLatitudine = (EditText) findViewById(R.id.editTextLatitudine);
		editTextLongitudine = (EditText) findViewById(R.id.editTextLongitudine);
		editTextLatGrad = (EditText) findViewById(R.id.editTextLatGrad);
		txtLatGrad = (TextView) findViewById(R.id.textViewGradi);
		editTextLatMin = (EditText) findViewById(R.id.editTextLatMin);
		txtLatMin = (TextView) findViewById(R.id.textViewMin);
		editTextLatSec = (EditText) findViewById(R.id.editTextLatSec);
		txtLatSec = (TextView) findViewById(R.id.textViewSec);
		editTextLongGrad = (EditText) findViewById(R.id.editTextLongGradi);
		txtLongGrad = (TextView) findViewById(R.id.TextViewLongGradi);
		editTextLongMin = (EditText) findViewById(R.id.editTextLongMin);
		txtLongMin = (TextView) findViewById(R.id.TextViewLongMin);
		editTextLongSec = (EditText) findViewById(R.id.editTextLongSec);
		txtLongSec = (TextView) findViewById(R.id.TextViewLongSec);
		editTextDescr = (EditText) findViewById(R.id.editTextDescr);
		// Only a start with from equal to 1 fills the fields; otherwise every field starts empty
		// and both coordinates stay null. The fill runs before any watcher is attached and before
		// buttonCoordSalva is looked up, so these setText calls trigger no check.
		if (getIntent().getIntExtra("from", 0) == 1) {
			// A negative latitude is shown as its magnitude, with the second N/S button checked to
			// carry the sign.
			if (getIntent().getDoubleExtra("latitudine", 0) < 0) {
				latitudine = getIntent().getDoubleExtra("latitudine", 0) * (-1);
				RadioButton rbS = (RadioButton) findViewById(R.id.radio1NS);
				rbS.setChecked(true);
			} else {
				latitudine = getIntent().getDoubleExtra("latitudine", 0);
			}
			// A negative longitude is shown the same way, with the second E/W button checked.
			if (getIntent().getDoubleExtra("longitudine", 0) < 0) {
				longitudine = getIntent().getDoubleExtra("longitudine", 0) * (-1);
				RadioButton rbW = (RadioButton) findViewById(R.id.radio1EW);
				rbW.setChecked(true);
			} else {
				longitudine = getIntent().getDoubleExtra("longitudine", 0);
			}
			editTextDescr.setText(getIntent().getStringExtra("precisione"));
			editTextLatitudine.setText(String.format(Locale.ENGLISH, "%.8f", latitudine));
			editTextLongitudine.setText(String.format(Locale.ENGLISH, "%.8f", longitudine));
			// The magnitude is split into whole degrees, minutes and seconds, each truncated
			// toward zero. Example: 12.75 gives 12, then 0.75 × 60 = 45 minutes, then 0 seconds.
			// Fractions of a second are dropped.
			Double valore = getIntent().getDoubleExtra("latitudine", 0);
			if (valore < 0) {
				valore = valore * (-1);
			}

			Double appo;

			editTextLatGrad.setText("" + valore.intValue());
			appo = (valore - valore.intValue()) * 60;
			editTextLatMin.setText("" + appo.intValue());
			appo = (appo - appo.intValue()) * 60;
			editTextLatSec.setText("" + appo.intValue());
			valore = getIntent().getDoubleExtra("longitudine", 0);
			if (valore < 0) {
				valore = valore * (-1);
			}
			editTextLongGrad.setText("" + valore.intValue());
			appo = (valore - valore.intValue()) * 60;
			editTextLongMin.setText("" + appo.intValue());
			appo = (appo - appo.intValue()) * 60;
			editTextLongSec.setText("" + appo.intValue());
		}

		// Editing the note re-runs the check of the coordinate fields that are shown.
		editTextDescr.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				if (editTextLatitudine.getVisibility() == View.VISIBLE) {
					controllaCoordDec();
				} else {
					controllaCoordSes();
				}
			}
		});

		editTextLongitudine.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This runs before the clamp in afterTextChanged, so the check sees the text as
				// typed; the clamp's own setText triggers it again.
				controllaCoordDec();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Values above 180 are replaced with "180.0". That setText fires this watcher again,
			// which then sees 180 and leaves it. An empty field or a lone "." is not a number yet.
			public void afterTextChanged(Editable s) {
				if (!s.toString().matches("\\.?")) {
					if (Double.parseDouble(editTextLongitudine.getText().toString()) > 180) {
						editTextLongitudine.setText("180.0");
					}
				}
			}
		});

		editTextLatitudine.requestFocus();

		editTextLatitudine.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// As for longitude, the check runs before the 90 clamp, and the clamp's setText
				// triggers it again.
				controllaCoordDec();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Values above 90 are replaced with "90.0". The re-entrant call stops because 90 is
			// not above 90. An empty field or a lone "." is not a number yet.
			public void afterTextChanged(Editable s) {
				if (!s.toString().matches("\\.?")) {
					if (Double.parseDouble(editTextLatitudine.getText().toString()) > 90) {
						editTextLatitudine.setText("90.0");
					}
				}
			}
		});

		// Each of the six degree, minute and second watchers runs the same check over all six
		// fields, so a single empty field keeps Save disabled.
		editTextLatGrad.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				controllaCoordSes();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		editTextLatMin.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				controllaCoordSes();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		editTextLatSec.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				controllaCoordSes();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		editTextLongGrad.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				controllaCoordSes();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		editTextLongMin.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				controllaCoordSes();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		editTextLongSec.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				controllaCoordSes();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		buttonCoordSalva = (Button) findViewById(R.id.buttonCoordSalva);
		buttonCoordSalva.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The visible form is the source of truth. Decimal fields are parsed directly,
				// while DMS fields are combined as degrees + minutes/60 + seconds/3600; for
				// example, 12, 45 and 0 give 12.75.
				if (editTextLatitudine.getVisibility() == View.VISIBLE) {
					latitudine = Double.parseDouble(editTextLatitudine.getText().toString());
					longitudine = Double.parseDouble(editTextLongitudine.getText().toString());
				} else {
					latitudine = Double.parseDouble(editTextLatGrad.getText().toString())
							+ Double.parseDouble(editTextLatMin.getText().toString()) / 60
							+ Double.parseDouble(editTextLatSec.getText().toString()) / 60 / 60;
					longitudine = Double.parseDouble(editTextLongGrad.getText().toString())
							+ Double.parseDouble(editTextLongMin.getText().toString()) / 60
							+ Double.parseDouble(editTextLongSec.getText().toString()) / 60 / 60;
				}
				// Any checked button other than the first of each group, including none checked
				// (id -1), makes the value negative. The groups are looked up later in onCreate,
				// before any click can arrive.
				if (radioGroupNS.getCheckedRadioButtonId() != R.id.radio0NS) {
					latitudine = latitudine * (-1);
				}
				if (radioGroupEW.getCheckedRadioButtonId() != R.id.radio0EW) {
					longitudine = longitudine * (-1);
				}
				// Both values were just assigned from parsed numbers, so the write goes ahead
				// whenever parsing succeeded. The row id, date and type come back from the intent
				// unchanged, and the note comes from the text field.
				if (latitudine != null && longitudine != null) {
					int _id = getIntent().getIntExtra("_id", 0);
					String data_dest = getIntent().getStringExtra("data_dest");
					String scelta = getIntent().getStringExtra("scelta");
					String precisione = editTextDescr.getText().toString();
					// Passing false selects an update of the row whose ID equals _id rather than
					// an insert; _id is 0 if the intent lacks it.
					DataBase.writeToFile(_id, latitudine, longitudine, data_dest, scelta, precisione, false);

					finish();
				}
			}
		});

		buttonCoordAnnulla = (Button) findViewById(R.id.buttonAnnulla);
		buttonCoordAnnulla.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		radioGroupNS = (RadioGroup) findViewById(R.id.radioGroupNS);
		radioGroupEW = (RadioGroup) findViewById(R.id.radioGroupEW);
		// Only the format group gets a listener; the hemisphere groups are read only when Save is
		// pressed.
		radioGroupCoordinate = (RadioGroup) findViewById(R.id.radioGroupCoordinate);
		radioGroupCoordinate.setOnCheckedChangeListener(this);
	}

	/**
	 * Save is enabled only when both decimal fields hold a number: neither empty nor a lone ".".
	 */
	private void controllaCoordDec() {
		if (editTextLatitudine.getText().toString().matches("\\.?")) {
			buttonCoordSalva.setEnabled(false);
		} else if (editTextLongitudine.getText().toString().matches("\\.?")) {
			buttonCoordSalva.setEnabled(false);
		} else {
			buttonCoordSalva.setEnabled(true);
		}
	}

	/**
	 * Save is enabled only when all six DMS fields are non-empty. Numeric ranges are left to the
	 * input filters installed in coordSes.
	 */
	private void controllaCoordSes() {
		if (editTextLatGrad.getText().toString().equals("")) {
			buttonCoordSalva.setEnabled(false);
		} else if (editTextLatMin.getText().toString().equals("")) {
			buttonCoordSalva.setEnabled(false);
		} else if (editTextLatSec.getText().toString().equals("")) {
			buttonCoordSalva.setEnabled(false);
		} else if (editTextLongGrad.getText().toString().equals("")) {
			buttonCoordSalva.setEnabled(false);
		} else if (editTextLongMin.getText().toString().equals("")) {
			buttonCoordSalva.setEnabled(false);
		} else if (editTextLongSec.getText().toString().equals("")) {
			buttonCoordSalva.setEnabled(false);
		} else {
			buttonCoordSalva.setEnabled(true);
		}
	}

	/**
	 * Switches to decimal entry. Save is disabled and then re-evaluated against the decimal
	 * fields, which keep whatever text they had. The DMS fields become INVISIBLE, so they still
	 * take up space in the layout.
	 */
	private void coordDec() {
		buttonCoordSalva.setEnabled(false);
		controllaCoordDec();
		editTextLatitudine.setVisibility(View.VISIBLE);
		editTextLongitudine.setVisibility(View.VISIBLE);
		editTextLatGrad.setVisibility(View.INVISIBLE);
		txtLatGrad.setVisibility(View.INVISIBLE);
		editTextLatMin.setVisibility(View.INVISIBLE);
		txtLatMin.setVisibility(View.INVISIBLE);
		editTextLatSec.setVisibility(View.INVISIBLE);
		txtLatSec.setVisibility(View.INVISIBLE);
		editTextLongGrad.setVisibility(View.INVISIBLE);
		txtLongGrad.setVisibility(View.INVISIBLE);
		editTextLongMin.setVisibility(View.INVISIBLE);
		txtLongMin.setVisibility(View.INVISIBLE);
		editTextLongSec.setVisibility(View.INVISIBLE);
		txtLongSec.setVisibility(View.INVISIBLE);
	}

	/**
	 * Switches to DMS entry. It chains focus-down from the note through the six fields and
	 * re-evaluates Save against them. It then replaces each field's filters with an
	 * InputFilterMinMax: bounds 0–89 for latitude degrees, 0–179 for longitude degrees, and 0–59
	 * for minutes and seconds.
	 */
	private void coordSes() {
		editTextDescr.setNextFocusDownId(R.id.editTextLatGrad);
		editTextLatGrad.setNextFocusDownId(R.id.editTextLatMin);
		editTextLatMin.setNextFocusDownId(R.id.editTextLatSec);
		editTextLatSec.setNextFocusDownId(R.id.editTextLongGradi);
		editTextLongGrad.setNextFocusDownId(R.id.editTextLongMin);
		editTextLongMin.setNextFocusDownId(R.id.editTextLongSec);

		buttonCoordSalva.setEnabled(false);
		controllaCoordSes();

		editTextLatGrad.setFilters(new InputFilter[] { new InputFilterMinMax("0", "89") });
		editTextLatMin.setFilters(new InputFilter[] { new InputFilterMinMax("0", "59") });
		editTextLatSec.setFilters(new InputFilter[] { new InputFilterMinMax("0", "59") });
		editTextLongGrad.setFilters(new InputFilter[] { new InputFilterMinMax("0", "179") });
		editTextLongMin.setFilters(new InputFilter[] { new InputFilterMinMax("0", "59") });
		editTextLongSec.setFilters(new InputFilter[] { new InputFilterMinMax("0", "59") });
		editTextLatitudine.setVisibility(View.INVISIBLE);
		editTextLongitudine.setVisibility(View.INVISIBLE);
		editTextLatGrad.setVisibility(View.VISIBLE);
		txtLatGrad.setVisibility(View.VISIBLE);
		editTextLatMin.setVisibility(View.VISIBLE);
		txtLatMin.setVisibility(View.VISIBLE);
		editTextLatSec.setVisibility(View.VISIBLE);
		txtLatSec.setVisibility(View.VISIBLE);
		editTextLongGrad.setVisibility(View.VISIBLE);
		txtLongGrad.setVisibility(View.VISIBLE);
		editTextLongMin.setVisibility(View.VISIBLE);
		txtLongMin.setVisibility(View.VISIBLE);
		editTextLongSec.setVisibility(View.VISIBLE);
		txtLongSec.setVisibility(View.VISIBLE);
	}

	/**
	 * The buttons register their own anonymous listeners; this interface method does nothing.
	 */
	public void onClick(View v) {
	}

	/**
	 * Any other id, such as -1 when the group is cleared, leaves the current form as it is.
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radio0Coord) {
			coordDec();
		} else if (checkedId == R.id.radio1Coord) {
			coordSes();
		}
	}

	// Menu Mappe
	private void showDialog() {
		final CharSequence[] items = {getString(R.string.normale),
				getString(R.string.satellitare), getString(R.string.terreno),
				getString(R.string.ibrido)};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getText(R.string.segliMappa));
		builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}

		});

		// A checked index of -1 means no item starts selected.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				Intent mappa = new Intent(context, Mappa.class);
				mappa.putExtra("lat", latitudine);
				mappa.putExtra("lon", longitudine);
				// Tipo follows list position: 0 for R.string.normale, 1 satellitare, 2 terreno, 3
				// ibrido. Items are matched by comparing their label text.
				mappa.putExtra("Tipo", 0);
				if (getString(R.string.normale).equals(items[item])) {
					mappa.putExtra("Tipo", 0);
					startActivity(mappa);
				} else if (getString(R.string.satellitare).equals(items[item])) {
					mappa.putExtra("Tipo", 1);
					startActivity(mappa);
				} else if (getString(R.string.terreno).equals(items[item])) {
					mappa.putExtra("Tipo", 2);
					startActivity(mappa);
				} else if (getString(R.string.ibrido).equals(items[item])) {
					mappa.putExtra("Tipo", 3);
					startActivity(mappa);
				}

			}
		});
		builder.show();
	}

}
