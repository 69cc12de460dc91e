/*
 * Base for task-backed API calls. It holds the features, a request code and whether those features
 * are required. Its nested Builder collects a listener and options and produces a CallTask.
 */
package app.tasks;

import app.signature.ApiFeature;

public abstract class TaskApiCall<A, ResultT> {
    public final ApiFeature[] features;
    public final boolean requiresFeatures;
    public final int requestCode;

    public TaskApiCall(ApiFeature[] apiFeatures, boolean autoResolve, int code) {
        features = apiFeatures;
        boolean required = false;
        // requiresFeatures is true only when a feature array exists and autoResolve is set. For
        // example, null features with autoResolve true gives false.
        if (apiFeatures != null && autoResolve) {
            required = true;
        }
        requiresFeatures = required;
        requestCode = code;
    }

    public static final class Builder<A, ResultT> {
        public ResultNotifier listener;
        public ApiFeature[] features;
        public boolean autoResolve = true;
        public int requestCode = 0;

        public final CallTask build() {
            boolean hasListener;
            if (listener != null) {
                hasListener = true;
            } else {
                hasListener = false;
            }
            com.google.android.gms.common.internal.n_2.a("execute parameter required", hasListener);
            // The builder passes itself, so the listener stays reachable through the CallTask's
            // builder field.
            return new CallTask(this, features, autoResolve, requestCode);
        }
    }
}
