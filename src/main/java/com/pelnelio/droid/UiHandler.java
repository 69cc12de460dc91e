/*
 * Declares a Handler subclass that adds nothing to android.os.Handler.
 */
package com.pelnelio.droid;

import android.os.Handler;

public final class UiHandler extends Handler {
}
