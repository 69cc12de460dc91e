/*
 * Holds one additional number and its series, each read trimmed from a Numero element's
 * attributes, or an empty string when the attribute is absent.
 */
package app.lottery;

import java.io.Serializable;

public final class AdditionalNumber implements Serializable {
    public String additional;
    public String series;

    public final String getAdditional() {
        return this.additional;
    }

    public final String getSeries() {
        return this.series;
    }

    @Override
    public final String toString() {
        return "adicional: " + this.additional + "\n" + "serie: " + this.series;
    }
}
