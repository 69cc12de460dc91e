/*
 * Task call that keeps the Builder it came from, passing the feature list, resolve flag and
 * request code to the base class.
 */
package app.tasks;

import java.util.Objects;

import app.signature.ApiFeature;

public final class CallTask extends TaskApiCall {
    public final Builder builder;

    public CallTask(Builder builder, ApiFeature[] apiFeatures, boolean autoResolve, int code) {
        super(apiFeatures, autoResolve, code);
        Objects.requireNonNull(builder);
        this.builder = builder;
    }
}
