/*
 * Wraps a single string value; setValor trims it, while the constructor stores it unchanged.
 */
package com.pelnelio.droid.sax;

import java.io.Serializable;

public class Lluvia implements Serializable {

	private String valor;

	public Lluvia() {
	}

	public Lluvia(String valor) {
		this.valor = valor;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		// Null input throws NullPointerException from trim.
		this.valor = valor.trim();
	}

	public String toString() {
		return "valor: " + valor;
	}
}
