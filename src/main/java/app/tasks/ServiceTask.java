/*
 * Runs one deferred action chosen by type, with payload and target as its arguments. The actions
 * are: removing the target string from the payload's n.c (6), reporting a service disconnect (5),
 * starting a measurement session (4), enabling an EventManager (3), reading a flag store future
 * (2), loading or creating an app set ID (1), finishing sign-in (0) and ending an hpoa session
 * (default). The typed constructors fix types 0, 3, 4 and 5. With the three-argument constructor,
 * payload and target must match the casts of the chosen case, or run() throws ClassCastException.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.cj;

import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import app.appset.AppSetException;
import app.appset.AppSetStore;
import app.clients.RemoteClient;
import app.completion.CompletionSource;
import app.futures.FutureUtils;
import app.futures.ListenableFuture;
import app.identity.IdResult;
import app.measurement.AppMeasurementService;
import app.measurement.AppMetadata;
import app.measurement.EventManager;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementRuntime;
import app.measurement.ServiceClient;
import app.measurement.ServiceConnectionHandler;
import app.remote.HpoaService;
import app.signature.ConnectionStatus;
import app.signin.SignInResponse;
import app.text.Concat;

/**
 * Runnable whose action is chosen by {@code type}; {@code payload} and {@code target} hold its arguments.
 */
public final class ServiceTask implements Runnable {
    public final int type;
    public final Object payload;
    public final Object target;

    /**
     * Nothing here checks that the type matches the runtime classes of first and second.
     */
    public ServiceTask(int taskType, Object first, Object second) {
        type = taskType;
        payload = first;
        target = second;
    }

    public ServiceTask(EventManager eventManager, Boolean bool) {
        type = 3;
        payload = bool;
        Objects.requireNonNull(eventManager);
        target = eventManager;
    }

    public ServiceTask(ServiceConnectionHandler connectionHandler, ComponentName componentName) {
        type = 5;
        payload = componentName;
        Objects.requireNonNull(connectionHandler);
        target = connectionHandler;
    }

    /**
     * Unlike the other typed constructors, this one does not null-check serviceClient, so a null
     * target fails only when run() reaches case 4.
     */
    public ServiceTask(ServiceClient serviceClient, AppMetadata metadata) {
        type = 4;
        payload = metadata;
        target = serviceClient;
    }

