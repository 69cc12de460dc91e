/*
 * Error listener handed to BotesRequest; it singles out timeouts that arrived with no network
 * response and returns from them.
 */
package com.pelnelio.droid;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class NetworkErrorFilter implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        if(error.networkResponse == null && error.getClass().equals(TimeoutError.class)) {
            return;
        }
    }
}
