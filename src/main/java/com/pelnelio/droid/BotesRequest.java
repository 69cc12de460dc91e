/*
 * Fetches a fixed XML document by GET (Volley method 0), sending the body to BotesResponseListener
 * and errors to NetworkErrorFilter.
 */
package com.pelnelio.droid;

import com.android.volley.toolbox.StringRequest;

public final class BotesRequest extends StringRequest {


    public BotesRequest(BotesResponseListener callback, NetworkErrorFilter onError) {
        super(0,
                "https://files.example/cloud/botes.xml",
                callback,
                onError);
    }
}
