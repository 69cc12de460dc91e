package com.pelnelio.droid.sax;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Fetches XML from a URL, or takes it as a given source or string, and parses it with one of the
 * SAX handlers. Every parse first tries UTF-8, then retries once as ISO-8859-1, and wraps the
 * second failure in a RuntimeException.
 */
public class RssParserSax {

	private boolean debug = false;
	
	private static final String TAG = "RssParserSax";
	private int seleccion_;
	
	int counter = 0;
	private URL rssUrl;
	// ===========================================================
	// Constructores
	// =========================================================== 
	public RssParserSax(){
	}

	/**
	 * A malformed URL fails right away as an unchecked exception. The no-argument constructor
	 * leaves rssUrl null, so the URL-based parse methods cannot be used with it.
	 */
	public RssParserSax(String feedUrl){ 
		try { 
			this.rssUrl = new URL(feedUrl); 
		} catch (MalformedURLException e) { 
			throw new RuntimeException(e); 
		} 
	} 

	/**
	 * The retry reuses the same InputSource. A byte stream is first read into memory, so the
	 * retry parses the whole data again.
	 */
	public List<Noticia> parseDatos(InputSource isXML) {
		byte[] datos = null;
		//Get a SAXParser to use 
		SAXParserFactory factory = SAXParserFactory.newInstance();
		if (debug) Log.d(TAG,"parse");
		
		try {  
			SAXParser parser = factory.newSAXParser();  
			//Create a new ContentHandler  
			RssHandler myRssHandler = new RssHandler();  
			//Parse the xml-data from the given source  
			InputStream byteStream = isXML.getByteStream();
			if (byteStream != null) {
				datos = leerBytes(byteStream);
				isXML.setByteStream(new ByteArrayInputStream(datos));
			}
			isXML.setEncoding("UTF-8");
			parser.parse(isXML, myRssHandler);
			//Parsing has finished  
			//The handler now provides the parsed data to us  
			return myRssHandler.getNoticias();

		} catch (Exception e) {  
			// A fresh handler is used for the retry so that partial results from the failed
			// attempt are discarded.
			try {
				SAXParser parser = factory.newSAXParser();  
				//Create a new ContentHandler  
				RssHandler myRssHandler = new RssHandler();  
				//Retry the given source as ISO-8859-1  
				if (datos != null) isXML.setByteStream(new ByteArrayInputStream(datos));
				isXML.setEncoding("ISO-8859-1");
				parser.parse(isXML, myRssHandler);
				//Parsing has finished  
				//The handler now provides the parsed data to us  
				return myRssHandler.getNoticias();

			} catch (Exception eX) {  
				throw new RuntimeException(eX);  
			}  
		} 	
	}

	/**
	 * Each attempt opens its own connection, so a fallback makes a second network request.
	 */
	public List<Noticia> parse() {
		//Get a SAXParser to use 
		SAXParserFactory factory = SAXParserFactory.newInstance();
		if (debug) Log.d(TAG,"parse");
		
		try {  
			SAXParser parser = factory.newSAXParser();  
			//Create a new ContentHandler  
			RssHandler myRssHandler = new RssHandler();  
			//Parse the xml-data from our URL  
			InputSource inputS = new InputSource(getInputStream());
			inputS.setEncoding("UTF-8");
			parser.parse(inputS, myRssHandler);
			//Parsing has finished  
			//The handler now provides the parsed data to us  
			return myRssHandler.getNoticias();

		} catch (Exception e) {  
			// Any exception triggers the retry, including network errors, not only encoding
			// problems.
			try {
				SAXParser parser = factory.newSAXParser();  
				//Create a new ContentHandler  
				RssHandler myRssHandler = new RssHandler();  
				//Parse the xml-data from our URL as ISO-8859-1  
					InputSource inputS = new InputSource(getInputStream());
					inputS.setEncoding("ISO-8859-1");
					parser.parse(inputS, myRssHandler);
				//Parsing has finished  
				//The handler now provides the parsed data to us  
				return myRssHandler.getNoticias();

			} catch (Exception eX) {  
				throw new RuntimeException(eX);  
			}  
		} 	
	}

