/*
 * Bridges a sign-in connection to a ClientConnection. Once connected, it asks the AuthClient to
 * sign in with this object as the callback target. Failures and suspensions are relayed to
 * callbacks, which each method casts to ClientConnection. Scopes come from the client settings.
 * ServiceTask type 0 reads scopes, callbacks and signInClient when a sign-in response arrives, and
 * it disconnects signInClient afterwards.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.Set;

import app.api.ApiConnection;
import app.auth.AuthClient;
import app.auth.ClientBuilder;
import app.auth.SignInConstants;
import app.handlers.ApiHandler;
import app.signature.ConnectionStatus;
import app.signin.SignInCallbacksBase;

public final class SignInClient extends SignInCallbacksBase implements ApiConnection.ConnectionCallbacks, ApiConnection.ConnectionFailedListener {
    public static final ClientBuilder defaultClock = SignInConstants.CLIENT_BUILDER;
    public final Context context;
    public final Handler handler;
    public final com.google.android.gms.common.internal.d_2 clientSettings;
    /**
     * The constructor does not set this field; it must be assigned before onConnected runs.
     */
    public AuthClient signInClient;
    public final ClientBuilder clock;
    public final Set scopes;
    /**
     * Also left unset by the constructor; it must be a ClientConnection before any callback
     * arrives.
     */
    public SignInCallbacks callbacks;

    public SignInClient(Context context, ApiHandler apiHandler, com.google.android.gms.common.internal.d_2 settings) {
        this.context = context;
        this.handler = apiHandler;
        this.clientSettings = settings;
        this.scopes = settings.b;
        this.clock = defaultClock;
    }

    @Override // app.api.ApiConnection.ConnectionFailedListener
    public final void onConnectionFailed(ConnectionStatus status) {
        ((ClientConnection) this.callbacks).onSignInFailure(status);
    }

    @Override // app.api.ApiConnection.ConnectionCallbacks
    public final void onConnected(Bundle bundle) {
        this.signInClient.signIn(this);
    }

    @Override // app.api.ApiConnection.ConnectionCallbacks
    public final void onConnectionSuspended(int i) {
        ClientConnection connection = (ClientConnection) this.callbacks;
        // The handler is looked up by the connection's API key; if none is registered, the
        // suspension is dropped.
        ClientHandler clientHandler = (ClientHandler) connection.manager.clients.get(connection.apiKey);
        if (clientHandler != null) {
            // While sign-in is resolving, a suspension is reported as a connection failure with
            // status 17 instead of a plain suspension.
            if (clientHandler.signInResolving) {
                clientHandler.handleConnectionFailed(new ConnectionStatus(17, null, null));
            } else {
                clientHandler.onConnectionSuspended(i);
            }
        }
    }
}
