/*
 * Turns a preference reference string into an m_2 that names a preferences file and a key, or
 * gives null if the string is malformed.
 */
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.m_2;

public final class q0_2 {
    // Accepts "key" (stored in the app's default preferences file) or "file/key".
    public static m_2 a(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // The limit -1 keeps trailing empty parts, so "file/" splits into two parts with an empty
        // key and yields null.
        String[] split = str.split("/", -1);
        int length = split.length;
        String fileName = null;
        if (length == 1) {
            // For "flag", the file is the package name followed by "_preferences", and the key is
            // "flag".
            fileName = String.valueOf(context.getPackageName()).concat("_preferences");
            str = split[0];
        } else if (length == 2) {
            str = split[1];
            fileName = split[0];
        } else {
            // Two or more slashes give three or more parts and clear the key, so the result is
            // null.
            str = null;
        }
        // For "cfg/flag", the file is "cfg" and the key is "flag"; "/flag" has an empty file name
        // and returns null.
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(str)) {
            return new m_2(3, fileName, str);
        }
        return null;
    }
}
