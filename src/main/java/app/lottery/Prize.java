/*
 * Holds one prize category from a Premio element. Each string field is the trimmed attribute, or
 * an empty string when it is absent, while categoryDetail keeps the raw attributes untrimmed,
 * which may be null.
 */
package app.lottery;

import common.PrizeDetail;

import java.io.Serializable;

public final class Prize implements Serializable {
    public String amountEuros;
    public String category;
    /**
     * Built anew for each Premio; its amount repeats amountEuros without trimming.
     */
    public PrizeDetail categoryDetail;
    public String spanishWinners;
    public String winners;
    public String winningNumber;

    public final String getWinners() {
        return this.winners;
    }

    public final String getSpanishWinners() {
        return this.spanishWinners;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getAmountEuros() {
        return this.amountEuros;
    }

    public final String getWinningNumber() {
        return this.winningNumber;
    }

    @Override
    public final String toString() {
        return "categoria: " + this.category + "\n" + "categoriaAdicional: " + this.categoryDetail + "\n" + "importeEuros: " + this.amountEuros + "\n" + "importePesetas: " + null + "acertantes: " + this.winners + "acertantesEsp: " + this.spanishWinners + "\n" + "NumeroPremiado: " + this.winningNumber;
    }
}
