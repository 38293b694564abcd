/*
 * Static access to the location table through one shared DataBaseManager. writeToFile inserts or
 * updates a row of coordinates, date, type and note. leggi returns the first row of a given type
 * as a Locate, or null when none matches. leggi1 lists the type of each row.
 */
package it.taldetia.gpstrip;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class DataBase {

	private static DataBaseManager dataBase_awhere = DataBaseManager.instance();

	public static void writeToFile(int _id, Double latitudine, Double longitudine, String data_dest,
			String scelta, String precisione, Boolean isEmpty) {
		ContentValues values = new ContentValues();
		values.put("latitudine", latitudine);
		values.put("longitudine", longitudine);
		values.put("data", data_dest);
		values.put("tipo", scelta);
		values.put("note", precisione);
		// True inserts a new row and ignores _id; false updates the row whose ID equals _id.
		if (isEmpty) {
			dataBase_awhere.insert("location", values);
		} else {
			dataBase_awhere.update("location", values, "ID = " + _id);
		}

	}

	public static Locate leggi(String scelta) {

		boolean isEmpty;
		Locate locate = null;
		// single quotes are doubled so the value stays inside the SQL string literal
		final Cursor cursor1 = dataBase_awhere
				.select("SELECT * FROM location WHERE tipo='"
						+ (scelta == null ? null : scelta.replace("'", "''")) + "'");

		// Only the first matching row is read. A null scelta is concatenated as the text null, so
		// the query then matches tipo='null'.
		if (cursor1.getCount() >= 1) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}

		if (!isEmpty) {
			locate = new Locate();
			cursor1.moveToFirst();
			locate.setId(cursor1.getInt(cursor1.getColumnIndex("ID")));
			locate.setLatitudine(cursor1.getDouble(cursor1.getColumnIndex("latitudine")));
			locate.setLongitudine(cursor1.getDouble(cursor1.getColumnIndex("longitudine")));
			locate.setDate(cursor1.getString(cursor1.getColumnIndex("data")));
			locate.setNote(cursor1.getString(cursor1.getColumnIndex("note")));
			cursor1.close();
			return locate;
		} else {
			cursor1.close();
			return locate;
		}

	}

	public static List<String> leggi1() {

		boolean isEmpty;
		final Cursor cursor1 = dataBase_awhere.select("SELECT * FROM location");

		if (cursor1.getCount() >= 1) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}

		List<String> lista = new ArrayList<String>();

		if (!isEmpty) {

			cursor1.moveToFirst();
			// After the last moveToNext the position equals the count and the loop stops. An empty
			// table gives an empty list, never null.
			while (cursor1.getPosition() < cursor1.getCount()) {

				lista.add(cursor1.getString(cursor1.getColumnIndex("tipo")));
				cursor1.moveToNext();

			}
			cursor1.close();
			return lista;
		} else {
			cursor1.close();
			return lista;
		}

	}

}
