/*
 * Holds two final strings; t_2.a reads one from c to build forms.
 */
package com.google.android.gms.internal.consent_sdk;

public final class v_2 {
    public final String a;
    public final String b;

    public v_2(String formId, String formName) {
        this.a = formId;
        this.b = formName;
    }
}
