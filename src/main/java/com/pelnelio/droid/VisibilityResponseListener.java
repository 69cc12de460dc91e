/*
 * Shows the paired image and text views when a response body arrives, and hides both with GONE if
 * the body is null. HideOnErrorListener handles the failure side.
 */
package com.pelnelio.droid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;

public final class VisibilityResponseListener implements Response.Listener<String> {
    private final ImageView imageView;
    private final TextView textView;

    public VisibilityResponseListener(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onResponse(String response) {
        String listRef = (String) response;
        int v;
        if (listRef != null) {
            v = View.VISIBLE;
        } else {
            v = View.GONE;
        }
        imageView.setVisibility(v);
        textView.setVisibility(v);

    }
}
