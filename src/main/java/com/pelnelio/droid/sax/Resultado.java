/*
 * Holds one result row: its position, value and meaning, two team names with their goal counts,
 * and a list of Lluvia entries. Each setter for a string trims its input, and a null argument
 * throws NullPointerException from trim. The constructor stores its values unchanged.
 */
package com.pelnelio.droid.sax;

import java.io.Serializable;
import java.util.List;

public class Resultado implements Serializable {

	private String orden, valor, significado;
	private String equipo1, golesequipo1, equipo2, golesequipo2;
	/**
	 * Stored by reference and set by neither constructor, so it stays null until setLluvias is
	 * called.
	 */
	private List<Lluvia> lluvias;

	public List<Lluvia> getLluvias() {
		return lluvias;
	}

	public void setLluvias(List<Lluvia> lluvias) {
		this.lluvias = lluvias;
	}

	public Resultado() {
	}

	/**
	 * The simbolo argument ends up in significado, and lluvias is left null.
	 */
	public Resultado(String orden, String valor, String simbolo,
			String equipo1, String golesequipo1, String equipo2,
			String golesequipo2) {
		this.orden = orden;
		this.valor = valor;
		this.significado = simbolo;
		this.equipo1 = equipo1;
		this.golesequipo1 = golesequipo1;
		this.equipo2 = equipo2;
		this.golesequipo2 = golesequipo2;
	}

	public String getOrden() {
		return orden;
	}

	public void setOrden(String orden) {
		this.orden = orden.trim();
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor.trim();
	}

	public String getSignificado() {
		return significado;
	}

	/**
	 * Writes significado, the field that getSignificado reads.
	 */
	public void setSignificado(String simbolo) {
		this.significado = simbolo.trim();
	}

	public String getEquipo1() {
		return equipo1;
	}

	public void setEquipo1(String equipo1) {
		this.equipo1 = equipo1.trim();
	}

	public String getGolesEquipo1() {
		return golesequipo1;
	}

	public void setGolesEquipo1(String golesequipo1) {
		this.golesequipo1 = golesequipo1.trim();
	}

	public String getEquipo2() {
		return equipo2;
	}

	public void setEquipo2(String equipo2) {
		this.equipo2 = equipo2.trim();
	}

	public String getGolesEquipo2() {
		return golesequipo2;
	}

	public void setGolesEquipo2(String golesequipo2) {
		this.golesequipo2 = golesequipo2.trim();
	}

	public String toString() {
		// Prints only orden, valor and significado; the team, goal and lluvias fields are left
		// out.
		return "orden: " + orden + "\n" + "valor: " + valor + "\n"
				+ "significado: " + significado;
	}

}
