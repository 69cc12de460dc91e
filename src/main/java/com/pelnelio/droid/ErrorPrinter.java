package com.pelnelio.droid;

import network.RequestError;
import network.RequestResult;

/**
 * Failure listener that prints the error to standard output.
 */
public final class ErrorPrinter implements RequestResult.FailureListener {
    @Override
    public void onFailure(RequestError error) {
        System.out.println(error);
    }
}
