/*
 * Registration method that remembers its ListenerRegistration and passes the container, features
 * and auto-resolve flag on to RegistrationMethod.
 */
package app.tasks;

import app.signature.ApiFeature;

public final class ListenerRegistrationTask extends RegistrationMethod {
    public final ListenerRegistration registration;

    public ListenerRegistrationTask(ListenerRegistration listenerRegistration, ListenerContainer container, ApiFeature[] apiFeatures, boolean autoResolve) {
        super(container, apiFeatures, autoResolve);
        this.registration = listenerRegistration;
    }
}
