/*
 * Handler that completes queued task results on its looper when its type is 0; other types fall
 * back to the base Handler. A what of 1 carries a task state and its result in args[0]. The state
 * is cleared from its holder as pending or current, the holder is then finished or its callback is
 * given the result, the state's latch is counted down on every path, and phase becomes 3. A what
 * of 2 or any other value returns without touching phase.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class TaskHandler extends Handler {
    /**
     * Zero selects the task-message handling; any other value defers to Handler.handleMessage.
     */
    public final int type;

    public TaskHandler(Looper looper, int type) {
        super(looper);
        this.type = type;
    }

    public TaskHandler(Looper looper, Handler.Callback callback, int type) {
        super(looper, callback);
        this.type = type;
    }

    /**
     * Runs on the main looper with type 0.
     */
    public TaskHandler() {
        super(Looper.getMainLooper());
        this.type = 0;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (this.type) {
            case 0:
                TaskMessage taskMessage = (TaskMessage) msg.obj;
                switch (msg.what) {
                    case 1:
                        TaskState what = taskMessage.state;
                        Object second = taskMessage.args[0];

                        // A cancelled state never delivers its result; it can only finish the
                        // holder, and only when it is still the pending one.
                        if (what.cancelled.get()) {
                            CountDownLatch latch = what.latch;

                            try {
                                TaskHolder holder = what.holder;
                                if (holder.pending == what) {
                                    SystemClock.uptimeMillis();
                                    holder.pending = null;
                                    holder.finish();
                                    break;
                                }
                            } finally {
                                // Counting down in finally releases any thread waiting on the
                                // latch even when the holder code throws.
                                latch.countDown();
                            }

                            break;
                        }

                        try {
                            TaskHolder holder = what.holder;

                            // A state that is neither current nor pending is dropped without
                            // delivery.
                            if (holder.current != what) {
                                if (holder.pending == what) {
                                    SystemClock.uptimeMillis();
                                    holder.pending = null;
                                    holder.finish();
                                    break;
                                }
                                break;
                            }

                            // A finished holder keeps its current state and delivers nothing.
                            if (holder.finished) {
                                break;
                            }

                            SystemClock.uptimeMillis();
                            holder.current = null;
                            ResultCallback<Object> callback = holder.callback;

                            if (callback != null) {
                                ResultConsumer resultConsumer = (ResultConsumer) callback;

                                // The callback is told which thread it runs on: the main looper,
                                // or any other looper passed to the two constructors that take
                                // one.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    resultConsumer.deliverOnMain(second);
                                } else {
                                    resultConsumer.deliverOnBackground(second);
                                }

                                break;
                            }

                            break;
                        } finally {
                            CountDownLatch latch = what.latch;
                            latch.countDown();
                        }

                    case 2:
                        TaskState result = taskMessage.state;
                        result.getClass();
                        return;

                    default:
                        return;
                }

                taskMessage.state.phase = 3;
                break;

            default:
                super.handleMessage(msg);
                break;
        }
    }
}
