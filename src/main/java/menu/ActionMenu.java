package menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import com.pelnelio.droid.R;

/**
 * A menu of ActionItems, shown as a list by the ActionBar's menu action. A tap calls the listener
 * with the item's 0-based position in insertion order (not its id).
 */
public class ActionMenu {
    public final Activity activity;
    public final ArrayList<ActionItem> items = new ArrayList<>();
    public ActionMenuListener listener;
    public int selectedPosition = -1;
    public AlertDialog dialog;

    /**
     * Receives the 0-based position of the tapped item, never an out-of-range one.
     */
    public interface ActionMenuListener {
        void onItemSelected(int position);
    }

    public ActionMenu(Activity activity) {
        this.activity = activity;
    }

    public void addItem(ActionItem item) {
        items.add(item);
    }

    /** Marks the item at position as the selected one; false when there is no such item. */
    public boolean selectItem(int position) {
        if (position < 0 || position >= items.size()) {
            return false;
        }
        selectedPosition = position;
        return true;
    }

    /** Shows the items as a list; a tap closes the list and tells the listener the item's position. */
    public void show(View anchor) {
        ArrayAdapter<ActionItem> adapter = new ArrayAdapter<ActionItem>(activity, R.layout.action_menu_item, R.id.action_menu_title, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView fills the title from toString, which ActionItem keeps as Object's,
                // so the title is set again below.
                View row = super.getView(position, convertView, parent);
                ActionItem item = getItem(position);
                TextView title = (TextView) row.findViewById(R.id.action_menu_title);
                title.setText(item.title);
                // Icons of any size show at 32dp, so rows keep one height.
                if (item.icon != null) {
                    // setCompoundDrawables draws with the drawable's own bounds, so they must be
                    // set first; at density 2.0 the size is 64 px.
                    int size = (int) (32 * activity.getResources().getDisplayMetrics().density);
                    item.icon.setBounds(0, 0, size, size);
                }
                // A null icon clears the left drawable that a recycled row may still carry.
                title.setCompoundDrawables(item.icon, null, null, null);
                return row;
            }
        };
        dialog = new AlertDialog.Builder(activity)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onItemTapped(which);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * An out-of-range position or a missing listener makes the tap a no-op.
     */
    void onItemTapped(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
