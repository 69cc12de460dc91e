package com.pelnelio.droid;

import network.NetworkFailure;
import network.RequestError;
import network.RequestResult;

/**
 * Failure listener that takes no action; the network-failure check returns just as every other
 * path does.
 */
public final class NetworkErrorFilter implements RequestResult.FailureListener {
    @Override
    public void onFailure(RequestError error) {
        if(error.networkResponse == null && error.getClass().equals(NetworkFailure.class)) {
            return;
        }
    }
}
