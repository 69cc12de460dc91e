// Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which is not served here: only the members the app calls; it draws nothing and records the markers and camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
