// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform), which is
// not served here: only the members the app calls. It answers as a user who needs no consent form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
