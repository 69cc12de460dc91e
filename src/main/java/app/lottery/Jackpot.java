/*
 * Holds one jackpot parsed by JackpotXmlParser: raw strings for the game, amount and date, plus
 * the parsed Date used for ordering.
 */
package app.lottery;

import java.io.Serializable;
import java.util.Date;

public final class Jackpot implements Serializable, Comparable {
    public String amount;
    public Date date;
    public String dateText;
    public String gameId;
    public String gameName;

    public final String getGameId() {
        return this.gameId;
    }

    @Override
    public final int compareTo(Object obj) {
        Jackpot jackpot = (Jackpot) obj;
        return (this.date == null || jackpot.date == null) ? 0 : this.date.compareTo(jackpot.date);
    }

    @Override
    public final String toString() {
        return "juego: " + this.gameName + "\nfecha: " + this.dateText + "\nimporte: " + this.amount + "Idjuego: " + this.gameId + "\n";
    }
}
