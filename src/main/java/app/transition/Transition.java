package app.transition;

/**
 * Animation applied when a loaded resource is shown.
 */
public interface Transition {
    interface ViewAdapter {

    }

    /**
     * @return {@code true} if an animation was run, or {@code false} otherwise.
     */
    boolean transition(Object current, ViewAdapter adapter);
}
