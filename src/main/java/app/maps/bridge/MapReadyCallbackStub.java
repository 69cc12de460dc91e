/*
 * Receives the map-ready notification over binder, turns the incoming binder into a MapDelegate,
 * and passes it to the subclass's onMapReady.
 */
package app.maps.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import mapbinder.BinderStub;
import mapbinder.ParcelHelper;

public abstract class MapReadyCallbackStub extends BinderStub implements OnMapReadyCallback {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        if (i != 1) {
            return false;
        }

        IBinder binder = parcel.readStrongBinder();
        MapDelegate mapDelegate;
        // A null binder reaches onMapReady as a null delegate, so implementations must handle
        // null.
        if (binder == null) {
            mapDelegate = null;
        } else {
            // A delegate that lives in this process is used directly. A binder from another
            // process is wrapped in MapDelegateProxy, so its calls go through transactions.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (localInterface instanceof MapDelegate) {
                mapDelegate = (MapDelegate) localInterface;
            } else {
                mapDelegate = new MapDelegateProxy(binder);
            }
        }

        ParcelHelper.enforceNoDataAvail(parcel);
        onMapReady(mapDelegate);
        reply.writeNoException();
        return true;
    }
}
