package unnamed;

import android.content.Context;

/**
 * Holds what one constraints-changed command needs: the context, the start id it was issued with,
 * and a tracker over the container's work specs.
 */
public final class ConstraintsCommand {
    public static final String TAG = WorkLogger.create("ConstraintsCmdHandler");
    public final Context context;
    public final ConstraintsTracker processor;
    public final int startId;

    public ConstraintsCommand(Context context2, int startId2, WorkSpecContainer container) {
        this.context = context2;
        this.startId = startId2;
        WorkSpecSource workSpec = container.workSpec;
        // The third tracker argument is left null.
        this.processor = new ConstraintsTracker(context2, workSpec, null);
    }
}
