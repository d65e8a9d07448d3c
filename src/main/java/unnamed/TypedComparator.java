/*
 * Chooses one of several orderings by the kind given at construction, so one class serves views,
 * byte arrays, ordered entries, scopes, comparable values and constructors. compare casts both
 * arguments to the type its kind expects, so an argument of any other type throws a
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.WeakHashMap;

public final class TypedComparator implements Comparator {

    public final int kind;

    public TypedComparator(int kind) {
        this.kind = kind;
    }

    /** Compares byte arrays by length; kind 1 also compares equal-length arrays byte by byte. */
    public final int compareBytes(byte[] byArray, byte[] byArray2) {
        // Only kind 1 compares equal-length arrays byte by byte, as signed values; every other
        // kind, 3 included, orders by length alone. For example, {1, 2} against {1, 5} gives -3
        // for kind 1 and 0 for kind 3.
        switch (this.kind) {
            case 1:
                if (byArray.length != byArray2.length) {
                    return byArray.length - byArray2.length;
                }
                for (int i = 0; i < byArray.length; ++i) {
                    if (byArray[i] == byArray2[i]) continue;
                    return byArray[i] - byArray2[i];
                }
                return 0;
            default:
                return byArray.length - byArray2.length;
        }
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                View view = (View) object;
                View view2 = (View) object2;
                float z = view.getZ();
                float z2 = view2.getZ();
                // Higher elevation sorts first
                if (z > z2) {
                    return -1;
                }
                if (z < z2) {
                    return 1;
                }
                return 0;
            }
            case 1:
                return compareBytes((byte[]) object, (byte[]) object2);
            case 2: {
                OrderedEntry entry = (OrderedEntry) object;
                OrderedEntry entry2 = (OrderedEntry) object2;
                // Ascending by order value, computed as the difference of the two orders.
                return entry.order - entry2.order;
            }
            case 3:
                return compareBytes((byte[]) object, (byte[]) object2);
            case 4: {
                Scope scope = (Scope) object;
                Scope scope2 = (Scope) object2;
                // Scopes are ordered by their URI strings.
                return scope.getScopeUri().compareTo(scope2.getScopeUri());
            }
            case 5:
                return ((Comparable) object).compareTo((Comparable) object2);
            // Any other kind orders constructors by parameter count, most parameters first: for 3
            // against 1 parameters, n is 1 and n2 is 3, so the result is negative and the
            // 3-parameter constructor comes first.
            default: {
                Constructor constructor = (Constructor) object;
                Constructor constructor2 = (Constructor) object2;
                Integer n = constructor2.getParameterTypes().length;
                Integer n2 = constructor.getParameterTypes().length;
                if (n == n2) {
                    return 0;
                }
                if (n == null) {
                    return -1;
                }
                if (n2 == null) {
                    return 1;
                }
                return n.compareTo(n2);
            }
        }
    }
}
