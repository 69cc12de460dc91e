// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform), which is
// not served here: only the members the app calls. It answers as a user who needs no consent form.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        // errorCode has no getter here, unlike the real getErrorCode.
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
