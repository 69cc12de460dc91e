package com.pelnelio.droid;

import android.util.Log;

import network.RequestError;
import network.RequestResult;

/**
 * Failure listener that writes the error to the debug log.
 */
public final class ErrorLogger implements RequestResult.FailureListener {
    @Override
    public void onFailure(RequestError error) {
        Log.d("Error.Response", error.toString());
    }
}
