/*
 * Carries one parsed game. Its scalar fields get the raw, untrimmed text of matching child
 * elements. Its lists of results, prizes, additional numbers and administrations are attached
 * whole, each when its wrapper element closes.
 */
package app.lottery;

import app.callbacks.AdministracionItem;

import java.io.Serializable;
import java.util.List;

public final class GameResult implements Serializable {
    public String compActive;
    public String date;
    public String gameId;
    /**
     * Set together with prizes at the end of Premios, so a game with no Premios wrapper keeps both
     * null rather than empty.
     */
    public List<AdditionalNumber> additionalNumbers;
    public List<AdministracionItem> administrations;
    public String extraData;
    public String holderName;
    public String link;
    public String nextDraw;
    public String previousDraw;
    public List<Prize> prizes;
    /**
     * Set at the Resultados end tag to the list begun at that wrapper's start; without a
     * Resultados element it stays null.
     */
    public List<ResultEntry> results;

    public final String getCompActive() {
        return this.compActive;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final List<AdditionalNumber> getAdditionalNumbers() {
        return this.additionalNumbers;
    }

    public final String getExtraData() {
        return this.extraData;
    }

    public final List<Prize> getPrizes() {
        return this.prizes;
    }

    public final List<ResultEntry> getResults() {
        return this.results;
    }

    public final String getPreviousDraw() {
        return this.previousDraw;
    }

    public final String getNextDraw() {
        return this.nextDraw;
    }

    public final String getHolderName() {
        return this.holderName;
    }
}