	public List<Bote> parseBotes() {
		//Get a SAXParser to use 
		SAXParserFactory factory = SAXParserFactory.newInstance();
		if (debug) Log.d(TAG,"parseBotes");
		
		try {  
			SAXParser parser = factory.newSAXParser();  
			//Create a new ContentHandler  
			RssHandlerBotes myRssHandler = new RssHandlerBotes();  
			//Parse the xml-data from our URL  
			InputSource inputS = new InputSource(getInputStream());
			inputS.setEncoding("UTF-8");
			parser.parse(inputS, myRssHandler);
			//Parsing has finished  
			//The handler now provides the parsed data to us  
			return myRssHandler.getBotes();

		} catch (Exception e) {  
			try {
				SAXParser parser = factory.newSAXParser();  
				//Create a new ContentHandler  
				RssHandlerBotes myRssHandler = new RssHandlerBotes();  
				//Parse the xml-data from our URL as ISO-8859-1  
					InputSource inputS = new InputSource(getInputStream());
					inputS.setEncoding("ISO-8859-1");
					parser.parse(inputS, myRssHandler);
				//Parsing has finished  
				//The handler now provides the parsed data to us  
				return myRssHandler.getBotes();

			} catch (Exception eX) {  
				throw new RuntimeException(eX);  
			}  
		} 	
	}

	/**
	 * The string is read through a StringReader, so the UTF-8 and ISO-8859-1 settings are ignored.
	 * The retry can only repeat the same failure.
	 */
	public List<Bote> parseBotes(String xml) {
		//Get a SAXParser to use 
		SAXParserFactory factory = SAXParserFactory.newInstance();
		if (debug) Log.d(TAG,"parseBotes");
		
		try {  
			SAXParser parser = factory.newSAXParser();  
			//Create a new ContentHandler  
			RssHandlerBotes myRssHandler = new RssHandlerBotes();  
			//Parse the xml-data from the given string  
			InputSource isXML = new InputSource(new StringReader(xml));
			isXML.setEncoding("UTF-8");
			parser.parse(isXML, myRssHandler);
			//Parsing has finished  
			//The handler now provides the parsed data to us  
			return myRssHandler.getBotes();

		} catch (Exception e) {  
			try {
				SAXParser parser = factory.newSAXParser();  
				//Create a new ContentHandler  
				RssHandlerBotes myRssHandler = new RssHandlerBotes();  
				//Parse the xml-data from the given string as ISO-8859-1  
				InputSource isXML = new InputSource(new StringReader(xml));
				isXML.setEncoding("ISO-8859-1");
				parser.parse(isXML, myRssHandler);
				//Parsing has finished  
				//The handler now provides the parsed data to us  
				return myRssHandler.getBotes();

			} catch (Exception eX) {  
				throw new RuntimeException(eX);  
			}  
		} 	
	}
	
	// =========================================================== 
	// Methods 
	// ===========================================================
	private InputStream getInputStream() { 
		URLConnection conn = null;
		InputStream xmlStream = null;
		if (debug) Log.d(TAG,"getInputStream");
		try {
			conn = rssUrl.openConnection();
			// The cast assumes an HTTP or HTTPS URL and runs only when debug is on.
			if (debug) Log.d(TAG,"conn.getResponseCode():" + ((HttpURLConnection)conn).getResponseCode());
			xmlStream = conn.getInputStream();
			return xmlStream;
			
		} catch (IOException e2) { 
			try {
				// conn is null if openConnection itself failed, and this line then throws a
				// NullPointerException. It runs only when debug is on.
				if (debug) Log.d(TAG,"getInputStream IOException:" + "conn.getResponseCode():" + ((HttpURLConnection)conn).getResponseCode());
			} catch (IOException e2c) {
				e2c.printStackTrace();
			} 	
			if (debug) Log.d(TAG,"getInputStream IOException:" + e2.toString());
			throw new RuntimeException(e2); 
		} 
	} 

	private static byte[] leerBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/**
	 * seleccion_ is stored but not read by the parse methods.
	 */
	private int getSeleccion() {
		return seleccion_;
	}

	public void setSeleccion(int seleccion2) {
		this.seleccion_ = seleccion2;
	}

	// =========================================================== 
	// Methods 
	// =========================================================== 

