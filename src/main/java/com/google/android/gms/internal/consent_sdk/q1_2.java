/*
 * Empty final class with no members beyond its default constructor.
 */
package com.google.android.gms.internal.consent_sdk;

public final class q1_2 {
}
