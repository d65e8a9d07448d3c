/*
 * Fetches the signed-in user, writes it over its local row or inserts it, stamps its refresh time,
 * and keeps it as syncObject, which needsSync then checks.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.User;
import com.obvono.common.util.DateUtil;

import timber.log.Timber;

/**
 * The sync of the signed-in user (syncObject): users/me, stored over the user's row (or inserted) and
 * stamped refreshed_at. The stored user becomes the syncObject.
 */
public final class UserSync extends SyncManager {
    public UserSync(VtApi api, LocalDatabase db) {
        super(api, db);
        this.tableAdapter = new EntityTableAdapter(13);
    }

    /**
     * syncObject must already hold a User; a null syncObject throws here.
     */
    @Override
    public final boolean needsSync() {
        return isStale(((User) this.syncObject).getRefreshedAt());
    }

    /**
     * inProgress is set before the request. A successful response goes to saveUser and a failure
     * to errorListener.
     */
    @Override
    public final void startSync() {
        this.inProgress = true;
        Timber.d("%s api getUsersMe call...", DateUtil.nowToDebugStr());
        this.api.getUsersMe(new VtApi.Listener<User>() {
            @Override
            public void onSuccess(User user) {
                saveUser(user);
            }
        }, errorListener());
    }

    public final void saveUser(User user) {
        // Looked up by the server's user id, so one row is kept per user.
        User stored = (User) this.db.findById(this.tableAdapter, user.getUserId());
        if (stored != null) {
            stored.syncWith(user, false);
            stored.setRefreshedAt(DateUtil.nowGmt());
            this.db.update(this.tableAdapter, stored);
            this.syncObject = stored;
        } else {
            user.setRefreshedAt(DateUtil.nowGmt());
            user.setDbRowId(this.db.insert(this.tableAdapter, user));
            this.syncObject = user;
        }
        Timber.d("%s user sync complete", DateUtil.nowToDebugStr());
        // Runs only after both the row and syncObject are current.
        notifyFinished();
    }
}
