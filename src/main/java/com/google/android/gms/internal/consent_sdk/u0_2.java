/*
 * Contract that supplies an executor and accepts an action string with a JSON payload, answering
 * with a boolean.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface u0_2 {
    Executor zza();

    boolean zzb(String action, JSONObject payload);
}
