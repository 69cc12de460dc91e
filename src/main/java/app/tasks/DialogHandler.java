/*
 * Empty final subclass of DialogListenerBase with no members of its own.
 */
package app.tasks;

public final class DialogHandler extends DialogListenerBase {
}
