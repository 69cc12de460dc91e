/*
 * Holds one Resultado element: order, value and meaning come from required attributes, the team
 * and goal fields from optional ones, and values from its Lluvia children.
 */
package app.lottery;

import java.io.Serializable;
import java.util.List;

public final class ResultEntry implements Serializable {
    public String goals1;
    public String goals2;
    public String meaning;
    public String order;
    public String team1;
    public String team2;
    /**
     * After a parse this is either the Lluvia list of this result or an empty list, never null.
     */
    public List<ExtraValue> values;
    public String value;

    public final String getTeam1() {
        return this.team1;
    }

    public final String getTeam2() {
        return this.team2;
    }

    public final String getGoals1() {
        return this.goals1;
    }

    public final String getGoals2() {
        return this.goals2;
    }

    public final List<ExtraValue> getValues() {
        return this.values;
    }

    public final String getOrder() {
        return this.order;
    }

    public final String getMeaning() {
        return this.meaning;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Leaves the team, goal and values fields out of the text.
     */
    @Override
    public final String toString() {
        return "orden: " + this.order + "\n" + "valor: " + this.value + "\n" + "significado: " + this.meaning;
    }
}
