/*
 * Parses the XML body of the bet results response into a game list with GameXmlParser, stores it
 * in activity.results and then calls activity.onResultsLoaded whether parsing worked or not. The
 * first parse declares UTF-8; if that throws, a new parser and handler retry with ISO-8859-1.
 */
package app.callbacks;

import android.util.Log;

import com.pelnelio.droid.ComprobarApuestas2;

import app.lottery.GameXmlParser;

import com.android.volley.Response;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public final class BetCheckResponseListener implements Response.Listener<String> {
    public final ComprobarApuestas2 activity;
    public BetCheckResponseListener(ComprobarApuestas2 activity) { this.activity = activity; }
    @Override
    public void onResponse(String resp) {
        String xml = (String) resp;
        InputSource src = new InputSource(new StringReader(xml));
        if (activity.debug) Log.d("ComprobarApuestas2", "AndroidNews:A parsear:" + activity.selection);
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            try {
                SAXParser sp = factory.newSAXParser();
                GameXmlParser handler = new GameXmlParser();
                src.setEncoding("UTF-8");
                sp.parse(src, handler);
                activity.results = handler.games;
            } catch (Exception e) {
                try {
                    // The retry builds a new handler so games from the failed attempt are not
                    // mixed in.
                    SAXParser sp = factory.newSAXParser();
                    GameXmlParser handler = new GameXmlParser();
                    src.setEncoding("ISO-8859-1");
                    sp.parse(src, handler);
                    activity.results = handler.games;
                } catch (Exception e2) {
                    // Wrapping the second failure sends it to the outer catch, which sets results
                    // to an empty list.
                    throw new RuntimeException(e2);
                }
            }
        } catch (Exception e) {
            activity.results = new ArrayList<>();
        }
        // Reached after every path, so onResultsLoaded must cope with an empty list.
        activity.onResultsLoaded();
    }
}
