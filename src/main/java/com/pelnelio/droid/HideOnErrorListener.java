package com.pelnelio.droid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import network.RequestError;
import network.RequestResult;

/**
 * On any request failure hides both views, matching the null-response case.
 */
public final class HideOnErrorListener implements RequestResult.FailureListener {
    private final ImageView imageView;
    private final TextView textView;

    public HideOnErrorListener(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onFailure(RequestError error) {
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }
}
