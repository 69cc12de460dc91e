/*
 * Declares the binder calls that build camera updates centred on a position, with or without a
 * zoom level.
 */
package app.maps.bridge;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import dynamic.RemoteObject;

public interface CameraUpdateDelegate extends IInterface {
    RemoteObject newLatLngZoom(LatLng latLng) throws RemoteException;

    RemoteObject newLatLng(LatLng latLng) throws RemoteException;
}
