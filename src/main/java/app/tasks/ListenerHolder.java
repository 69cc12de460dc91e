/*
 * Generic base for listener holders; the constructor accepts a key but stores nothing.
 */
package app.tasks;

public abstract class ListenerHolder<A, L> {
    public ListenerHolder(ListenerContainer.Key<L> key) {}
}
