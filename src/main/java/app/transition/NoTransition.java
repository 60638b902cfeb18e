/*
 * Supplies, through a factory built on Glide's DataSource, a transition that never animates. The
 * factory ignores its source and first-resource flag and returns one shared NoTransition.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition implements Transition {

    private static final TransitionFactory NO_ANIMATION_FACTORY = new NoTransitionFactory();

    static final NoTransition NO_TRANSITION = new NoTransition();

    public static TransitionFactory getNoAnimationFactory() {
        return NO_ANIMATION_FACTORY;
    }

    @Override
    public boolean transition(Object current, Transition.ViewAdapter adapter) {
        // Returns false whatever the inputs, reporting that no animation ran; current and adapter
        // are never read.
        return false;
    }

    public static class NoTransitionFactory implements TransitionFactory {

        @Override
        public Transition create(
                DataSource dataSource, boolean isFirstResource) {
            return NO_TRANSITION;
        }
    }
}
