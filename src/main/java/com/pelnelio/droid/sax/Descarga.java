/*
 * Holds one record of a game's name, date, result, amount, link and image as plain strings, and
 * toString prints each field on its own line. The constructor stores values as given, while the
 * setters trim them.
 */
package com.pelnelio.droid.sax;

public class Descarga {

	private String juego, fecha, importe, resultado, enlace, imagen;

	public Descarga() {
		
	}

	public Descarga(String juego, String fecha, String resultado, String importe,
			String enlace, String imagen) {
		this.juego = juego;
		this.fecha = fecha;
		this.resultado = resultado;
		this.importe = importe;
		this.enlace = enlace;
		this.imagen = imagen;
	}

	public String getjuego() {
		return juego;
	}

	public void setjuego(String juego) {
		// Every setter except setImagen calls trim directly, so a null argument throws
		// NullPointerException.
		this.juego = juego.trim();
	}

	public String getresultado() {
		return resultado;
	}

	public void setresultado(String resultado) {
		this.resultado = resultado.trim();
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha.trim();
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe.trim();
	}

	public String getEnlace() {
		return enlace;
	}

	public void setEnlace(String enlace) {
		this.enlace = enlace.trim();
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		// A null image is ignored and the previous value stays in place; it is not cleared.
		if (imagen != null)
			this.imagen = imagen.trim();
	}

	public String toString() {
		return "juego: " + juego + "\n" + "fecha: " + fecha + "\n" + "resultado: "
				+ resultado + "\n" + "importe: " + importe + "\n" + "enlace: "
				+ enlace + "\n" + "imagen: " + imagen;
	}

}
