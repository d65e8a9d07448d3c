/*
 * Builds two schema singletons at class load: a full one made reflectively by class name through
 * its no-argument constructor, and a lite one created directly.
 */
package unnamed;

import java.lang.reflect.Constructor;

public abstract class SchemaRegistry {
    public static final LiteSchema FULL_SCHEMA;
    public static final LiteSchema LITE_SCHEMA;

    static {
        LiteSchema fullSchema = null;
        try {
            final Class<?> fullSchemaClass =
                Class.forName("com.google.crypto.tink.shaded.protobuf.NewInstanceSchemaFull");
            Constructor<?> schemaConstructor = fullSchemaClass.getDeclaredConstructor();
            Object schemaObject = schemaConstructor.newInstance();
            fullSchema = (LiteSchema) schemaObject;
        } catch (final Exception ignore) {
            // the full schema is optional; leave it null when unavailable
        }
        // Any exception, including a missing class or a failed cast to LiteSchema, leaves
        // FULL_SCHEMA null, so readers must handle null.
        FULL_SCHEMA = fullSchema;
        LITE_SCHEMA = new LiteSchema();
    }
}
