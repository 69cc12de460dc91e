/*
 * Dialog click listener whose onClick does nothing at all.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface di, int i) {
    }
}
