package unnamed;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Erases a guest's content off the UI thread (ConfirmDialogListener 0): the rows of the given tables
 * (the problems, the tests taken and their answers), then posts ResetContentEvent with the user id,
 * on which the drawer screen removes that account and starts the app anew.
 */
public final class HelloDelayReceiver implements Runnable {
    public final UserSessionManager userSessionManager;
    public final long userId;
    public final EntityTableAdapter[] tables;

    public HelloDelayReceiver(UserSessionManager userSessionManager, long userId, EntityTableAdapter... tables) {
        this.userSessionManager = userSessionManager;
        this.userId = userId;
        this.tables = tables;
    }

    @Override
    public void run() {
        LocalDatabase db = userSessionManager.db;
        db.beginTransaction();
        try {
            for (EntityTableAdapter table : tables) {
                int rows = db.delete(table, null);
                Timber.d("reset content: %d rows of %s", rows, table.getTableName());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        EventBus.getDefault().post(new ResetContentEvent(userId));
    }
}
