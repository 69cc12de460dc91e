/*
 * Listener holder that also keeps its ListenerRegistration; the key goes only to the base
 * constructor.
 */
package app.tasks;

public final class ListenerHolderRegistration extends ListenerHolder {
    public final ListenerRegistration registration;

    public ListenerHolderRegistration(ListenerRegistration listenerRegistration, ListenerContainer.Key key) {
        super(key);
        this.registration = listenerRegistration;
    }
}
