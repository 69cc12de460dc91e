package com.pelnelio.droid;

import com.android.volley.toolbox.StringRequest;

public final class VisibilityRequest extends StringRequest {
    /**
     * Basic GET request.
     *
     * @param url      Address to request
     * @param callback Listener to the request success callback
     * @param onError  Error listener
     */
    public VisibilityRequest(String url, VisibilityResponseListener callback, HideOnErrorListener onError) {
        // Method 0 makes this a GET.
        super(0,
                url,
                callback,
                onError);
    }
}
