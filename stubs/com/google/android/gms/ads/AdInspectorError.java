// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here: only the members the app calls; no ad ever loads or shows.
package com.google.android.gms.ads;

public final class AdInspectorError extends AdError {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;

    public AdInspectorError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
