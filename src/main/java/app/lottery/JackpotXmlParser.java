/*
 * Collects Jackpot objects from a SAX stream in which each bote element holds juego, fecha,
 * importe and IdJuego children. A bote start tag opens a new Jackpot. Child end tags copy the
 * trimmed buffered text into it. The bote end tag appends it to jackpots, which holds the result
 * after parsing.
 */
package app.lottery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class JackpotXmlParser extends DefaultHandler {
    public Jackpot currentJackpot;
    public ArrayList jackpots;
    public StringBuilder text;

    @Override
    public final void characters(char[] cArr, int i, int i2) throws SAXException {
        super.characters(cArr, i, i2);
        // Start tags never clear the buffer, so text before a child such as indentation joins that
        // child's text, and the trim in endElement removes it.
        if (this.currentJackpot != null) {
            this.text.append(cArr, i, i2);
        }
    }

    @Override
    public final void endElement(String str, String str2, String str3) throws SAXException {
        super.endElement(str, str2, str3);
        if (this.currentJackpot != null) {
            if (str2.equals("juego")) {
                this.currentJackpot.gameName = this.text.toString().trim();
            } else if (str2.equals("fecha")) {
                this.currentJackpot.dateText = this.text.toString().trim();
                String trim = this.text.toString().trim();
                Date date = null;
                try {
                    // Expects day/month/four-digit-year text; text that does not parse leaves date
                    // null and prints the stack trace, while dateText still keeps the string.
                    date = new SimpleDateFormat("dd/MM/yyyy").parse(trim);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
                this.currentJackpot.date = date;
            } else if (str2.equals("importe")) {
                this.currentJackpot.amount = this.text.toString().trim();
            } else if (str2.equals("IdJuego")) {
                this.currentJackpot.gameId = this.text.toString().trim();
            } else if (str2.equals("bote")) {
                this.jackpots.add(this.currentJackpot);
            }
            this.text.setLength(0);
        }
    }

    @Override
    public final void startDocument() throws SAXException {
        super.startDocument();
        this.jackpots = new ArrayList();
        this.text = new StringBuilder();
    }

    @Override
    public final void startElement(String str, String str2, String str3, Attributes attributes) throws SAXException {
        super.startElement(str, str2, str3, attributes);
        if (str2.equals("bote")) {
            this.currentJackpot = new Jackpot();
        } else if (str2.equals("botes")) {
            // A botes start tag discards any jackpots gathered earlier in the same document.
            this.jackpots = new ArrayList();
        }
    }
}
