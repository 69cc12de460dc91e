/*
 * Holds two strings, an additional value and a series, each trimmed when set through its setter.
 */
package com.pelnelio.droid.sax;

import java.io.Serializable;

public class Numero implements Serializable {

	private String adicional, serie;

	public Numero() {
	}

	public Numero(String adicional, String serie) {
		this.adicional = adicional;
		this.serie = serie;
	}

	public String getAdicional() {
		return adicional;
	}

	public void setAdicional(String adicional) {
		// Null becomes the empty string, so the getters return null only if a field was never set
		// or the constructor received null.
		if (adicional != null)
			this.adicional = adicional.trim();
		else
			this.adicional = "";
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		if (serie != null)
			this.serie = serie.trim();
		else
			this.serie = "";
	}

	public String toString() {
		return "adicional: " + adicional + "\n" + "serie: " + serie;
	}
}
