/*
 * Creates view models by calling the requested class's no-argument constructor through reflection;
 * the static field holds an instance that callers can reuse.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public class ReflectiveModelFactory implements ViewModelProvider.Factory {
    public static ReflectiveModelFactory instance;

    @Override
    public ViewModel create(Class modelClass) {
        try {
            // The class needs an accessible no-argument constructor, otherwise the failure is
            // rethrown as a RuntimeException naming the class; exceptions thrown by the
            // constructor itself propagate through newInstance unchanged.
            ViewModel modelClassInstance = (ViewModel) modelClass.newInstance();
            Intrinsics.checkNotNullExpressionValue(modelClassInstance, "{\n                modelC\u2026wInstance()\n            }");

            return modelClassInstance;
        } catch (InstantiationException exception) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, exception);
        } catch (IllegalAccessException exception) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, exception);
        }
    }
}
