/*
 * Client-side binder proxy for the camera-update factory. Each method packs a LatLng into a
 * request parcel, sends it under its own transaction code and turns the reply into a RemoteObject.
 */
package app.maps.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.work.o_2;

import com.google.android.gms.maps.model.LatLng;

import dynamic.RemoteObject;
import mapbinder.ParcelHelper;
import mapbinder.RemoteProxy;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateDelegate {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final RemoteObject newLatLngZoom(LatLng latLng) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, latLng);
        data.writeFloat(16.0f);  // Fixed zoom level 16
        return o_2.f(transactForReply(9, data));
    }

    @Override
    public final RemoteObject newLatLng(LatLng latLng) throws RemoteException {
        // The two calls differ only in the trailing zoom float, which is left out here, and in the
        // transaction code, 8 here against 9 for newLatLngZoom.
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, latLng);
        return o_2.f(transactForReply(8, data));
    }
}
