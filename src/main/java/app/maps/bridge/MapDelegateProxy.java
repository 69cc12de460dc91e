/*
 * Client-side binder proxy for the map delegate. The listener setters and moveCamera each write
 * one argument and send it without reading a result. addMarker waits for a reply and converts the
 * returned binder into a MarkerDelegate.
 */
package app.maps.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.RemoteObject;
import mapbinder.MarkerDelegate;
import mapbinder.MarkerDelegateStub;
import mapbinder.ParcelHelper;
import mapbinder.RemoteProxy;
import mapclient.InfoWindowClickListener;
import mapclient.MapClickListener;
import mapmodel.MarkerSpec;

public final class MapDelegateProxy extends RemoteProxy implements MapDelegate {
    public MapDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final void setOnMapClickListener(MapClickListener listener) throws RemoteException {
        Parcel data = obtainData();
        // The listener is written as a strong binder, so the remote map holds a live reference it
        // can call back into this process through.
        ParcelHelper.writeStrongInterface(data, listener);
        transactNoResult(33, data);
    }

    @Override
    public final void setOnInfoWindowClickListener(InfoWindowClickListener listener) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, listener);
        transactNoResult(32, data);
    }

    @Override
    public final MarkerDelegate addMarker(MarkerSpec markerOptions) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, markerOptions);
        // The marker binder is read out before the reply parcel is recycled, because a parcel must
        // not be read after recycle.
        Parcel reply = transactForReply(11, data);
        MarkerDelegate marker = MarkerDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return marker;
    }

    @Override
    public final void moveCamera(RemoteObject cameraUpdate) throws RemoteException {
        Parcel data = obtainData();
        // Takes a RemoteObject of the kind the CameraUpdateDelegate methods return.
        ParcelHelper.writeStrongInterface(data, cameraUpdate);
        transactNoResult(4, data);
    }
}
