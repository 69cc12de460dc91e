/*
 * On any Volley error, hides the paired image and text views with GONE so they take no layout
 * space. It is the failure counterpart of VisibilityResponseListener.
 */
package com.pelnelio.droid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class HideOnErrorListener implements Response.ErrorListener {
    private final ImageView imageView;
    private final TextView textView;

    public HideOnErrorListener(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }
}
