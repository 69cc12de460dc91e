/*
 * Declares the remote map-fragment calls. The host forwards its own lifecycle and state-saving
 * events one by one, creates the view from wrapped inflater and container objects, and requests
 * the map through getMapAsync with a MapReadyCallbackStub.
 */
package app.maps.bridge;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import dynamic.LocalObject;
import dynamic.RemoteObject;

public interface MapFragmentDelegate extends IInterface {
    void getMapAsync(MapReadyCallbackStub callback) throws RemoteException;

    /**
     * The inflater and parent travel as LocalObject wrappers, and the created view comes back as a
     * RemoteObject.
     */
    RemoteObject onCreateView(LocalObject layoutInflater, LocalObject viewGroup, Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    String getOptionValue(String key) throws RemoteException;

    void initialize(LocalObject mapOptions, GoogleMapOptions googleMapOptions, Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;
}
