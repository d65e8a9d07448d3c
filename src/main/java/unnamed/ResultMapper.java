/*
 * Maps an arbitrary result object to a Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface ResultMapper {
    Task map(Object result);
}
