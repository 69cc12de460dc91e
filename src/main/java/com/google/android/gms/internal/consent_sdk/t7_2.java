/*
 * Abstract base declaring one method, a, that subclasses implement to accept any object.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class t7_2 {
    public abstract void a(Object obj);
}
