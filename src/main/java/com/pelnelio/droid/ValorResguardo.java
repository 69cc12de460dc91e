/*
 * Holds one bet receipt as strings and parses a ';'-separated bet string into per-piece maps of
 * forecast lists, with the layout chosen by the product code. setProducto must be called before
 * setPronosticos, because the parse branches on producto and a null producto throws
 * NullPointerException on the first line. Parsed maps are added to listaPronosticos on every call
 * and the class never clears it. Some inner lists are shared by every map. toString prints the
 * scalar fields and each rifa, but not the parsed lists.
 */
package com.pelnelio.droid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class ValorResguardo implements Serializable 
{
	private String producto;
	private String sorteo;
	private String abono;
	private String pronosticos;
	/**
	 * Reassigned for each parsed piece, so getPronosticosHash returns whichever map was built
	 * last.
	 */
	private HashMap pronosticosHash = new HashMap();
	/**
	 * Receives one map per parsed piece and is appended to on every setPronosticos call, never
	 * cleared here.
	 */
	private ArrayList<HashMap> listaPronosticos = new ArrayList();
	/**
	 * For products other than 3, 4, 6 and 7, each piece's two-character groups go into this one
	 * list, and every map's "Pronosticos" entry points at it; products 7 and 4 replace it for each
	 * piece.
	 */
	private ArrayList<ArrayList> listaPronostico = new ArrayList();
	/**
	 * Stays null until a product 7 or 4 piece is parsed.
	 */
	private ArrayList<ArrayList> listaEstrellas;
	/**
	 * Shared by products 3 and 6: every map's "Pronosticos" entry references this same list, so it
	 * holds the forecasts of all pieces so far.
	 */
	private ArrayList<String> listaPronosticosQuiniela = new ArrayList();
	private String reintegro;
	private String joker;
	/**
	 * setRifas appends to this list rather than replacing it.
	 */
	private ArrayList<String> rifas = new ArrayList();
	private String serie;
	private String terminal;
	private String idApuesta;
	private String pleno15;

	private String numeroLnac;

	private String numeroDecimos;

	public String getReintegro() {
		return this.reintegro;
	}
	
	public void setReintegro(String reintegro) {
		this.reintegro = reintegro;
	}

	public String getProducto() {
		return this.producto;		
	}

	public void setProducto(String p) {
		this.producto = p;
	}
	
	public String getSorteo() {
		return this.sorteo;
	}
	
	public void setSorteo(String s) {
		this.sorteo = s;
	}

	public String getAbono() {
		return this.abono;
	}
	
	public void setAbono(String abono) {
		this.abono = abono;
	}

	public String getPronosticos() {
		return this.pronosticos;
	}

	/**
	 * Parses the ';'-separated bet lines, depending on the product set beforehand.
	 */
	public void setPronosticos(String p) {

		// For example, ".1=010203;R=5;J=1234567" gives three lines; the R= and J= lines are read
		// only in the final branch.
		String[] lines = p.split(";");

		// Collects every line starting with '.' with no separator and becomes pronosticos at the
		// end, so the R= and J= lines are not kept there.
		String aux = "";

		for (String line : lines) {

			if (producto.equalsIgnoreCase("3")) {
				if (line.startsWith(".")) {

					aux = aux.concat(line);
					// Splits on a dot, one digit and '='. ".1=12,34.2=56" gives ["", "12,34",
					// "56"], and the leading empty piece still adds an empty map below.
					Pattern pattern = Pattern.compile("[.]\\d=");
					pattern.matcher(line);
					String pre[] = pattern.split(line);

					for (String pr : pre) {

						pronosticosHash = new HashMap();
						String[] numbers = pr.split(",");
						for (String number : numbers) {
							System.out.println(number);
							if (!number.isEmpty()) {
								// A token containing ':' adds its first part to the shared list
								// and sets "Pleno15". A plain token is added whole. A piece
								// holding only ':' tokens gets no "Pronosticos" key.
								String[] num = number.split(":");
								if(num.length>1) {
									listaPronosticosQuiniela.add(num[0]);
									// pleno15 ends up as the last non-empty piece after splitting
									// on ':', so "1:2" stores "2".
									for (String n : num) {
										System.out.println(n);
										if (!n.isEmpty()) {
											this.pleno15 = n;
										}
									}
									pronosticosHash.put("Pleno15", this.pleno15);
								}else{
									listaPronosticosQuiniela.add(number);
									pronosticosHash.put("Pronosticos", listaPronosticosQuiniela);
								}
							}
						}

						listaPronosticos.add(pronosticosHash);
					}
				}

			}else
			if (producto.equalsIgnoreCase("6")) {
				if (line.startsWith(".")) {

					aux = aux.concat(line);
					Pattern pattern = Pattern.compile("[.]\\d=");
					pattern.matcher(line);
					String pre[] = pattern.split(line);

					for (String pr : pre) {
						pronosticosHash = new HashMap();
						// A piece whose first ':' part is non-blank adds each non-empty part
						// whole. A blank first part, such as the leading empty piece, takes the
						// branch below.
						String[] puntosJornadas = pr.split(":");
						if(puntosJornadas.length>0 && puntosJornadas[0].trim().length()>0) {
							for (String puntoJornada : puntosJornadas) {
								System.out.println(puntoJornada);
								if (!puntoJornada.isEmpty()) {

									puntoJornada.split("-");
									listaPronosticosQuiniela.add(puntoJornada);
									pronosticosHash.put("Pronosticos", listaPronosticosQuiniela);
								}
							}
						}else{
							// '.' here matches any character, so the whole line is split around
							// any char-hyphen-char: ".1=1-2:3" gives [".1=", ":3"]. Only the map
							// made for the last jornada is added at the end of the loop.
							Pattern pattern1 = Pattern.compile(".-.");
							pattern1.matcher(line);
							String jornadas[] = pattern1.split(line);
							for (String jornada : jornadas) {
								pronosticosHash = new HashMap();
								listaPronosticosQuiniela.add(jornada);
								pronosticosHash.put("Pronosticos", listaPronosticosQuiniela);
							}
						}

						listaPronosticos.add(pronosticosHash);
					}
				}

			}else{
				if (line.startsWith(".")) {

					aux = aux.concat(line);
					Pattern pattern = Pattern.compile("[.]\\d=");
					pattern.matcher(line);
					String pre[] = pattern.split(line);

					for (String pr : pre) {
						pronosticosHash = new HashMap();
						System.out.println(pr);
						if (!pr.isEmpty()) {

							// Products 7 and 4 expect "numbers:stars". "0102:03" gives Pronosticos
							// [["01","02"]] and Otro [["03"]]. A piece without ':' throws
							// ArrayIndexOutOfBoundsException.
							if (producto.equalsIgnoreCase("7") || producto.equalsIgnoreCase("4")) {
								String[] matcher = pr.split(":");
								listaEstrellas = new ArrayList();
								listaPronostico = new ArrayList();
								listaEstrellas.add(trataPronostico(matcher[1]));
								listaPronostico.add(trataPronostico(matcher[0]));
								pronosticosHash.put("Pronosticos", listaPronostico);
								pronosticosHash.put("Otro", listaEstrellas);
							}
							else {
								// "010203" adds ["01","02","03"] as one more inner list to the
								// shared listaPronostico.
								listaPronostico.add(trataPronostico(pr));
								pronosticosHash.put("Pronosticos", listaPronostico);

							}
							// In this branch only non-empty pieces produce maps, unlike products 3
							// and 6.
							listaPronosticos.add(pronosticosHash);
						}
					}
				}
				// "R=5" splits into ["", "5"], and the loop leaves the last element, so reintegro
				// becomes "5".
				if (line.startsWith("R=")) {
					Pattern pattern = Pattern.compile("R=");
					pattern.matcher(line);
					String pre[] = pattern.split(line);
					int i = 0;
					for (String pr : pre) {
						reintegro = pre[i++];
					}
				}
				// Same scheme as R=: "J=1234567" sets joker to "1234567".
				if (line.startsWith("J=")) {
					Pattern pattern = Pattern.compile("J=");
					pattern.matcher(line);
					String pre[] = pattern.split(line);
					int i = 0;
					for (String pr : pre) {
						this.joker = pre[i++];
					}
				}
			}
		}
		// Overwrites any earlier value with only the '.' lines of this call.
		pronosticos = aux;
	}

	/**
	 * Wraps the two-character chunks in a new raw list: "0102" gives ["01","02"].
	 */
	private ArrayList trataPronostico(String pr) {

		ArrayList al = new ArrayList();
		String pronostico[] = splitToNChar(pr, 2);
		for (int i = 0; i < pronostico.length; i++) {
			al.add(pronostico[i]);
		}
		return al;
	}

	/**
	 * Cuts text into consecutive chunks of size characters, and the last chunk may be shorter:
	 * "12345" with size 2 gives ["12","34","5"]. An empty text gives an empty array.
	 */
	private static String[] splitToNChar(String text, int size) {
		List<String> parts = new ArrayList<String>();

		int length = text.length();
		for (int i = 0; i < length; i += size) {
			parts.add(text.substring(i, Math.min(length, i + size)));
		}
		return parts.toArray(new String[0]);
	}

	public ArrayList<String> getRifas() {
		return rifas;
	}

	public HashMap getPronosticosHash() {
		return pronosticosHash;
	}

	public ArrayList <ArrayList> getListaPronostico() {
		return listaPronostico;
	}

	public ArrayList<HashMap> getListaPronosticos() {
		return listaPronosticos;
	}

	public ArrayList <String>getListaPronosticosQuiniela() {
		return listaPronosticosQuiniela;
	}
	
	/**
	 * Adds one rifa per call, despite the setter name.
	 */
	public void setRifas(String rifa) {
		rifas.add(rifa);
	}

	public String getSerie() {
		return this.serie;
	}
	
	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getJoker() {
		return joker;
	}

	public void setJoker(String j) {
		this.joker = j;		
	}
	
	public String getTerminal() {
		return this.terminal;
	}
	
	public void setTerminal(String t) {
		this.terminal = t;

	}
	public String getIdApuesta() {
		return this.idApuesta;
	}
	
	public void setIdApuesta(String id) {
		this.idApuesta = id;
	}
	
	public String getNumeroLnac() {
		return numeroLnac;
	}
	
	public void setNumeroLnac(String nl) {
		this.numeroLnac = nl;
	}
	
	public String getNumeroDecimos() {
		return numeroDecimos;
	}

	public void setNumeroDecimos(String nd) {
		this.numeroDecimos = nd;
	}

	@Override
	public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("[");
	    sb.append( "producto" + "=" + getProducto());
	    sb.append(" ,");
	    sb.append( "sorteo" + "=" + getSorteo());
	    sb.append(" ,");
	    sb.append( "abono" + "=" + getAbono());
	    sb.append(" ,");
	    sb.append( "pronosticos" + "=" + getPronosticos());
	    sb.append(" ,");
	    for (String rifa : getRifas()) {
	    	sb.append( "rifa" + "=" + rifa);
	    	sb.append(" ,");
	    }
	    sb.append( "serie" + "=" + getSerie());
	    sb.append(" ,");
	    sb.append( "joker" + "=" + getJoker());
	    sb.append(" ,");
	    sb.append( "terminal" + "=" + getTerminal());
	    sb.append(" ,");	    
	    sb.append( "IdApuesta" + "=" + getIdApuesta());	   
	    sb.append(" ,");	    
	    sb.append( "numeroLnac" + "=" + getNumeroLnac());	   
	    sb.append(" ,");
	    sb.append( "numeroDecimos" + "=" + getNumeroDecimos());
	    sb.append("]");
	    return sb.toString();
	}

}
