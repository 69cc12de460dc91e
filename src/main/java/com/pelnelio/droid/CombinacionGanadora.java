/*
 * Serializable holder for one winning combination: game id, type, date, joker and a list of
 * values. Values are either appended one at a time by addValor as value/label pairs or replaced
 * wholesale by setValor.
 */
package com.pelnelio.droid;

import java.io.Serializable;
import java.util.ArrayList;

public class CombinacionGanadora implements Serializable{

	private int idJuego;
	private String tipo;
	private String fecha;
	private String joker;
	private static final String TAG = "CombinacionGanadora";
	private boolean flag = false;
	private ArrayList valores = new ArrayList();
	
	public String getJoker() {
		return joker;
	}

	public void setJoker(String joker) {
		this.joker = joker;
	}

	
	public int getidJuego() {
		return idJuego;
	}

	public String getTipo() {
		return tipo;
	}

	public ArrayList getValores() {
		return valores;
	}

	public String getFecha() {
		return fecha;
	}

	public void setIdJuego(int idJuego){
		this.idJuego = idJuego;
	}

	
	public void setTipo(String tipo){
		this.tipo = tipo;
	}
	
	
	
	public void setValor(ArrayList valores){
		this.valores = valores;
	}
	
	
	/**
	 * Wraps the two strings in a new two-element list and appends it to valores, so addValor("7",
	 * "R") adds ["7", "R"].
	 */
	public void  addValor(String valor, String etiqueta){
		ArrayList  aux = new ArrayList();
		
		aux.add(valor);
		aux.add(etiqueta);
		valores.add(aux);
	}
	
	
	public void setFecha(String fecha){
		this.fecha = fecha;
	}
	
	public void print(){
		
		  
		for(Object datAux: this.valores){
			
		}
			
	}
	
	
	   
}
