/*
 * Holds one saved bet: a game id, a name, pipe-separated number and reintegro strings, and
 * optional joker and elmillon strings. The constructors and setters store these strings exactly as
 * given. The number getters reformat on every read. For most game ids a caller gets numerically
 * sorted text with a separator after each value. For a fixed set of ids the caller gets the raw
 * stored text.
 */
package com.pelnelio.droid.sql;

import java.util.Arrays;
import java.util.StringTokenizer;

public class Apuesta {

	/**
	 * Row id from the backup table; it stays zero until setID or one of the id-taking constructors
	 * sets it.
	 */
	int _id;
	int _idJuego;
	String _nombre;
	String _valores;
	String _reintegros;
	String joker;
	String elmillon;
	
	public String getJoker() {
		return joker;
	}
	
	public String getElMillon() {
		return elmillon;
	}


	public void setJoker(String joker) {
		this.joker = joker;
	}


	// Empty constructor
	public Apuesta(){

	}
	// constructor
	public Apuesta(int id,int idjuego,String nombre,String valores,String reintegros){
		this._id = id;
		this._idJuego = idjuego;
		this._nombre = nombre;
		this._valores = valores;
		this._reintegros = reintegros;
		this.joker="";
		this.elmillon="";
	}

	/**
	 * elmillon is left null here, while the five-argument constructor sets it to an empty string.
	 */
	public Apuesta(int id,int idjuego,String nombre,String valores,String reintegros,String joker){
		this._id = id;
		this._idJuego = idjuego;
		this._nombre = nombre;
		this._valores = valores;
		this._reintegros = reintegros;
		this.joker=joker;

	}
	
	public Apuesta(int id,int idjuego,String nombre,String valores,String reintegros,String joker,String elmillon){
		this._id = id;
		this._idJuego = idjuego;
		this._nombre = nombre;
		this._valores = valores;
		this._reintegros = reintegros;
		this.joker=joker;
		this.elmillon=elmillon;

	}
	// constructor
	public Apuesta(int idjuego,String nombre,String valores,String reintegros,String joker){
		// Without an id argument, _id stays zero and elmillon stays null.
		this._idJuego = idjuego;
		this._nombre = nombre;
		this._valores = valores;
		this._reintegros = reintegros;
		this.joker=joker;
	}

	
	public Apuesta(int idjuego,String nombre,String valores,String reintegros,String joker,String elmillon){
		this._idJuego = idjuego;
		this._nombre = nombre;
		this._valores = valores;
		this._reintegros = reintegros;
		this.joker=joker;
		this.elmillon=elmillon;
	}

	
	// getting ID
	public int getID(){
		return this._id;
	}

	// getting IDJUEGO
	public int getIDJuego(){
		return this._idJuego;
	}
	
	// setting id
	public void setID(int id){
		this._id = id;
	}
	
	// setting game id
	public void setIDJuego(int idJuego){
		this._idJuego = idJuego;
	}
	// getting name
	public String getNombre(){
		return this._nombre;
	}

	// setting name
	public void setNombre(String name){
		this._nombre = name;
	}

	// getting values, sorted unless the game keeps them as entered
	public String getValores(){

		StringBuilder valoresOrdenados = new StringBuilder();
		
		// The tokenizer skips empty fields, so "3||7" gives two tokens, and an empty string gives
		// none, which yields an empty result.
		StringTokenizer tokens = new StringTokenizer(_valores.trim(), "|");

		// These game ids get the stored text back untouched, including any spaces the sorting path
		// would trim away.
		switch(_idJuego) {
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 17:
		case 18:
		case 36:
			return _valores;

		default:
			break;
		}




		int totalValores = tokens.countTokens();

		int[] arrayValores = new int[totalValores];

		int i = 0;
		while (tokens.hasMoreTokens()) {
			// Each token must be an integer once trimmed; anything else throws
			// NumberFormatException to the caller.
			int valor  = Integer.parseInt(tokens.nextToken().trim());
			arrayValores[i]= valor;
			i++;
		}

		// Sorting is numeric, not textual: "12|3|7" becomes "3|7|12|", with a separator after
		// every value including the last.
		Arrays.sort(arrayValores);
		for (int n : arrayValores) {
			valoresOrdenados.append(n).append("|");

		}
		return valoresOrdenados.toString();
	}

	// setting values
	public void setValores(String valores){
		this._valores = valores;
	}

	// getting reintegros, sorted unless the game keeps them as entered
	public String getReintegros(){

		StringBuilder reintegrosOrdenados = new StringBuilder();

		StringTokenizer tokens = new StringTokenizer(_reintegros.trim(), "|");
		
		// Same list as getValores except game 36, whose reintegros are still sorted.
		switch(_idJuego) {
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 17:
		case 18:
			return _reintegros;

		default:
			break;
		}	
		
		int totalValores = tokens.countTokens();

		int[] arrayValores = new int[totalValores];

		int i = 0;
		while (tokens.hasMoreTokens()) {
			int valor  = Integer.parseInt(tokens.nextToken().trim());
			arrayValores[i]= valor;
			i++;
		}

		Arrays.sort(arrayValores);
		for (int n : arrayValores) {
			reintegrosOrdenados.append(n).append("|");

		}

		return reintegrosOrdenados.toString();
	}

	// setting reintegros
	public void setReintegros(String email){
		this._reintegros = email;
	}

}
