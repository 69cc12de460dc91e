/*
 * Serializable holder for one parsed bet: public string fields for product, draw, subscription,
 * forecasts, series, joker, terminal and ids, plus a raffle list and loosely typed collections
 * that other code fills. toString renders only the scalar fields and each raffle, leaving out
 * fields, version, maps, lists, groups and numbers. splitPairs is a standalone helper for cutting
 * text into two-character pieces.
 */
package app.callbacks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class BetTicket implements Serializable {

	public HashMap fields = new HashMap();
	public String idApuesta;
	public String producto;
	public String sorteo;
	public String abono;
	public String pronosticos;
	public final ArrayList<String> rifas = new ArrayList<String>();
	public String serie;
	public String joker;
	public String terminal;
	public String numeroLnac;
	public String numeroDecimos;
	public String version;
	public final ArrayList<HashMap> maps = new ArrayList<HashMap>();
	/**
	 * Unlike the other collections, lists starts as null.
	 */
	public ArrayList<ArrayList<String>> lists;
	public ArrayList<ArrayList<String>> groups = new ArrayList<ArrayList<String>>();
	public ArrayList<String> numbers = new ArrayList<String>();
	
	@Override
	public String toString(){
		StringBuilder sb=new StringBuilder();
		sb.append("[").append("producto="+this.producto).append(" ,");
		sb.append("sorteo="+this.sorteo).append(" ,");
		sb.append("abono="+this.abono).append(" ,");
		sb.append("pronosticos="+this.pronosticos).append(" ,");
		// Each raffle becomes its own rifa= entry, in list order.
		for(String rifa:rifas){
			sb.append("rifa="+rifa).append(" ,");
		}
		sb.append("serie="+this.serie).append(" ,");
		sb.append("joker="+this.joker).append(" ,");
		sb.append("terminal="+this.terminal).append(" ,");
		sb.append("IdApuesta="+this.idApuesta).append(" ,");
		sb.append("numeroLnac="+this.numeroLnac).append(" ,");
		sb.append("numeroDecimos="+this.numeroDecimos).append("]");
		
		return sb.toString();
	}
	
	// Splits the text into chunks of two characters
	public static ArrayList splitPairs(String text) {
		String[] query = new String[0];
		ArrayList<String> pairs = new ArrayList<String>();
		// A null text throws NullPointerException here.
		int texto = text.length();

		// Math.min keeps the last piece short on odd lengths, so "abcde" gives "ab", "cd", "e";
		// empty text gives an empty list.
		for (int letra = 0; letra < texto; letra += 2) {
			pairs.add(text.substring(letra, (Math.min(texto, letra+2))));
		}

		query = (String[]) pairs.toArray(query);
		
		ArrayList result=new ArrayList();
		for (int key = 0; key < query.length; key++) {
			result.add(query[key]);
		}
		return result;
	}
}
