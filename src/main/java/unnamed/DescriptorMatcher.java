/*
 * Declares the single lookup CompositeMatcher calls on each source in turn to pick a class
 * descriptor.
 */
package unnamed;

/**
 * A source of {@link ClassDescriptor}s tried in turn (see {@link CompositeMatcher}): firstValid() gives the
 * descriptor it found, or {@link NoOpProvider#INSTANCE} when it found none.
 */
public interface DescriptorMatcher {
    ClassDescriptor firstValid();
}