	public List<Extraordinario> parseExtraordinarios() {
		//Get a SAXParser to use 
		SAXParserFactory factory = SAXParserFactory.newInstance();
		if (debug) Log.d(TAG,"parseBotes");
		
		try {  
			SAXParser parser = factory.newSAXParser();  
			//Create a new ContentHandler  
			RssHandlerExtraordinarios myRssHandler = new RssHandlerExtraordinarios();  
			//Parse the xml-data from our URL  
			InputSource inputS = new InputSource(getInputStream());
			inputS.setEncoding("UTF-8");
			parser.parse(inputS, myRssHandler);
			//Parsing has finished  
			//The handler now provides the parsed data to us  
			return myRssHandler.getExtraordinarios();

		} catch (Exception e) {  
			try {
				SAXParser parser = factory.newSAXParser();  
				//Create a new ContentHandler  
				RssHandlerExtraordinarios myRssHandler = new RssHandlerExtraordinarios();  
				//Parse the xml-data from our URL as ISO-8859-1  
					InputSource inputS = new InputSource(getInputStream());
					inputS.setEncoding("ISO-8859-1");
					parser.parse(inputS, myRssHandler);
				//Parsing has finished  
				//The handler now provides the parsed data to us  
				return myRssHandler.getExtraordinarios();

			} catch (Exception eX) {  
				throw new RuntimeException(eX);  
			}  
		} 	
	}
	
	

public List<Descarga> parseDescargas() {
	//Get a SAXParser to use 
	SAXParserFactory factory = SAXParserFactory.newInstance();
	if (debug) Log.d(TAG,"parseBotes");
	
	try {  
		SAXParser parser = factory.newSAXParser();  
		//Create a new ContentHandler  
		RssHandlerDescargas myRssHandler = new RssHandlerDescargas();  
		//Parse the xml-data from our URL  
		InputSource inputS = new InputSource(getInputStream());
		inputS.setEncoding("UTF-8");
		parser.parse(inputS, myRssHandler);
		//Parsing has finished  
		//The handler now provides the parsed data to us  
		return myRssHandler.getDescargas();

	} catch (Exception e) {  
		try {
			SAXParser parser = factory.newSAXParser();  
			//Create a new ContentHandler  
			RssHandlerDescargas myRssHandler = new RssHandlerDescargas();  
			//Parse the xml-data from our URL as ISO-8859-1  
				InputSource inputS = new InputSource(getInputStream());
				inputS.setEncoding("ISO-8859-1");
				parser.parse(inputS, myRssHandler);
			//Parsing has finished  
			//The handler now provides the parsed data to us  
			return myRssHandler.getDescargas();

		} catch (Exception eX) {  
			throw new RuntimeException(eX);  
		}  
	} 	
}


public List<Extraordinario> parseExtraordinarios(String xml) {
	//Get a SAXParser to use 
	SAXParserFactory factory = SAXParserFactory.newInstance();
	if (debug) Log.d(TAG,"parseBotes");
	
	try {  
		SAXParser parser = factory.newSAXParser();  
		//Create a new ContentHandler  
		RssHandlerExtraordinarios myRssHandler = new RssHandlerExtraordinarios();  
		//Parse the xml-data from the given string  
		InputSource isXML = new InputSource(new StringReader(xml));
		isXML.setEncoding("UTF-8");
		parser.parse(isXML, myRssHandler);
		//Parsing has finished  
		//The handler now provides the parsed data to us  
		return myRssHandler.getExtraordinarios();

	} catch (Exception e) {  
		try {
			SAXParser parser = factory.newSAXParser();  
			//Create a new ContentHandler  
			RssHandlerExtraordinarios myRssHandler = new RssHandlerExtraordinarios();  
			//Parse the xml-data from the given string as ISO-8859-1  
			InputSource isXML = new InputSource(new StringReader(xml));
			isXML.setEncoding("ISO-8859-1");
			parser.parse(isXML, myRssHandler);
			//Parsing has finished  
			//The handler now provides the parsed data to us  
			return myRssHandler.getExtraordinarios();

		} catch (Exception eX) {  
			throw new RuntimeException(eX);  
		}  
	} 	
}

}
