/*
 * Handles info-window clicks arriving over binder by opening a directions URL in the Maps app. The
 * start is the activity's stored latitude and longitude and the end is the clicked marker's
 * position. dispatchTransaction accepts only transaction 1, reads the marker binder, builds the
 * URL and fires a VIEW intent.
 */
package app.maps.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.pelnelio.droid.googleplacesandmaps.PlacesMapActivity;

import mapbinder.BinderStub;
import mapbinder.MarkerDelegate;
import mapbinder.MarkerDelegateStub;
import mapbinder.ParcelHelper;
import mapclient.InfoWindowClickListener;
import mapmodel.RemoteCallException;

public abstract class InfoWindowClickStub extends BinderStub {
    public InfoWindowClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        // Any other transaction code returns false, reporting the call as not handled here.
        if (i != 1) {
            return false;
        }
        MarkerDelegate marker = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(parcel);
        // The subclass must be an InfoWindowClickListener whose target is a PlacesMapActivity, or
        // these casts throw ClassCastException.
        InfoWindowClickListener listener = (InfoWindowClickListener) this;
        Preconditions.checkNotNull(marker);
        PlacesMapActivity placesMapActivity = (PlacesMapActivity) listener.target;
        // The URL takes the form saddr=A,B&daddr=C,D, with A,B from the activity fields and C,D
        // from the marker.
        StringBuilder sb = new StringBuilder("http://maps.google.com/maps?saddr=");
        sb.append(placesMapActivity.latitude);
        sb.append(",");
        sb.append(placesMapActivity.longitude);
        sb.append("&daddr=");
        try {
            // Each getPosition is a separate remote call. A RemoteException from either is
            // rethrown as RemoteCallException, because dispatchTransaction declares no checked
            // exceptions.
            sb.append(marker.getPosition().latitude);
            sb.append(",");
            try {
                sb.append(marker.getPosition().longitude);
                String url = sb.toString();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // The explicit class name sends the intent only to that Maps activity. If that
                // activity is missing, startActivity throws ActivityNotFoundException.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                placesMapActivity.startActivity(intent);
                reply.writeNoException();
                return true;
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
