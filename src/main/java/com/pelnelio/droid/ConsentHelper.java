/*
 * Wraps the User Messaging Platform consent information obtained for a context, and declares the
 * callback type that reports the end of consent gathering with a FormError.
 */
package com.pelnelio.droid;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentHelper {

    public static ConsentHelper instance;
    public final ConsentInformation consentInfo;

    public ConsentHelper(Context context) {
        consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    public interface ConsentCallback {
        void onConsentGatheringComplete(FormError error);
    }

}
