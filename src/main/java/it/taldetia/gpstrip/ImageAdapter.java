/*
 * Supplies the six category drawables to a grid. The position doubles as the item id, so a clicked
 * position is the category index.
 */
package it.taldetia.gpstrip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Le sei categorie della griglia, nell'ordine letto da Main: casa, auto, farmacia, funghi, pesce,
 * sdraio.
 */
public class ImageAdapter extends BaseAdapter {

	private Context contesto;
	/**
	 * This order fixes each category's index, so reordering changes what every grid position means
	 * to the code that reads it.
	 */
	private int[] immagini = { R.drawable.casa, R.drawable.car, R.drawable.farmacia, R.drawable.fungo,
			R.drawable.pesce, R.drawable.sdraio };

	public ImageAdapter(Context context) {
		contesto = context;
	}

	public int getCount() {
		return immagini.length;
	}

	public Object getItem(int position) {
		return immagini[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled ImageView when the grid passes one, otherwise builds a new one.
		ImageView immagine = convertView == null ? new ImageView(contesto) : (ImageView) convertView;
		immagine.setImageResource(immagini[position]);
		return immagine;
	}

}
