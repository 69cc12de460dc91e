/*
 * Class with no members; passing one to w1_2's constructor selects s6_2's n() result.
 */
package com.google.android.gms.internal.consent_sdk;

public final class u1_2 {
}
