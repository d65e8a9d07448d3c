/*
 * Holds one Reference in a final field. The referent itself may still be cleared.
 */
package unnamed;

import java.lang.ref.Reference;

public final class ValueHolder {

    public final Reference value;

    public ValueHolder(Reference value) {
        this.value = value;
    }
}
