/*
 * Abstract start and stop hooks that a subclass implements for its animation.
 */
package unnamed;

/**
 * Starts and stops an animation held by a subclass (see {@link AnimatableWrapper}).
 */
public abstract class AnimationControl {
    public abstract void start3();

    public abstract void stop2();
}
