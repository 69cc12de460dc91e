/*
 * Declares the entry calls on the map-creator service: setup with a context, optionally with a
 * level, factories for fragment and camera-update delegates, a map-view delegate, lifecycle hooks
 * and a version query.
 */
package app.maps.bridge;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.LocalObject;
import mapbinder.MapViewDelegate;

public interface MapCreatorDelegate extends IInterface {
    void initialize(LocalObject context) throws RemoteException;

    MapFragmentDelegate newMapFragmentDelegate(LocalObject fragment) throws RemoteException;

    void onCreate(LocalObject bundle) throws RemoteException;

    void onDestroy(LocalObject bundle) throws RemoteException;

    void initializeWithLevel(LocalObject dl, int i) throws RemoteException;

    int getApiVersion() throws RemoteException;

    CameraUpdateDelegate newCameraUpdateFactoryDelegate() throws RemoteException;

    MapViewDelegate getMapViewDelegate() throws RemoteException;
}
