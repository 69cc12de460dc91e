package androidx.appcompat.widget;

/**
 * Stand-in for AppCompat's package-private tooltip handler (shrunk to l1_2), whose show(boolean)
 * ViewPostAction case 1 calls; it shows nothing.
 */
public class l1_2 {
    public boolean shownFromLongClick;

    public void c(boolean fromLongClick) {
        shownFromLongClick = fromLongClick;
    }
}
