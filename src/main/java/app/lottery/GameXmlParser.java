/*
 * Builds GameResult objects from a SAX stream of lottery game XML, branching on each element's
 * local name. Start tags create the current object for an element or fresh lists for a wrapper,
 * and read any attributes. Character events fill one shared text buffer. End tags copy that text
 * into the open game or administration, add finished items to their lists and attach those lists
 * to the game. Completed games collect in games, which holds the parse result once parsing ends,
 * and startDocument must run first because startElement uses the buffer it creates.
 */
package app.lottery;

import app.callbacks.AdministracionItem;
import common.PrizeDetail;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class GameXmlParser extends DefaultHandler {
    /**
     * Each current* field points to the item of its kind whose start tag came last; the matching
     * end tag adds that same object to its list.
     */
    public AdditionalNumber currentNumber;
    public AdministracionItem currentAdministration;
    public Prize currentPrize;
    public ResultEntry currentResult;
    public ExtraValue currentValue;
    /**
     * results, prizes, numbers and resultValues are replaced at their wrapper's start tag, so each
     * wrapper's end tag attaches the list begun at its own start.
     */
    public ArrayList results;
    /**
     * Created only at an Administraciones start tag, not in startDocument, so Administracion
     * elements are expected inside that wrapper.
     */
    public ArrayList administrations;
    public GameResult currentGame;
    public ArrayList games;
    public ArrayList numbers;
    public ArrayList prizes;
    public ArrayList resultValues;
    /**
     * One buffer serves every element; it is emptied at each start tag and, once a game is open,
     * at each end tag.
     */
    public StringBuilder text;

    @Override
    public final void characters(char[] cArr, int i, int i2) throws SAXException {
        super.characters(cArr, i, i2);
        // Characters are buffered only after a Juego start tag has set currentGame; text before
        // that is dropped.
        if (this.currentGame != null) {
            // SAX may split one text node over several calls, so the pieces are appended rather
            // than assigned.
            this.text.append(cArr, i, i2);
        }
    }

    @Override
    public final void endElement(String str, String str2, String str3) throws SAXException {
        super.endElement(str, str2, str3);
        // End tags seen before the first Juego are ignored entirely, buffer clearing included.
        if (this.currentGame != null) {
            if (str2.equals("Titular")) {
                // Game and administration text fields are stored untrimmed, so whitespace around
                // the text in the XML is kept.
                this.currentGame.holderName = this.text.toString();
            } else if (str2.equals("sorteo_ant")) {
                this.currentGame.previousDraw = this.text.toString();
            } else if (str2.equals("once_datos_extra")) {
                this.currentGame.extraData = this.text.toString();
            } else if (str2.equals("sorteo_sig")) {
                this.currentGame.nextDraw = this.text.toString();
            } else if (str2.equals("IdJuego")) {
                this.currentGame.gameId = this.text.toString();
            } else if (str2.equals("comp_activo")) {
                this.currentGame.compActive = this.text.toString();
            } else if (str2.equals("NombreJuego") || str2.equals("IdSorteo")) {
                // game name and draw id are not stored
            } else if (str2.equals("Fecha")) {
                this.currentGame.date = this.text.toString();
            } else if (str2.equals("enlace")) {
                this.currentGame.link = this.text.toString();
            } else if (str2.equals("Resultado")) {
                // Values are reassigned here because the catch in startElement may have swapped in
                // an empty list. Each result gets its own resultValues list at its start tag.
                this.currentResult.values = this.resultValues;
                this.results.add(this.currentResult);
            } else if (str2.equals("Lluvia")) {
                // Adds to the list created at the enclosing Resultado start, so a Resultado with
                // two Lluvia children ends with two values once its end tag attaches the list.
                this.resultValues.add(this.currentValue);
            } else if (str2.equals("Resultados")) {
                this.currentGame.results = this.results;
            } else if (str2.equals("Premio")) {
                this.prizes.add(this.currentPrize);
            } else if (str2.equals("Numero")) {
                // numbers is recreated at each "Premios" start, so every game receives its own
                // list.
                this.numbers.add(this.currentNumber);
            } else if (str2.equals("Premios")) {
                this.currentGame.prizes = this.prizes;
                this.currentGame.additionalNumbers = this.numbers;
            } else if (str2.equals("Juego")) {
                // The game is added only when Juego closes, after every nested list has been
                // attached to it.
                this.games.add(this.currentGame);
            } else if (str2.equals("Administracion")) {
                this.administrations.add(this.currentAdministration);
            } else if (str2.equals("Administraciones")) {
                this.currentGame.administrations = this.administrations;
            } else if (str2.equals("recomendado")) {
                this.currentAdministration.recommended = this.text.toString();
            } else if (str2.equals("status_cl")) {
                this.currentAdministration.status = this.text.toString();
            } else if (str2.equals("provincia")) {
                this.currentAdministration.provincia = this.text.toString();
            } else if (str2.equals("poblacion")) {
                this.currentAdministration.poblacion = this.text.toString();
            } else if (str2.equals("direccion")) {
                this.currentAdministration.direccion = this.text.toString();
            } else if (str2.equals("direccion2")) {
                this.currentAdministration.direccion2 = this.text.toString();
            } else if (str2.equals("lat")) {
                this.currentAdministration.latitud = this.text.toString();
            } else if (str2.equals("lng")) {
                this.currentAdministration.longitud = this.text.toString();
            } else if (str2.equals("admin_num")) {
                this.currentAdministration.adminNumber = this.text.toString();
            } else if (str2.equals("nombre")) {
                this.currentAdministration.nombre = this.text.toString();
            } else if (str2.equals("telefono")) {
                this.currentAdministration.telefono = this.text.toString();
            } else if (str2.equals("adminlink")) {
                this.currentAdministration.adminLink = this.text.toString();
            }
            // The buffer is cleared at every start and end tag, so each field gets only its own
            // text.
            this.text.setLength(0);
        }
    }

    @Override
    public final void startDocument() throws SAXException {
        super.startDocument();
        // Every list and the buffer are created here, so one handler object can parse several
        // documents, each starting with an empty games list.
        this.games = new ArrayList();
        this.results = new ArrayList();
        this.prizes = new ArrayList();
        this.numbers = new ArrayList();
        this.resultValues = new ArrayList();
        this.text = new StringBuilder();
    }

    @Override
    public final void startElement(String str, String str2, String str3, Attributes attributes) throws SAXException {
        super.startElement(str, str2, str3, attributes);
        // Clearing here drops text that sits between a parent's start tag and its first child,
        // such as indentation.
        this.text.setLength(0);
        if (str2.equals("Juego")) {
            this.currentGame = new GameResult();
        } else if (str2.equals("Resultados")) {
            // A Resultados wrapper starts a new results list and a new value list.
            this.results = new ArrayList();
            this.resultValues = new ArrayList();
        } else if (str2.equals("Premios")) {
            this.prizes = new ArrayList();
            this.numbers = new ArrayList();
        } else if (str2.equals("Resultado")) {
            this.currentResult = new ResultEntry();
            this.resultValues = new ArrayList();
            // Orden, Valor and Significado must be present: getValue returns null for an absent
            // attribute, and these trim calls run outside any try.
            this.currentResult.order = attributes.getValue("Orden").trim();
            this.currentResult.value = attributes.getValue("Valor").trim();
            this.currentResult.meaning = attributes.getValue("Significado").trim();
            // If any team or goal attribute is absent, all four become ""; the end tag still
            // attaches this result's own value list.
            try {
                this.currentResult.team1 = attributes.getValue("Equipo1").trim();
                this.currentResult.team2 = attributes.getValue("Equipo2").trim();
                this.currentResult.goals1 = attributes.getValue("GolesEquipo1").trim();
                this.currentResult.goals2 = attributes.getValue("GolesEquipo2").trim();
                this.currentResult.values = this.resultValues;
            } catch (Exception e) {
                this.currentResult.team1 = "";
                this.currentResult.team2 = "";
                this.currentResult.goals1 = "";
                this.currentResult.goals2 = "";
                this.currentResult.values = new ArrayList();
            }
        } else if (str2.equals("Premio")) {
            this.currentPrize = new Prize();
            // Each optional attribute in this branch is trimmed when present and set to an empty
            // string when absent; for example, a missing Acertantes gives winners "".
            String value = attributes.getValue("Categoria");
            Prize prize = this.currentPrize;
            if (value != null) {
                value = value.trim();
            } else {
                value = "";
            }
            prize.category = value;
            prize = this.currentPrize;
            // The raw detail attributes are not trimmed and may be null.
            PrizeDetail prizeDetail = new PrizeDetail();
            try {
                prizeDetail.categoryAdditional = attributes.getValue("CategoriaAdicional");
                prizeDetail.number = attributes.getValue("Numero");
                prizeDetail.series = attributes.getValue("Serie");
                prizeDetail.amountEuros = attributes.getValue("ImporteEuros");
            } catch (Exception e2) {
            }
            prize.categoryDetail = prizeDetail;
            // ImporteEuros is read twice: raw into the detail, and trimmed into the prize itself.
            value = attributes.getValue("ImporteEuros");
            prize = this.currentPrize;
            if (value != null) {
                value = value.trim();
            } else {
                value = "";
            }
            prize.amountEuros = value;
            try {
                // read but not stored
                attributes.getValue("La Paga");
            } catch (Exception e3) {
                this.currentPrize.winners = "";
            }
            try {
                value = attributes.getValue("Acertantes");
                prize = this.currentPrize;
                if (value != null) {
                    value = value.trim();
                } else {
                    value = "";
                }
                prize.winners = value;
            } catch (Exception e4) {
                this.currentPrize.winners = "";
            }
            try {
                value = attributes.getValue("AcertantesESP");
                prize = this.currentPrize;
                if (value != null) {
                    value = value.trim();
                } else {
                    value = "";
                }
                prize.spanishWinners = value;
            } catch (Exception e5) {
                this.currentPrize.spanishWinners = "";
            }
            try {
                value = attributes.getValue("NumeroPremiado");
                prize = this.currentPrize;
                if (value != null) {
                    value = value.trim();
                } else {
                    value = "";
                }
                prize.winningNumber = value;
            } catch (Exception e6) {
                this.currentPrize.winningNumber = "";
            }
        } else if (str2.equals("Lluvia")) {
            this.currentValue = new ExtraValue();
            try {
                // An absent Valor makes trim throw, and the catch turns that into an empty string.
                this.currentValue.value = attributes.getValue("Valor").trim();
            } catch (Exception e7) {
                this.currentValue.value = "";
            }
        } else if (str2.equals("Numero")) {
            this.currentNumber = new AdditionalNumber();
            // Both attributes fall back to an empty string, so neither AdditionalNumber field is
            // null after this branch.
            String value2 = attributes.getValue("Adicional");
            AdditionalNumber additionalNumber = this.currentNumber;
            if (value2 != null) {
                value2 = value2.trim();
            } else {
                value2 = "";
            }
            additionalNumber.additional = value2;
            additionalNumber = this.currentNumber;
            value2 = attributes.getValue("Serie");
            if (value2 != null) {
                value2 = value2.trim();
            } else {
                value2 = "";
            }
            additionalNumber.series = value2;
        } else if (str2.equals("Administraciones")) {
            // Each wrapper starts a new list, so every game gets its own administrations.
            this.administrations = new ArrayList();
        } else if (str2.equals("Administracion")) {
            // Its fields are filled by the end tags of its child elements, not from attributes.
            this.currentAdministration = new AdministracionItem();
        }
    }
}
