/*
 * Logs a Volley error's string form under the Error.Response debug tag, with no other handling.
 */
package com.pelnelio.droid;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogger implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
