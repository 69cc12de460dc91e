package update;

/**
 * Stand-in for the library object ViewPostAction case 3 updates.
 */
public interface StateUpdater {
    void update(boolean force);
}
