package com.google.android.gms.internal.consent_sdk;

/**
 * Declares an empty final class with no fields or methods.
 */
public final class t1_2 {}
