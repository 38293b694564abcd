package it.taldetia.gpstrip;

import android.hardware.SensorEvent;

public class Ruota {

	private static Float q1;
	private static Float q;
	
	public Ruota() {
	}

	public static float getQ(SensorEvent event, double ang) {
		// Example: ang 90, heading 30 gives -300, wrapped to 60. As many 360 steps are added as
		// bring it to 0 or above: ang 10, heading 350 gives -700, wrapped to 20.
		q = (float) (ang - 360 - event.values[0]);
		while (q < 0) {
			q = q + 360f;
		}
		if (q > 360) {
			q = q - 360f;
		}
		return q;
	}
	
	public static float getQ1(SensorEvent event, double ang) {
		q1 = 360 - event.values[0];
		if (q1 < 0) {
			q1 = q1 + 360f;
		}
		if (q1 > 360) {
			q1 = q1 - 360f;
		}
		return q1;
	}

}
