/*
 * Stores the context and start id for one command and, on construction, builds a
 * WorkConstraintsTracker from the container's workSpec executor with null as its third argument.
 */
package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class ConstraintsCommand {
    public static final String TAG = Logger.tagWithPrefix("ConstraintsCmdHandler");
    public final Context context;
    public final WorkConstraintsTracker processor;
    public final int startId;

    public ConstraintsCommand(Context context2, int startId2, WorkSpecContainer container) {
        this.context = context2;
        this.startId = startId2;
        TaskExecutor workSpec = container.workSpec;
        this.processor = new WorkConstraintsTracker(context2, workSpec, null);
    }
}
