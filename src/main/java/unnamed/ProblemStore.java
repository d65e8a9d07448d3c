/*
 * Immutable holder of three construction values that does no work itself; whoever builds the
 * schema manager reads the context, version number and database name from these fields.
 */
package unnamed;

import android.content.Context;

/** The transport runtime's schema manager that {@link ServiceFactory2} kind 1 builds: a context, the schema version and the database name. */
public final class ProblemStore {
  public final Context context;

  public final int schemaVersion;

  public final String databaseName;

  public ProblemStore(Context context, int schemaVersion, String databaseName) {
    this.context = context;
    this.schemaVersion = schemaVersion;
    this.databaseName = databaseName;
  }
}
