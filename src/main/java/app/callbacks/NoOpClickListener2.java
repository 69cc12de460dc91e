/*
 * Dialog button handler with an empty body, for buttons whose click needs no action.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class NoOpClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface d, int w) { }
}
