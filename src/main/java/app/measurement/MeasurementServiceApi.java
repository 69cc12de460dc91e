/*
 * Declares the calls a bound measurement service exposes over Android binder, covering sessions,
 * events, user properties, consent and app instance ids. Most calls name the app through an
 * AppMetadata argument, while a few take an app id string instead.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementServiceApi extends IInterface {
    void clearSessionState(AppMetadata metadata);

    void endSession(AppMetadata metadata);

    void fetchSessionCallback(AppMetadata metadata, SessionCallback callback);

    void flushQueuedEvents(AppMetadata metadata);

    InstanceIdResult fetchAppInstanceId(AppMetadata metadata);

    List getConditionalUserProperties(String origin, String name, AppMetadata metadata);

    String getAppInstanceId(AppMetadata metadata);

    List getUserProperties(String origin, String name, boolean includeAll, AppMetadata metadata);

    /**
     * Identifies the app by appId rather than AppMetadata, unlike getUserProperties above.
     */
    List getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeAll);

    List getUserPropertiesForApp(String appId, String origin, String name);

    void initialize(AppMetadata metadata);

    /**
     * Takes the timestamp first and an explicit appId instead of AppMetadata.
     */
    void logEventAtTime(long timestamp, String name, String appId, String origin);

    void logEventWithReceiver(AppMetadata metadata, Bundle bundle, EventReceiver receiver);

    /**
     * Returns a byte array for the event, and the caller names the app by appId.
     */
    byte[] packageEventBytes(EventParcel event, String appId);

    void registerEventListener(ListenerParcel listener, AppMetadata metadata);

    void registerForEvents(AppMetadata metadata, EventFilter filter, EventCallback callback);

    void resetUserData(AppMetadata metadata);

    void setConsentDefaults(Bundle bundle, AppMetadata metadata);

    void setUserProperty(UserPropertyParcel property, AppMetadata metadata);

    void startSession(AppMetadata metadata);

    void unregisterListeners(AppMetadata metadata);

    void uploadEvent(EventParcel event, AppMetadata metadata);
}
