/*
 * Adapts a feature API call to a CompletionSource. doExecute runs the subclass's doRun against a
 * ClientHandler. Any failure becomes an exception on that source: remote errors as a
 * StatusException built from a Status, runtime errors directly. Subclasses supply only doRun.
 * onException and onStatusFailure feed the same completionSource.
 */
package app.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.api.StatusException;
import app.completion.CompletionSource;

public abstract class ApiMethodImpl extends FeatureApiCall {
    /**
     * All failure outcomes of this class are written here, whether they come from onException,
     * onStatusFailure or doExecute.
     */
    public final CompletionSource completionSource;

    public ApiMethodImpl(int i, CompletionSource completionSource) {
        super(i);
        this.completionSource = completionSource;
    }

    @Override // app.tasks.FeatureApiCall
    public final void onException(RuntimeException exc) {
        this.completionSource.trySetException(exc);
    }

    @Override // app.tasks.FeatureApiCall
    public final void doExecute(ClientHandler client) throws DeadObjectException {
        try {
            doRun(client);
        } catch (DeadObjectException e) {
            onStatusFailure(ApiCall.statusFor(e));
            throw e;
        } catch (RemoteException e) {
            // Other remote errors are converted to a Status and stop here without propagating.
            onStatusFailure(ApiCall.statusFor(e));
        } catch (RuntimeException e) {
            this.completionSource.trySetException(e);
        }
    }

    public abstract void doRun(ClientHandler client) throws RemoteException;

    @Override // app.tasks.FeatureApiCall
    public final void onStatusFailure(Status status) {
        StatusException statusException = new StatusException(status);
        this.completionSource.trySetException(statusException);
    }
}
