/*
 * Parses the XML response for a scanned ticket into ResultadoScanner.scanResults with
 * GameXmlParser, and on success displays it through the static showResults. Parsing first declares
 * UTF-8, then retries with a new parser and handler in ISO-8859-1. If both attempts fail, the list
 * is set empty and showResults is not called.
 */
package app.callbacks;

import com.android.volley.Response;
import com.pelnelio.droid.ResultadoScanner;

import app.lottery.GameXmlParser;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public final class ScannerResponseListener implements Response.Listener<String> {
    public final ResultadoScanner activity;
    public final String boleto;
    public ScannerResponseListener(ResultadoScanner activity, String boleto) {
        this.activity = activity; this.boleto = boleto;
    }
    @Override
    public void onResponse(String resp) {
        String xml = (String) resp;
        InputSource src = new InputSource(new StringReader(xml));
        // Fails before parsing when the ticket is not numeric
        Integer.parseInt(boleto);
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            try {
                SAXParser sp = factory.newSAXParser();
                GameXmlParser handler = new GameXmlParser();
                src.setEncoding("UTF-8");
                sp.parse(src, handler);
                activity.scanResults = handler.games;
            } catch (Exception e) {
                try {
                    // A new handler is used so games from the failed attempt are not kept.
                    SAXParser sp = factory.newSAXParser();
                    GameXmlParser handler = new GameXmlParser();
                    src.setEncoding("ISO-8859-1");
                    sp.parse(src, handler);
                    activity.scanResults = handler.games;
                } catch (Exception e2) {
                    // The wrapped second failure lands in the outer catch, which skips
                    // showResults.
                    throw new RuntimeException(e2);
                }
            }
            // An exception thrown inside showResults also reaches the outer catch and replaces
            // scanResults with an empty list.
            ResultadoScanner.showResults(activity);
        } catch (Exception e) {
            activity.scanResults = new ArrayList<>();
        }
    }
}
