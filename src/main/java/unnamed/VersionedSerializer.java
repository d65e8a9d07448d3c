/*
 * Base for a keyed, versioned parcel. Subclasses seek or write fields by integer key and make
 * nested copies, while the three caches are handed in once through the constructor.
 */
package unnamed;

import androidx.collection.ArrayMap;

/**
 * A versioned parcel as {@link ParcelSlotWriter} extends it: the three caches it shares with the
 * serializers it copies, and the keyed fields it moves to (seekKey reading, writeKey writing) and copies
 * itself for.
 */
public abstract class VersionedSerializer {
    /**
     * The references are final, so a serializer never swaps its caches, though the maps' contents
     * can still change.
     */
    public final ArrayMap variables;
    public final ArrayMap functions;
    public final ArrayMap parameters;

    public VersionedSerializer(ArrayMap variables, ArrayMap functions, ArrayMap parameters) {
        this.variables = variables;
        this.functions = functions;
        this.parameters = parameters;
    }

    /** Moves to the field of this key; false when the parcel holds none. */
    public abstract boolean seekKey(int key);

    /** Starts writing the field of this key. */
    public abstract void writeKey(int key);

    /** A serializer for a nested object, over the same parcel and caches. */
    public abstract VersionedSerializer copy();
}
