package app.transition;

import com.bumptech.glide.load.DataSource;

/** Builds new {@link Transition}s for loaded resources. */
public interface TransitionFactory {


    /**
     * Called per loaded resource; the source and first-load flag let an implementation choose
     * whether to animate.
     */
    Transition create(DataSource dataSource, boolean isFirstResource);
}
