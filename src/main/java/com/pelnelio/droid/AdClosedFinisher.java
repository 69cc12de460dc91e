/*
 * Close listener whose callback does nothing when the ad closes.
 */
package com.pelnelio.droid;

public final class AdClosedFinisher implements AdPreloader.AdClosedListener {
    @Override // com.pelnelio.droid.AdPreloader.AdClosedListener
    public final void onAdClosed() {
    }
}
