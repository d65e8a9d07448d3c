/*
 * Groups the database handle, a table adapter of kind 0 and a plain listener list; it has no
 * methods, so other code reads and changes these fields directly.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The stored tests (the problem table) and the listeners (ProblemListener) that ProblemSuccessListener
 * tells of a test the service sent.
 */
public final class ProblemRepository {
    public final LocalDatabase database;
    public final EntityTableAdapter table = new EntityTableAdapter(0);
    public final ArrayList listeners = new ArrayList();

    public ProblemRepository(LocalDatabase database) {
        this.database = database;
    }
}
