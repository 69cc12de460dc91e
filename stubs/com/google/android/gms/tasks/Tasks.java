// Stand-in for com.google.android.gms.tasks.Tasks (Play services Tasks API): forResult only.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {}

    /** A task already completed with the given result. */
    public static <TResult> Task<TResult> forResult(final TResult result) {
        return new Task<TResult>() {
            @Override public boolean isSuccessful() { return true; }
            @Override public TResult getResult() { return result; }
            @Override public Exception getException() { return null; }
            @Override public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
                // The real Task posts the listener to the main thread instead of running it
                // inline.
                listener.onComplete(this);
                return this;
            }
        };
    }
}
