package com.pelnelio.droid;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.x4_2;

public final class ConsentHelper {

    public static ConsentHelper instance;
    /**
     * The consent information is fetched once, when the helper is constructed.
     */
    public final x4_2 consentInfo;

    public ConsentHelper(Context context) {
        consentInfo = com.google.android.gms.internal.consent_sdk.a_2.a(context).b();
    }

    public interface ConsentCallback {
    }

}
