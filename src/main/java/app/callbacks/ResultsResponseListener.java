/*
 * Handles a successful results response by parsing its XML with GameXmlParser, storing the games
 * on the Estadisticas activity as boteList, then refreshing the display and hiding the container
 * layout.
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

public final class ResultsResponseListener implements Response.Listener<String> {
	
	public final Estadisticas stats;
	
	public ResultsResponseListener(Estadisticas stats) {
		super();
		this.stats = stats;
	}

	private void loadResults(String response) {
		InputSource is = new InputSource(new StringReader(response));
		if(stats.debug){
			Log.d("Estadisticas", "AndroidNews:A parsear:"+stats.selectedGame);
		}

		ArrayList games;
		SAXParserFactory factory = SAXParserFactory.newInstance();

		try {
			SAXParser parser;
			GameXmlParser handler;
			// Parse as UTF-8 first, fall back to ISO-8859-1
			try {
				parser = factory.newSAXParser();
				handler = new GameXmlParser();
				is.setEncoding("UTF-8");

				parser.parse(is, handler);
				games = handler.games;
			} catch (Exception e) {

				// The retry uses a new parser and handler, since the first pair may hold partial
				// state from the failed parse.
				try {
					parser = factory.newSAXParser();
					handler = new GameXmlParser();
					is.setEncoding("ISO-8859-1");
					parser.parse(is, handler);
					games = handler.games;
				} catch (Exception e1) {
					// Wrapping the second failure lets the outer catch handle both cases alike.
					throw new RuntimeException(e1);
				}
			}

			stats.boteList = games;
		} catch (Exception e) {
			// After any parse failure boteList becomes an empty list rather than keeping its old
			// value, and the display is still refreshed.
			games = new ArrayList();
			stats.boteList = games;
		}

		stats.showResults("");
		if(stats.containerLayout!=null){
			stats.containerLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResponse(String response) {
		loadResults(response);
	}

}
