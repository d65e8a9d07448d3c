/*
 * Describes a loaded Class through ByteBuddy's ForLoadedType, passing the class straight to the
 * superclass constructor.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;

/** The description of a loaded class that Config's constants are (ByteBuddy's TypeDescription.ForLoadedType). */
public class TypeFactory extends TypeDescription.ForLoadedType {
    public TypeFactory(Class<?> type) {
        super(type);
    }
}
