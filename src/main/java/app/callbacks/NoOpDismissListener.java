/*
 * Does nothing on click, exactly like NoOpClickListener.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface di, int i) {
    }
}
