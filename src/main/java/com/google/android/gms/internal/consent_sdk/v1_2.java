/*
 * Class with no members; passing one to w1_2's constructor selects e6_2's n() result.
 */
package com.google.android.gms.internal.consent_sdk;

public final class v1_2 {
}
