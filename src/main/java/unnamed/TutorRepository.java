/*
 * Groups an Android context with two Repository clock values, wall and monotonic, as final fields
 * assigned once in the constructor.
 */
package unnamed;

import android.content.Context;

/** The transport runtime's creation-context factory that {@link ServiceFactory2} kind 0 builds: a context and its two clocks. */
public final class TutorRepository {
  public final Context context;

  public final Repository wallClock;

  public final Repository monotonicClock;

  public TutorRepository(Context context, Repository wallClock, Repository monotonicClock) {
    this.context = context;
    this.wallClock = wallClock;
    this.monotonicClock = monotonicClock;
  }
}
