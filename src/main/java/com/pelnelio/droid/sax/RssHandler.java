/*
 * Builds a list of Noticia objects from a SAX event stream of Juego elements, along with the
 * results, prizes, numbers and administrations nested inside each one. The parser calls
 * startDocument first, which creates the lists. startElement then creates the current object for
 * each known tag and reads its attributes. characters buffers element text, and endElement copies
 * that text into a field or attaches a finished child to its parent list. The caller reads
 * getNoticias once parsing ends; the collected Noticia list and the per-section lists are shared
 * across all these callbacks.
 */
package com.pelnelio.droid.sax;

import com.pelnelio.droid.Administracion;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssHandler extends DefaultHandler {

	// =========================================================== 
	// Fields 
	// =========================================================== 
	private List<Noticia> noticias;
	/**
	 * Also gates all collection: until the first Juego start sets it, characters and endElement do
	 * nothing, so any content before the first Juego is dropped.
	 */
	private Noticia noticiaActual;

	private List<Resultado> resultados;
	private Resultado resultadoActual;

	private List<Premio> premios;
	private Premio premioActual;

	private List<Lluvia> lluvias;
	private Lluvia lluviaActual;

	private List<Numero> numeros;
	private Numero numeroActual;
    
	private List<Administracion> administraciones;
	private Administracion administracion;
	 
	/**
	 * Holds the text of the current element. characters may deliver one text node in several
	 * chunks, which append here until the next start or end tag clears the buffer.
	 */
	private StringBuilder sbTexto; 
	private boolean debug = false;
	private static final String TAG = "RssHandler";
	 
	// =========================================================== 
	// Getter & Setter 
	// =========================================================== 
	public List<Noticia> getNoticias(){
		// Returns the handler's own list, not a copy. It is null until startDocument runs and
		// empty if the document had no Juego.
		return this.noticias; 
	}

	// =========================================================== 
	// Methods 
	// =========================================================== 
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		if (noticiaActual != null){
			sbTexto.append(ch, start, length);
		}
	}
 
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if (noticiaActual != null){
			// Tags are matched on localName with exact case, so a tag differing only in letter
			// case falls through every branch and is ignored.
			if (localName.equals("Titular")){
				noticiaActual.setTitulo(sbTexto.toString());
			} else if (localName.equals("sorteo_ant")){
				noticiaActual.setSorteoAnterior(sbTexto.toString());			
			} else if (localName.equals("once_datos_extra")) {
				noticiaActual.setOnceDatosExtra(sbTexto.toString());
			} else if (localName.equals("sorteo_sig")) {
				noticiaActual.setSorteoSiguiente(sbTexto.toString());
			} else if (localName.equals("IdJuego")) {
				noticiaActual.setLink(sbTexto.toString());
			} else if (localName.equals("comp_activo")) {
				noticiaActual.setCompActivo(sbTexto.toString());
			} else if  (localName.equals("NombreJuego")) {
				noticiaActual.setDescripcion(sbTexto.toString());
			} else if  (localName.equals("IdSorteo")) {
				noticiaActual.setGuid(sbTexto.toString());
			} else if (localName.equals("Fecha")){
				noticiaActual.setFecha(sbTexto.toString());
			} else if (localName.equals("enlace")){
				noticiaActual.setEnlace(sbTexto.toString());
			} else if (localName.equals("Resultado")){
				// Lluvia elements are added to a lluvias list that is reset when each Resultado
				// starts, so every Resultado gets only its own rain entries.
				resultadoActual.setLluvias(lluvias);
				// The Resultado is added only at its end tag, after startElement filled it from
				// attributes and its Lluvia children were collected.
				resultados.add(resultadoActual);
			 } else if (localName.equals("Lluvia")){
				lluvias.add(lluviaActual); 
			} else if (localName.equals("Resultados")){
				// Passes the list itself. The next Resultados start builds a new list, so each
				// Noticia keeps only its own results.
				noticiaActual.setResultados(resultados);
			} else if (localName.equals("Premio")){
				premios.add(premioActual); 
			} else if (localName.equals("Numero")){
				numeros.add(numeroActual);
			} else if (localName.equals("Premios")){
				// Numeros are reset when each Juego starts, so they hold only that Juego's
				// numbers.
				this.noticiaActual.setPremios(premios);
				this.noticiaActual.setNumeros(numeros);
			} else if (localName.equals("Juego")){ 
				// A Noticia joins the result only when its Juego closes, so one cut off by a parse
				// error is not added.
				noticias.add(noticiaActual);
			} else if (localName.equals("Administracion")){
				administraciones.add(administracion); 
			} else if (localName.equals("Administraciones")){
				// Like Resultados, the administraciones list is created fresh at each
				// Administraciones start, so the Noticia keeps its own list.
				noticiaActual.setAdministraciones(administraciones);
			} else if (localName.equals("recomendado")) {
				administracion.setRecomendado(sbTexto.toString());
			} else if (localName.equals("status_cl")) {
				administracion.setStatus_cl(sbTexto.toString());
			} else if (localName.equals("provincia")) {
				administracion.setProvincia(sbTexto.toString());
			} else if (localName.equals("poblacion")) {
				administracion.setPoblacion(sbTexto.toString());
			} else if (localName.equals("direccion")) {
				administracion.setDireccion(sbTexto.toString());
			} else if (localName.equals("direccion2")) {
				administracion.setDireccion2(sbTexto.toString());
			} else if (localName.equals("lat")) {
				administracion.setLat(sbTexto.toString());	
			} else if (localName.equals("lng")) {
				administracion.setLng(sbTexto.toString());
			} else if (localName.equals("admin_num")) {
				administracion.setAdmin_num(sbTexto.toString());
			} else if (localName.equals("nombre")) {
				administracion.setNombre(sbTexto.toString());
			} else if (localName.equals("telefono")) {
				administracion.setTelefono(sbTexto.toString());
			} else if (localName.equals("adminlink")) {
				administracion.setAdminLink(sbTexto.toString());
			}
			// Clearing after each end tag means a parent's text holds only what follows its last
			// child. For example, for a Juego holding text a, then a Fecha with x, then text b,
			// the buffer at the Juego end holds only b.
			sbTexto.setLength(0);
		}
	}
 
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// Fresh lists per document mean the lists from an earlier parse are not touched.
		// administraciones is not created here, only at an Administraciones start.
		this.noticias = new ArrayList<Noticia>();

		this.resultados = new ArrayList<Resultado>();
		this.premios= new ArrayList<Premio>();
		this.numeros = new ArrayList<Numero>();
		this.lluvias = new ArrayList<Lluvia>();
		this.sbTexto = new StringBuilder();
	}
 
	@Override
	public void startElement(String uri, String localName, String qName, 
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Clearing at every start tag drops text that came before a child element, so text-bearing
		// tags are expected to have no children.
		sbTexto.setLength(0);
		if (localName.equals("Juego")){
			this.noticiaActual = new Noticia();
			this.numeros = new ArrayList<Numero>();
		} else if (localName.equals("Resultados")){
			this.resultados = new ArrayList<Resultado>();
			this.lluvias = new ArrayList<Lluvia>();
		} else if (localName.equals("Premios")){
			// The premios list is reset only here, not at each Juego, so prizes collect per
			// Premios element.
			this.premios = new ArrayList<Premio>();
		} else if (localName.equals("Resultado")){

			this.resultadoActual = new Resultado();
			this.lluvias = new ArrayList<Lluvia>();
			// Attributes.getValue returns null for a missing attribute; the setters trim, so a
			// missing one throws and ends the parse.
			this.resultadoActual.setOrden(attributes.getValue("Orden"));
			this.resultadoActual.setValor(attributes.getValue("Valor"));
			this.resultadoActual.setSignificado(attributes.getValue("Significado"));
			// The four team attributes share one try block. If any setter throws, all four become
			// empty strings, including ones set before the failure.
			try {
				this.resultadoActual.setEquipo1(attributes.getValue("Equipo1"));
				this.resultadoActual.setEquipo2(attributes.getValue("Equipo2"));
				this.resultadoActual.setGolesEquipo1(attributes.getValue("GolesEquipo1"));
				this.resultadoActual.setGolesEquipo2(attributes.getValue("GolesEquipo2"));
				// The Resultado holds its own lluvias list, and the end tag sets it again to
				// the same list.
				this.resultadoActual.setLluvias(lluvias);
			} catch (Exception e) {
				this.resultadoActual.setEquipo1("");
				this.resultadoActual.setEquipo2("");
				this.resultadoActual.setGolesEquipo1("");
				this.resultadoActual.setGolesEquipo2("");
				this.resultadoActual.setLluvias(new ArrayList<Lluvia>());
			}
		} else if (localName.equals("Premio")){
			this.premioActual = new Premio();
			this.premioActual.setCategoria(attributes.getValue("Categoria"));
			// cadAux is attached even when one of its setters throws, keeping the fields set
			// before the failure. ImporteEuros is read into both cadAux and the Premio.
			CategoriaAdicional cadAux = new CategoriaAdicional();
			try {
				cadAux.setDescripcion(attributes.getValue("CategoriaAdicional"));
				cadAux.setNumero(attributes.getValue("Numero"));
				cadAux.setSerie(attributes.getValue("Serie"));
				cadAux.setImporteeuros(attributes.getValue("ImporteEuros"));
			} catch (Exception e) {
			}
			this.premioActual.setCategoriaAdicional(cadAux);
			this.premioActual.setImporteEuros(attributes.getValue("ImporteEuros"));
			try {
				this.premioActual.setLapaga(attributes.getValue("La Paga"));
			} catch (Exception e) {
				this.premioActual.setAcertantes("");
			}
			// Each remaining attribute has its own try block, so a failure on one falls back to an
			// empty string without affecting the others.
			try {
				this.premioActual.setAcertantes(attributes.getValue("Acertantes"));
			} catch (Exception e) {
				this.premioActual.setAcertantes("");
			}
			try {
				this.premioActual.setAcertantesEsp(attributes.getValue("AcertantesESP"));
			} catch (Exception e) {
				this.premioActual.setAcertantesEsp("");
			}
			try {
				this.premioActual.setNumeroPremiado(attributes.getValue("NumeroPremiado"));
			} catch (Exception e) {
				this.premioActual.setNumeroPremiado("");
			}
		}else if (localName.equals("Lluvia")){
			this.lluviaActual = new Lluvia();

			// A Lluvia whose Valor setter throws is still created, with an empty value, and is
			// added at its end tag.
			try {
				this.lluviaActual.setValor(attributes.getValue("Valor"));
			} catch (Exception e) {
				this.lluviaActual.setValor("");
			}

		} else if (localName.equals("Numero")){
			this.numeroActual = new Numero();
			this.numeroActual.setAdicional(attributes.getValue("Adicional"));
			this.numeroActual.setSerie(attributes.getValue("Serie"));
		} else if (localName.equals("Administraciones")){
			// An Administracion end tag adds to this list, so Administracion elements are expected
			// inside an Administraciones element.
			this.administraciones = new ArrayList<Administracion>();
		} else if (localName.equals("Administracion")){
			this.administracion = new Administracion();
		}
	}
}
