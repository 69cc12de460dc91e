/*
 * Scans Unsafe's declared fields and returns the first value that is an Unsafe, or null if there
 * is none.
 */
package com.google.android.gms.internal.consent_sdk;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

// Looks up the Unsafe instance through its static fields.
public final class v9_2 implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            // A null target works for static fields; an instance field here throws
            // NullPointerException.
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        return null;
    }
}
