/*
 * Wraps one SQLiteOpenHelper that every caller shares. init builds the helper with the application
 * context, and instance lazily creates the singleton. insert, update and select each forward to a
 * writable or readable database taken from that helper. The helper creates the location table on
 * first open; the schema version is 1 and upgrade does nothing.
 */
package it.taldetia.gpstrip;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Il database SQLite dell'app, con la tabella "location" dei punti salvati.
 */
public class DataBaseManager {

	private static DataBaseManager istanza;
	private static SQLiteOpenHelper aiuto;

	/**
	 * Applicazione lo chiama all'avvio: il file del database sta nel contesto dell'app.
	 */
	static void init(Context context) {
		aiuto = new SQLiteOpenHelper(context, "gpstrip.db", null, 1) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				// ID autoincrements, so every insert gets a fresh row id and never reuses an
				// existing one.
				db.execSQL("CREATE TABLE location (ID INTEGER PRIMARY KEY AUTOINCREMENT, latitudine REAL, "
						+ "longitudine REAL, data TEXT, tipo TEXT, note TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public static DataBaseManager instance() {
		if (istanza == null) {
			istanza = new DataBaseManager();
		}
		return istanza;
	}

	public void insert(String table, ContentValues values) {
		aiuto.getWritableDatabase().insert(table, null, values);
	}

	public void update(String table, ContentValues values, String where) {
		// where is raw SQL with no bound arguments; a null where updates every row of the table.
		aiuto.getWritableDatabase().update(table, values, where, null);
	}

	public Cursor select(String sql) {
		return aiuto.getReadableDatabase().rawQuery(sql, null);
	}

}
