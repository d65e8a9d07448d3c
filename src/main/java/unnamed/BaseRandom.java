/*
 * Declares only a getter for the Random that subclasses draw values from.
 */
package unnamed;

import java.util.Random;

/**
 * Kotlin's platform random base: a source that hands out a java.util.Random to draw from.
 */
public abstract class BaseRandom {
    public abstract Random getRandom();
}
