/*
 * Keeps the task executor passed to the constructor in one public final field, which readers take
 * directly and which never changes afterward.
 */
package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * The command dispatcher as ConstraintsCommand reads it (WorkManager's alarm dispatcher): the task
 * executor its commands run on.
 */
public final class WorkSpecContainer {
    public final TaskExecutor workSpec;

    public WorkSpecContainer(TaskExecutor workSpec) {
        this.workSpec = workSpec;
    }
}
