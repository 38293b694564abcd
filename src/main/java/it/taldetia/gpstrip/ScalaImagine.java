/*
 * Redraws any drawable onto a new ARGB bitmap of the requested size and wraps the result as a
 * BitmapDrawable.
 */
package it.taldetia.gpstrip;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ScalaImagine {

	/**
	 * L'immagine ridisegnata a width x height pixel.
	 */
	public static Drawable getImagine(Drawable immagine, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// setBounds makes draw stretch the image over the whole bitmap; it also leaves the passed
		// drawable with these bounds.
		immagine.setBounds(0, 0, width, height);
		immagine.draw(new Canvas(bitmap));
		return new BitmapDrawable(Resources.getSystem(), bitmap);
	}

}
