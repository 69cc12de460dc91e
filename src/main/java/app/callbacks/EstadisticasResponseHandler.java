/*
 * Volley success listener that parses an XML response into the Estadisticas activity's boteList
 * with a SAX GameXmlParser, then asks the activity to show results and hides its loading
 * container. Parsing is tried first as UTF-8 and, if that throws, once more as ISO-8859-1 with a
 * new parser. If both attempts fail, the list becomes empty, so showResults runs after every
 * response.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.pelnelio.droid.Estadisticas;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import app.lottery.GameXmlParser;

public final class EstadisticasResponseHandler implements Response.Listener<String> {
    public final Estadisticas estadisticas;

    public EstadisticasResponseHandler(Estadisticas src){
        this.estadisticas=src;
    }

    @Override
    public final void onResponse(String o){
        String str = (String) o;
        InputSource localInputSource = new InputSource(new StringReader(str));

        // Logs the selected game only when the activity's debug flag is on.
        if (estadisticas.debug) {
            Log.d("Estadisticas", "AndroidNews:" + "A parsear:" + estadisticas.selectedGame);
        }
        try{

            SAXParserFactory localSAXParserFactory = SAXParserFactory.newInstance();
            try {

                SAXParser localSAXParser = localSAXParserFactory.newSAXParser();
                GameXmlParser gameParser = new GameXmlParser();
                localInputSource.setEncoding("UTF-8");
                localSAXParser.parse(localInputSource, gameParser);
                estadisticas.boteList = gameParser.games;

            } catch (Exception e) {

                try {
                    SAXParser localSAXParser = localSAXParserFactory.newSAXParser();
                    GameXmlParser gameParser = new GameXmlParser();
                    localInputSource.setEncoding("ISO-8859-1");
                    localSAXParser.parse(localInputSource, gameParser);
                    estadisticas.boteList = gameParser.games;

                } catch (Exception e2) {

                    // Wrapping the second failure lets the outer catch replace the list with an
                    // empty one.
                    throw new RuntimeException(e2);
                }

            }

        } catch (Exception e) {

            estadisticas.boteList = new ArrayList<>();
        }

        // Reached after success and after a double failure alike, so the screen is redrawn from
        // whatever boteList now holds.
        estadisticas.showResults("");
        if (estadisticas.containerLayout!=null) {
            estadisticas.containerLayout.setVisibility(View.GONE);
        }
    }
}
