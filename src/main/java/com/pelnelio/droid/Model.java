/*
 * Data item for one game entry: game number, name, joker, raw lists of numbers and reintegros, a
 * key and a selection flag. compareTo orders objects by juego, so sorting a list of them arranges
 * it by ascending game number. Every constructor leaves selected false.
 */
package com.pelnelio.droid;

import java.util.ArrayList;

public class Model implements Comparable {

	private String name, joker;
	private int juego;

	public int getJuego() {
		return juego;
	}

	public String getName() {
		return name;
	}

	public String getJoker() {
		return joker;
	}

	public ArrayList getNumeros() {
		return numeros;
	}

	public ArrayList getReintegros() {
		return reintegros;
	}

	private boolean selected;
	private String key;
	private ArrayList numeros, reintegros;

	/**
	 * Starts with its own empty lists and an empty key.
	 */
	public Model(int juego, String name, String joker) {
		selected = false;
		this.juego = juego;
		this.name = name;
		this.joker = joker;
		this.numeros = new ArrayList();
		this.reintegros = new ArrayList();
		key = "";
	}

	/**
	 * Keeps the caller's list objects themselves, so addNumero and addReintegro also change those
	 * lists.
	 */
	public Model(int juego, String name, String joker, ArrayList numeros,
				 ArrayList reintegros, String key) {
		this.juego = juego;
		this.name = name;
		this.joker = joker;
		this.selected = false;
		this.numeros = numeros;
		this.reintegros = reintegros;
		this.key = key;
	}

	/**
	 * The joker defaults to the empty string.
	 */
	public Model(int juego, String name, ArrayList numeros,
				 ArrayList reintegros, String key) {
		this(juego, name, "", numeros, reintegros, key);
		selected = false;
	}

	/**
	 * juego stays 0, while name, joker and key stay null.
	 */
	public Model() {
		this.numeros = new ArrayList();
		this.reintegros = new ArrayList();
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setJoker(String joker) {
		this.joker = joker;
	}

	public String getKey() {
		return key;
	}

	/**
	 * The int is autoboxed into an Integer in the raw list.
	 */
	public void addNumero(int numero) {
		numeros.add(numero);
	}

	public void addReintegro(int reintegro) {
		reintegros.add(reintegro);
	}

	public void setReintegros(ArrayList reintegros) {
		this.reintegros = reintegros;
	}

	public void setJuego(int juego) {
		this.juego = juego;
	}

	public void setkey(String key) {
		this.key = key;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public int compareTo(Object o) {

		// A null argument also fails instanceof, so it throws ClassCastException rather than
		// NullPointerException.
		if (!(o instanceof Model))
			throw new ClassCastException("Invalid object");

		// The sign follows the ascending juego: juego 3 against 7 returns a negative value.
		return Integer.compare(juego, ((Model) o).getJuego());
	}

	/**
	 * Returns the larger of the two juego values, or the second one on a tie, so 3 and 7 give 7. A
	 * non-Model argument throws ClassCastException at the cast.
	 */
	public int compare(Object o, Object o2) {

		if (((Model) o).getJuego() > ((Model) o2).getJuego())
			return ((Model) o).getJuego();
		else
			return ((Model) o2).getJuego();
	}
}
