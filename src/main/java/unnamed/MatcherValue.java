/*
 * Represents a matcher in one of two shapes: a single value compared through a ValueHandler (kind
 * 0), or an array built from a list of element matchers (any other kind). Each overridden method
 * switches on kind, and the two fields change meaning with it. For kind 0, operand is the
 * ValueHandler and value is the datum; otherwise operand is the List of Matcher2 elements and
 * value is the array's component Class. equals and hashCode rely on getSpecificity and createValue
 * of the other matcher and of the elements, and hashCode keeps its result in hashCache.
 */
package unnamed;

import net.bytebuddy.description.annotation.AnnotationValue;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

public final class MatcherValue extends Matcher2 {
    /**
     * Zero means not computed yet; being transient, it is left out of Java serialization and
     * rebuilt on demand.
     */
    public transient int hashCache;
    public final int kind;
    public final Object operand;
    public final Object value;

    @Override
    public final int getSpecificity() {
        Object operand = this.operand;
        switch (this.kind) {
            case 0:
                return 3;
            default:
                int i = 3;
                // An empty list keeps 3; the first element whose specificity
                // HtmlUtil.isFullySpecific rejects drops the result to 2 and ends the scan.
                for (Matcher2 matcher : (List<Matcher2>) operand) {
                    if (!HtmlUtil.isFullySpecific(matcher.getSpecificity())) {
                        i = 2;
                        break;
                    }
                }
                return i;
        }
    }

    @Override
    public final boolean matches(Object obj) {
        Object value = this.value;
        Object operand = this.operand;
        switch (this.kind) {
            case 0:
                return ((ValueHandler) operand).valueEquals(value, obj);
            default:
                // The component type must equal value exactly, so an array of a subtype, or any
                // primitive array, never matches.
                if ((obj instanceof Object[]) && obj.getClass().getComponentType() == ((Class) value)) {
                    Object[] elements = (Object[]) obj;
                    List list = (List) operand;
                    // Lengths must agree before pairing; element i is checked by list matcher i,
                    // and the first failure returns false.
                    if (list.size() == elements.length) {
                        Iterator it = list.iterator();
                        for (Object element : elements) {
                            if (!((Matcher2) it.next()).matches(element)) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final Object createValue() {
        Object value = this.value;
        Object operand = this.operand;
        switch (this.kind) {
            case 0:
                return ((ValueHandler) operand).createValue(value);
            default:
                // Builds an array of the component type with one slot per element matcher, filled
                // in list order; an empty list yields a zero-length array.
                Object array = Array.newInstance((Class<?>) (Class) value, ((List) operand).size());
                Iterator it = ((List) operand).iterator();
                int i = 0;
                while (it.hasNext()) {
                    Array.set(array, i, ((Matcher2) it.next()).createValue());
                    i++;
                }
                return array;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        Object operand = this.operand;
        Object array = null;
        switch (this.kind) {
            case 0:
                if (this != obj) {
                    if (!(obj instanceof Matcher2)) {
                        return false;
                    }
                    Matcher2 other = (Matcher2) obj;
                    // Only a fully specific other matcher is compared, and it is compared through
                    // the value it creates rather than its own fields.
                    if (!HtmlUtil.isFullySpecific(other.getSpecificity())) {
                        return false;
                    }
                    return ((ValueHandler) operand).valueEquals(this.value, other.createValue());
                }
                // the same instance falls through to the shared "return true" below
            default:
                if (this != obj) {
                    if (!(obj instanceof Matcher2)) {
                        return false;
                    }
                    Matcher2 other = (Matcher2) obj;
                    if (!HtmlUtil.isFullySpecific(other.getSpecificity())) {
                        return false;
                    }
                    Object created = other.createValue();
                    // A created value that is not an Object[] leaves array null and gives false;
                    // unlike matches, the component type is not checked here.
                    if (created instanceof Object[]) {
                        array = created;
                    }
                    if (array == null) {
                        return false;
                    }
                    Object[] elements = (Object[]) array;
                    if (((List) operand).size() != elements.length) {
                        return false;
                    }
                    Iterator it = ((List) operand).iterator();
                    for (Object element : elements) {
                        Matcher2 elementMatcher = (Matcher2) it.next();
                        // Each element matcher must itself be fully specific and create a value
                        // equal to the paired element.
                        if (!HtmlUtil.isFullySpecific(elementMatcher.getSpecificity()) || !elementMatcher.createValue().equals(element)) {
                            return false;
                        }
                    }
                }
                return true;
        }
    }

    @Override
    public final int hashCode() {
        Object operand = this.operand;
        switch (this.kind) {
            case 0:
                int hash = this.hashCache;
                if (hash == 0) {
                    hash = ((ValueHandler) operand).valueHashCode(this.value);
                }
                // A computed hash of 0 is never stored, so for such a value the handler is asked
                // again on every call and 0 is returned.
                if (hash == 0) {
                    return this.hashCache;
                }
                this.hashCache = hash;
                return hash;
            default:
                int listHash = this.hashCache;
                if (listHash == 0) {
                    // Same fold as java.util.List hashCode; for element hashes 5 and 7 the result
                    // is (1*31+5)*31+7 = 1123.
                    int result = 1;
                    for (Matcher2 matcher : (List<Matcher2>) operand) {
                        result = (result * 31) + matcher.hashCode();
                    }
                    listHash = result;
                }
                if (listHash == 0) {
                    return this.hashCache;
                }
                this.hashCache = listHash;
                return listHash;
        }
    }

    @Override
    public final String toString() {
        Object operand = this.operand;
        switch (this.kind) {
            case 0:
                return ((ValueHandler) operand).valueToString(this.value);
            default:
                // Renders the element matchers in source form through Byte Buddy's current
                // rendering dispatcher.
                return AnnotationValue.RenderingDispatcher.CURRENT.toSourceString((List) operand);
        }
    }

    /**
     * Argument order differs from field order: data becomes value and handler becomes operand;
     * kind is final and fixed here.
     */
    public MatcherValue(int i, Object data, Object handler) {
        this.kind = i;
        this.value = data;
        this.operand = handler;
    }
}
