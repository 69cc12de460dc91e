package app.callbacks;

import android.util.Log;
import android.view.View;

import com.pelnelio.droid.Estadisticas;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import app.lottery.GameXmlParser;

public final class EstadisticasResponseHandler implements u2.q_2.b_2 {
    public final Estadisticas estadisticas;

    public EstadisticasResponseHandler(Estadisticas src){
        this.estadisticas=src;
    }

    @Override
    public final void a(Object o){
        String str = (String) o;
        InputSource localInputSource = new InputSource(new StringReader(str));

        if (estadisticas.debug) {
            Log.d("Estadisticas", "AndroidNews:" + "A parsear:" + estadisticas.selection);
        }
        try{

            SAXParserFactory localSAXParserFactory = SAXParserFactory.newInstance();
            try {

                SAXParser localSAXParser = localSAXParserFactory.newSAXParser();
                GameXmlParser gameParser = new GameXmlParser();
                localInputSource.setEncoding("UTF-8");
                localSAXParser.parse(localInputSource, gameParser);
                estadisticas.boteList = gameParser.dataSet;

            } catch (Exception e) {

                try {
                    SAXParser localSAXParser = localSAXParserFactory.newSAXParser();
                    GameXmlParser gameParser = new GameXmlParser();
                    localInputSource.setEncoding("ISO-8859-1");
                    localSAXParser.parse(localInputSource, gameParser);
                    estadisticas.boteList = gameParser.dataSet;

                } catch (Exception e2) {

                    throw new RuntimeException(e2);
                }

            }

        } catch (Exception e) {

            estadisticas.boteList = new ArrayList<>();
        }

        estadisticas.showResults("");
        if (estadisticas.containerLayout!=null) {
            estadisticas.containerLayout.setVisibility(View.GONE);
        }
    }
}
