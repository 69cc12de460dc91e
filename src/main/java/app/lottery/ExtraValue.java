/*
 * Wraps the trimmed Valor attribute of one Lluvia element, or an empty string when that attribute
 * is absent.
 */
package app.lottery;

import java.io.Serializable;

public final class ExtraValue implements Serializable {
    public String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "valor: " + this.value;
    }
}
