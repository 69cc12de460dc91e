package parsing;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import app.lottery.Jackpot;
import app.lottery.JackpotXmlParser;

/** Reads the jackpots XML ("botes" holding "bote" elements) into a list of Jackpot. */
public final class BoteParser {

    private BoteParser() {
    }

    /** Throws when the text is not well-formed XML. */
    public static ArrayList<Jackpot> parseBotes(String xml) throws Exception {
        // Null xml fails in StringReader; empty text is not well-formed and throws.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // JackpotXmlParser matches element local names, which only a namespace-aware parser fills.
        factory.setNamespaceAware(true);
        SAXParser parser = factory.newSAXParser();
        // A new handler per call, so each call returns its own list.
        JackpotXmlParser handler = new JackpotXmlParser();
        parser.parse(new InputSource(new StringReader(xml)), handler);
        return handler.jackpots;
    }
}
