package unnamed;

import java.util.Random;

public final class RandomProvider extends BaseRandom {
    public final RandomThreadLocal randomStorage;

    @Override
    public final Random getRandom() {
        Object value = this.randomStorage.get();
        ImageTagUtil.checkNotNullValue(value, "implStorage.get()");
        return (Random) value;
    }

    public RandomProvider() {
        this.randomStorage = new RandomThreadLocal(8);
    }
}
