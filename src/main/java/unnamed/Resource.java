/*
 * Exposes a held object with its class and size; release ends its use.
 */
package unnamed;

/** Glide's Resource role under the member names RefCountedLock uses (release for recycle, getType for getResourceClass). */
public interface Resource {

    Object get();

    Class getType();

    int getSize();

    void release();
}
