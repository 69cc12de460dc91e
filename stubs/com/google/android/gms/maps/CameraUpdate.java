// Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which is not served here: only the members the app calls; it draws nothing and records the markers and camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    // What the update asks for, kept so a run can check where the camera went.
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
