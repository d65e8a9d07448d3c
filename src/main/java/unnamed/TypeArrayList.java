/*
 * Wraps an array of reflective Type objects as ByteBuddy's generic type list, passing the array
 * straight to the ForLoadedTypes constructor.
 */
package unnamed;

import java.lang.reflect.Type;

import net.bytebuddy.description.type.TypeList;

/** A list of loaded types, as Config's array interfaces are (ByteBuddy's TypeList.Generic.ForLoadedTypes). */
public class TypeArrayList extends TypeList.Generic.ForLoadedTypes {
    public TypeArrayList(Type[] types) {
        super(types);
    }
}
