/*
 * Callback that receives a client together with an untyped result value.
 */
package app.tasks;

import app.api.ApiSpec;

public interface ResultNotifier<T, U> {
    void onResult(ApiSpec.Client client, Object data);
}
