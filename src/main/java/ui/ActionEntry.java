package ui;

import android.graphics.drawable.Drawable;

/** An entry of QuickActionPopup: a title and an icon. */
public class ActionEntry {
    /**
     * Both fields start null; they may be set directly or through the setters.
     */
    public String title;
    public Drawable icon;

    public ActionEntry() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