    public ServiceTask(SignInClient signInClient, SignInResponse response) {
        type = 0;
        payload = response;
        Objects.requireNonNull(signInClient);
        target = signInClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (type) {
            // Only the three-argument constructor can produce type 6.
            case 6:
                ((com.google.android.play.core.hsdp.service.c_2) payload).n.c.remove((String) target);
                return;
            case 5:
                ((ServiceConnectionHandler) target).client.handleDisconnected((ComponentName) payload);
                return;
            case 4:
                ServiceClient serviceClient = (ServiceClient) target;
                AppMeasurementService appMeasurementService = serviceClient.service;
                // Without a bound service the metadata is not sent; the failure is logged and the
                // task ends.
                if (appMeasurementService == null) {
                    MeasurementLog log = ((MeasurementRuntime) serviceClient.runtime).log;
                    MeasurementRuntime.checkLog(log);
                    log.error.log("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    AppMetadata metadata = (AppMetadata) payload;
                    com.google.android.gms.common.internal.n_2.i(metadata);
                    appMeasurementService.startSession(metadata);
                    // onServiceUsed runs only after startSession succeeds; a RemoteException is
                    // logged instead and skips it.
                    serviceClient.onServiceUsed();
                    return;
                } catch (RemoteException e) {
                    MeasurementLog log2 = ((MeasurementRuntime) serviceClient.runtime).log;
                    MeasurementRuntime.checkLog(log2);
                    log2.error.logWithValue("Failed to send measurementEnabled to the service", e);
                    return;
                }
            case 3:
                ((EventManager) target).setEnabled((Boolean) payload, true);
                return;
            case 2:
                cj flagStore = (cj) payload;
                ListenableFuture future = (ListenableFuture) target;
                // getClass() is called only so that a null payload throws NullPointerException
                // before the future is read.
                flagStore.getClass();
                try {
                    FutureUtils.getResult(future);
                    return;
                } catch (Exception e) {
                    String valueOf = String.valueOf(flagStore.c);
                    // The capacity is only a size hint; the builder still grows if the estimate is
                    // short.
                    Log.w("FlagStore", Concat.build(new StringBuilder(valueOf.length() + 73), "Failed to store account on flag read for: ", valueOf, " which may lead to stale flags."), e);
                    return;
                }
            case 1:
                AppSetStore store = (AppSetStore) payload;
                CompletionSource completionSource = (CompletionSource) target;
                Context context = store.context;
                // A missing ID reads as null, and a missing last-used time reads as -1.
                String string = context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                long expiryTime = context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1);
                // A stored time gains 33,696,000,000 ms, so a last use at 1,000,000,000,000 gives
                // 1,033,696,000,000. A stored ID with no timestamp keeps -1. Because the current
                // time always exceeds -1, that ID is replaced.
                if (expiryTime != -1) {
                    expiryTime += 33696000000L;
                }
                // A new random UUID is issued when no ID is stored or the current time is past
                // expiryTime; otherwise the stored ID is reused.
                if (string == null || System.currentTimeMillis() > expiryTime) {
                    String uuid = UUID.randomUUID().toString();
                    try {
                        // commit() writes synchronously and returns false on failure. That failure
                        // becomes an AppSetException, so the source fails instead of receiving an
                        // unsaved ID.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", uuid).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            // Both branches produce the same text; the ternary only avoids concat
                            // when the package name is empty.
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetException("Failed to store the app set ID.");
                        }
                        // After the ID is saved, touch runs and then the creation time is written.
                        // A failure at either step fails the completion source, and the new ID is
                        // not delivered.
                        AppSetStore.touch(context);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String packageName2 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName2.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName2) : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetException e) {
                        completionSource.setException(e);
                        return;
                    }
                    completionSource.setResult(new IdResult(uuid, 1));
                    return;
                } else {
                    try {
                        // Reusing a stored ID still calls touch first; an AppSetException there
                        // fails the source instead of returning the ID.
                        AppSetStore.touch(context);
                    } catch (AppSetException e) {
                        completionSource.setException(e);
                        return;
                    }
                    completionSource.setResult(new IdResult(string, 1));
                    return;
                }
            case 0:
                SignInClient signInClient = (SignInClient) target;
                SignInResponse response = (SignInResponse) payload;
                signInClient.getClass();
                ConnectionStatus status = response.connectionResult;
                // Two statuses must succeed in turn: first the outer connection result, then the
                // account response's own status. Either failure goes to onSignInFailure with that
                // status.
                if (status.isSuccess()) {
                    com.google.android.gms.common.internal.g0_2 accountResponse = response.accountResponse;
                    com.google.android.gms.common.internal.n_2.i(accountResponse);
                    ConnectionStatus status2 = accountResponse.o;
                    if (status2.isSuccess()) {
                        SignInCallbacks callbacks = signInClient.callbacks;
                        IBinder iBinder = accountResponse.n;
                        com.google.android.gms.common.internal.i accessor;
                        // A null binder leaves accessor null, which leads to the failure branch
                        // further down.
                        if (iBinder == null) {
                            accessor = null;
                        } else {
                            int i = com.google.android.gms.common.internal.i.a_2.n;
                            // queryLocalInterface returns the implementation directly when the
                            // binder lives in this process; otherwise the binder is wrapped in a
                            // new h1_2 instance.
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof com.google.android.gms.common.internal.i) {
                                accessor = (com.google.android.gms.common.internal.i) queryLocalInterface;
                            } else {
                                accessor = new com.google.android.gms.common.internal.h1_2(iBinder);
                            }
                        }
                        ClientConnection connection = (ClientConnection) callbacks;
                        connection.getClass();
                        Set scopes;
                        // A null accessor or null scopes is logged through Log.wtf and reported as
                        // a sign-in failure with status 4. scopes is read inside the condition
                        // only when accessor is non-null.
                        if (accessor == null || (scopes = signInClient.scopes) == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connection.onSignInFailure(new ConnectionStatus(4, null, null));
                        } else {
                            // The accessor and scopes are stored even while disconnected, but the
                            // remote service is requested only if the connection is already up.
                            connection.accountAccessor = accessor;
                            connection.scopes = scopes;
                            if (connection.connected) {
                                connection.client.getRemoteService(accessor, scopes);
                            }
                        }
                    } else {
                        String valueOf2 = String.valueOf(status2);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf2), new Exception());
                        ((ClientConnection) signInClient.callbacks).onSignInFailure(status2);
                    }
                } else {
                    ((ClientConnection) signInClient.callbacks).onSignInFailure(status);
                }
                // Runs after every outcome above, so the AuthClient is disconnected whether
                // sign-in succeeded or failed.
                signInClient.signInClient.disconnect();
                return;
            default:
                // Covers every type outside 0 to 6, which only the three-argument constructor can
                // produce.
                com.google.android.play.core.hsdp.service.m_2 hpoaSession = (com.google.android.play.core.hsdp.service.m_2) payload;
                Bundle bundle = (Bundle) target;
                RemoteClient remoteClient = hpoaSession.a;
                remoteClient.getClass();
                try {
                    HpoaService hpoaService = (HpoaService) remoteClient.service;
                    // With no bound service the bundle is dropped silently. A RemoteException from
                    // endSession is logged and swallowed.
                    if (hpoaService == null) {
                        return;
                    }
                    hpoaService.endSession(bundle);
                    return;
                } catch (RemoteException e) {
                    Log.e("HpoaClientImpl", "Failed to call hpoaService.endSession", e);
                    return;
                }
        }
    }
}
