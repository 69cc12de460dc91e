package common;

import java.io.Serializable;

/** The extra attributes of a prize ("Premio"): additional category, number, series and amount. */
public class PrizeDetail implements Serializable {
    public String categoryAdditional;
    public String number;
    public String series;
    public String amountEuros;

    @Override
    public String toString() {
        // Labels use the Spanish attribute names, and a null field prints as "null".
        return "categoriaAdicional: " + categoryAdditional + "\nnumero: " + number + "\nserie: " + series
                + "\nimporteEuros: " + amountEuros;
    }
}
