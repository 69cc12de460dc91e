/*
 * Builds a results feed URL from a string resource, optionally followed by a date parameter, and
 * hands it to RssParserSax to parse. The resulting list of Noticia is stored and later returned by
 * getdatos. All the work happens in the constructor, so any failure while building or parsing
 * leaves the constructor by its Exception and no instance is created.
 */
package com.pelnelio.droid;

import android.content.Context;

import com.pelnelio.droid.sax.Noticia;
import com.pelnelio.droid.sax.RssParserSax;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Clase base para los parsers
 * de feeds RSS.
 *
 */
public class BaseFeedParser {
	
    private List<Noticia> messages;
    private boolean flag = false;
    private static final String APP_NAME = "SignalLevelSample";
    static final String RSS = "rss";
    static final String CHANNEL = "channel";
    static final String PUB_DATE = "pubDate";
    static final String DESCRIPTION = "description";
    static final String LINK = "link";
    static final String TITLE = "title";
    static final String ITEM = "item";
    private static String[] DATA ; 
   static String[] Urls2 = {"Bonoloto",
   							"Primitiva",
   							"El Gordo",
   							"Emillones",
   							"Lototurf",
   							"Quintuple",
   							"Quiniela",
   							"Quinigol",
   							"Loteria Nacional"};
    /**
     * Query fragment that joins the base URL to the date value when a date is supplied.
     */
    String urlAux2= "&fecha=";
    
    ArrayList  resSorteos = new ArrayList();
    
	HashMap hashSorteos = new HashMap();
	private static final String TAG = "BaseFeedParser";

    private static final int WEAK_LEVEL = 0;

    private static final int MODERATE_LEVEL = 25;

    private static final int GOOD_LEVEL = 50;

    private static final int EXCELLENT_LEVEL = 75;

    private static final int INFO_SERVICE_STATE_INDEX = 0;

    private static final int INFO_CELL_LOCATION_INDEX = 1;

    private static final int INFO_CALL_STATE_INDEX = 2;

    private static final int INFO_CONNECTION_STATE_INDEX = 3;

    private static final int INFO_SIGNAL_LEVEL_INDEX = 4;

    private static final int INFO_SIGNAL_LEVEL_INFO_INDEX = 5;

    private static final int INFO_DATA_DIRECTION_INDEX = 6;

    private static final int INFO_DEVICE_INFO_INDEX = 7;


    /**
     * Constructor
     */
    protected BaseFeedParser(int juego,int seleccion,String fecha,Context context) throws Exception {
    	
    	StringBuilder auxUrl = new StringBuilder();
		boolean production_mode = Boolean.parseBoolean(context.getResources().getString(R.string.production_mode));

		    auxUrl.append(context.getResources().getString(R.string.urlJuegosDevNuevaDominio));
    	
    	// fecha must be non-null. A blank or whitespace-only fecha adds nothing, so the base
    	// resource URL is used as it stands.
    	if(fecha.trim().length()!= 0){
    		// The value is appended as passed, untrimmed: fecha "abc" produces the base URL
    		// followed by "&fecha=abc".
    		auxUrl.append(urlAux2).append(fecha);	
    	}
    	
    	
    	RssParserSax  rssParser = new RssParserSax(auxUrl.toString());
    	// seleccion is set before parse() so that the parse call picks it up.
    	rssParser.setSeleccion(seleccion);
    	messages = rssParser.parse();
    	    	
    }

    /**
     * 
     * @return List of Message objects
     */
    public List<Noticia> getdatos(){
       // Returns the very list stored by the constructor, not a copy, so callers share it.
       return messages;
    }
}
