/*
 * Prints a Volley error to standard output, with no other handling or UI.
 */
package com.pelnelio.droid;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorPrinter implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println(error);
    }
}
