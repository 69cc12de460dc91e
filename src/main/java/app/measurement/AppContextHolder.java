/*
 * Holds the application context derived from the given context, checking both the argument and its
 * application context before storing it.
 */
package app.measurement;

import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        com.google.android.gms.common.internal.n_2.i(context);
        Context applicationContext = context.getApplicationContext();
        com.google.android.gms.common.internal.n_2.i(applicationContext);
        this.appContext = applicationContext;
    }
}
