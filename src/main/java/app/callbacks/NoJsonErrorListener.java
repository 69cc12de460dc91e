package app.callbacks;

import app.network.RequestError;
import app.network.ResponseCallbacks;

/**
 * Failure handler that only prints the error; no retry or user message.
 */
public final class NoJsonErrorListener implements ResponseCallbacks.FailureListener {

    public NoJsonErrorListener() {}

    @Override
    public void onFailure(RequestError error) {
        System.out.println("no hay json:" + error);
    }
}
