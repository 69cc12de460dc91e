/*
 * Holds one prize line: category, amounts in euros and pesetas, winner counts, the winning number,
 * an extra string value and a PrizeDetail. The string setters trim their input and turn null into
 * the empty string, so those getters do not return null after a setter call. The constructor
 * stores its arguments unchanged.
 */
package com.pelnelio.droid.sax;

import common.PrizeDetail;

import java.io.Serializable;

public class Premio implements Serializable {

	/**
	 * lapaga is not a constructor argument; it is set only through setLapaga.
	 */
	private String categoria, importeEuros, importePesetas, acertantes, acertantesEsp,
			numeroPremiado, lapaga;

	/**
	 * Stored and returned as the same reference, with no null handling in its setter.
	 */
	private PrizeDetail categoriaAdicional;

	public Premio() {
	}

	public Premio(String categoria, String importeEuros, String importePesetas,
			String acertantes, String acertantesEsp, String numeroPremiado,
			PrizeDetail categoriaAdicional) {
		this.categoria = categoria;
		this.importeEuros = importeEuros;
		this.importePesetas = importePesetas;
		this.acertantes = acertantes;
		this.acertantesEsp = acertantesEsp;
		this.numeroPremiado = numeroPremiado;
		this.categoriaAdicional = categoriaAdicional;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		if (categoria != null)
			this.categoria = categoria.trim();
		else
			this.categoria = "";
	}

	public PrizeDetail getCategoriaAdicional() {
		return categoriaAdicional;
	}

	public void setCategoriaAdicional(PrizeDetail categoriaAdicional) {
		this.categoriaAdicional = categoriaAdicional;
	}

	public String getImporteEuros() {
		return importeEuros;
	}

	public void setImporteEuros(String importeEuros) {
		if (importeEuros != null)
			this.importeEuros = importeEuros.trim();
		else
			this.importeEuros = "";
	}

	public String getImportePesetas() {
		return importePesetas;
	}

	public void setImportePesetas(String importePesetas) {
		if (importePesetas != null)
			this.importePesetas = importePesetas.trim();
		else
			this.importePesetas = "";
	}

	public String getAcertantes() {
		return acertantes;
	}

	public void setAcertantes(String acertantes) {
		if (acertantes != null)
			this.acertantes = acertantes.trim();
		else
			this.acertantes = "";
	}

	public String getAcertantesEsp() {
		return acertantesEsp;
	}

	public void setAcertantesEsp(String acertantesEsp) {
		if (acertantesEsp != null)
			this.acertantesEsp = acertantesEsp.trim();
		else
			this.acertantesEsp = "";
	}

	public String getNumeroPremiado() {
		return numeroPremiado;
	}

	public void setNumeroPremiado(String numeroPremiado) {
		if (numeroPremiado != null)
			this.numeroPremiado = numeroPremiado.trim();
		else
			this.numeroPremiado = "";
	}

	public String toString() {
		// categoriaAdicional is rendered through its own toString, or as null when unset; lapaga
		// is not part of the text.
		return "categoria: " + categoria + "\n" + "categoriaAdicional: "
				+ categoriaAdicional + "\n" + "importeEuros: " + importeEuros + "\n"
				+ "importePesetas: " + importePesetas + "acertantes: "
				+ acertantes + "acertantesEsp: " + acertantesEsp + "\n"
				+ "NumeroPremiado: " + numeroPremiado;
	}
	/**
	 * Stores the value as given, without the trim and null-to-empty handling of the other string
	 * setters.
	 */
	public void setLapaga(String lapaga) {
		this.lapaga=lapaga;
		
	}
	public String getLaPaga() {
		return lapaga;
	}

}
