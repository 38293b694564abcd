/*
 * Plain holder for one saved point, with getters and setters for id, coordinates, date text and
 * note, and no checks on any value.
 */
package it.taldetia.gpstrip;

/**
 * Un punto salvato: una riga della tabella "location".
 */
public class Locate {

	/**
	 * Row id; tests compare it to show that a second save updated the same row.
	 */
	private int id;
	private double latitudine;
	private double longitudine;
	private String date;
	private String note;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getLatitudine() {
		return latitudine;
	}

	public void setLatitudine(double latitudine) {
		this.latitudine = latitudine;
	}

	public double getLongitudine() {
		return longitudine;
	}

	public void setLongitudine(double longitudine) {
		this.longitudine = longitudine;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
