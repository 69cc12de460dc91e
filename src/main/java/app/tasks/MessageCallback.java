/*
 * Forwards a connection-completion flag to the ApiManager's handler as message 1 with a boxed
 * Boolean. The manager then processes it on the handler's thread instead of the caller's thread.
 */
package app.tasks;

import android.os.Message;

import java.util.Objects;

public final class MessageCallback implements MessageDispatcher.ResultSwitch {
    public final ApiManager owner;

    public MessageCallback(ApiManager apiManager) {
        Objects.requireNonNull(apiManager);
        owner = apiManager;
    }

    @Override // app.tasks.MessageDispatcher.ResultSwitch
    public final void onCompletion(boolean connected) {
        Boolean connected2 = connected;
        ApiManager apiManager = owner;
        Message obtainMessage = apiManager.handler.obtainMessage(1, connected2);
        apiManager.handler.sendMessage(obtainMessage);
    }
}
