package unnamed;

/**
 * Creates models through their public no-argument constructor.
 */
public class ReflectiveModelFactory implements ModelFactory {
    public static ReflectiveModelFactory instance;

    @Override
    public ScopedModel create(Class modelClass) {
        try {
            ScopedModel modelClassInstance = (ScopedModel) modelClass.newInstance();
            KotlinIntrinsics.checkNotNullValue(modelClassInstance, "{\n                modelC\u2026wInstance()\n            }");

            return modelClassInstance;
        } catch (InstantiationException exception) {
            throw new RuntimeException(KotlinIntrinsics.withPrefix(modelClass, "Cannot create an instance of "), exception);
        } catch (IllegalAccessException exception) {
            throw new RuntimeException(KotlinIntrinsics.withPrefix(modelClass, "Cannot create an instance of "), exception);
        }
    }
}
