/*
 * Callback taking a class loader and an ordered resource map, returning a map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public interface ClassLoaderInterceptor {

    Map intercept(final ClassLoader classLoader, final LinkedHashMap parentResourcesMap);

}
