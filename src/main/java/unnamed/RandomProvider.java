/*
 * Supplies a per-thread Random from a RandomThreadLocal and fails with a Kotlin null check if the
 * storage yields null; getRandom never creates a Random itself.
 */
package unnamed;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends BaseRandom {
    public final RandomThreadLocal randomStorage;

    @Override
    public final Random getRandom() {
        Object value = this.randomStorage.get();
        Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
        return (Random) value;
    }

    public RandomProvider() {
        this.randomStorage = new RandomThreadLocal(8);
    }
}
