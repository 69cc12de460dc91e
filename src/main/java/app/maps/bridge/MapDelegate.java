/*
 * Declares the map operations used over binder: registering click and info-window listeners,
 * adding a marker described by a MarkerSpec, and moving the camera with a prepared update.
 */
package app.maps.bridge;

import android.os.IInterface;
import android.os.RemoteException;

import mapbinder.MarkerDelegate;
import mapclient.InfoWindowClickListener;
import mapclient.MapClickListener;
import mapmodel.MarkerSpec;
import dynamic.RemoteObject;

public interface MapDelegate extends IInterface {
    void setOnMapClickListener(MapClickListener listener) throws RemoteException;

    void setOnInfoWindowClickListener(InfoWindowClickListener listener) throws RemoteException;

    MarkerDelegate addMarker(MarkerSpec markerOptions) throws RemoteException;

    void moveCamera(RemoteObject cameraUpdate) throws RemoteException;
}
