/*
 * Holds one entry of a game's name, date, amount and id as strings, and orders entries by a date
 * parsed from the date string. setFecha is the only place that parsed date is set, and compareTo
 * reads it, so an entry sorts by date only after setFecha has been called on it.
 */
package com.pelnelio.droid.sax;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Bote implements Serializable, Comparable<Bote> {

	/**
	 * Filled only by setFecha; the four-argument constructor leaves it null.
	 */
	private Date dateTime;
	private String juego, fecha, importe;
	private String idJuego;

	public Bote() {
	}

	public Bote(String juego, String fecha, String importe, String idJuego) {
		this.juego = juego;
		this.fecha = fecha;
		this.importe = importe;
		this.idJuego = idJuego;
	}

	public String getjuego() {
		return juego;
	}

	public void setjuego(String juego) {
		// trim rejects null with a NullPointerException, as do the other trimming setters here.
		this.juego = juego.trim();
	}

	public String getFecha() {
		return fecha;
	}

	// Also keeps the parsed date used for ordering; null if it cannot be parsed
	public void setFecha(String fecha) {
		this.fecha = fecha.trim();
		// Created on each call; SimpleDateFormat is lenient by default, so a day of 32 rolls into
		// the next month instead of failing.
		DateFormat simpleFormat = new SimpleDateFormat(
				"dd/MM/yyyy");
		Date date = null;
		try {
			date = simpleFormat.parse(fecha.trim());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		this.dateTime = date;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe.trim();
	}

	public String getIdJuego() {
		return idJuego;
	}

	public void setIdJuego(String idJuego) {
		this.idJuego = idJuego.trim();
	}

	public String toString() {
		return "juego: " + juego + "\n" +
				"fecha: " + fecha + "\n" +
				"importe: " + importe +
				"Idjuego: " + idJuego +
				"\n";
	}

	@Override
	public int compareTo(Bote about) {
		// If either side has no parsed date the result is 0, so such an entry compares equal to
		// every other entry.
		if (this.getDateTime() != null && about.getDateTime() != null)
			return this.getDateTime().compareTo(about.getDateTime());
		else
			return 0;
	}

	private Date getDateTime() {
		return dateTime;
	}

}
