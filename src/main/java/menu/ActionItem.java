package menu;

import android.graphics.drawable.Drawable;

/** An entry of an ActionMenu: an id, a title and an icon. */
public class ActionItem {
    /**
     * Fields are fixed at construction except enabled and sticky, which start false.
     */
    public final int id;
    public final String title;
    public final Drawable icon;
    public boolean enabled;
    public boolean sticky;

    public ActionItem(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
