/*
 * Holder whose entries live in a map supplied by a subclass, under a key taken from a TypePath's
 * string form, or the empty string when the path is null. getEntries creates and stores an empty
 * list the first time a key is read.
 */
package unnamed;

import net.bytebuddy.jar.asm.TypePath;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class KeyedListProvider extends DynamicModuleHolder {
    public final String key;

    public KeyedListProvider(String name, TypePath typePath) {
        super(name, 2);
        this.key = typePath == null ? "" : typePath.toString();
    }

    public abstract Map getMap();

    @Override
    public final List getEntries() {
        Map map = this.getMap();
        String key = this.key;
        List list = (List) map.get(key);
        if (list == null) {
            list = new ArrayList();
            map.put(key, list);
        }
        return list;
    }
}
