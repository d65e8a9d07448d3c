/*
 * Loads the user's flashcard stacks from the local database and sends create, rename and delete
 * requests through VtApi, saving or removing the returned problem locally before telling every
 * registered FlashcardListener. The presenter is the error listener of each request, so any
 * failure reaches listeners through onError. Only the load hands its notification to the main
 * thread; success callbacks notify listeners on whatever thread the API calls them from.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.data.User;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's own flashcard stacks: read from the local database (problems the user made that are
 * flashcard stacks and not deleted), and created, renamed and deleted on the server at once, the
 * database following what the server answers.
 */
public final class FlashcardPresenter implements VtApi.ErrorListener {
    /**
     * Copy-on-write, so a listener can add or remove itself while a notification loop is
     * iterating.
     */
    public final List<FlashcardListener> listeners = new CopyOnWriteArrayList<>();
    public final VtApi api;
    public final LocalDatabase db;
    public final EntityTableAdapter problemTable = new EntityTableAdapter(0);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FlashcardPresenter(VtApi api, LocalDatabase db) {
        this.api = api;
        this.db = db;
    }

    public final void loadFlashcards(User user) {
        if (user == null) {
            return;
        }
        // Keeps only rows whose status is not 'D'. The NULL test is needed because a comparison
        // with NULL is never true in SQL, so rows with no status would otherwise drop out.
        String where = ColumnNames.PROBLEM_CREATED_BY + "=? AND " + ColumnNames.PROBLEM_IS_FLASHCARD_STACK
                + "=1 AND (" + ColumnNames.PROBLEM_STATUS + " IS NULL OR " + ColumnNames.PROBLEM_STATUS + "<>'D')";
        // Runs on the calling thread. The single placeholder takes the user id as text, and rows
        // come back sorted by display name, ignoring case.
        final List stacks = db.query(problemTable, false, where, new String[]{Long.toString(user.getUserId())},
                null, null, ColumnNames.PROBLEM_DISPLAY_NAME + " COLLATE NOCASE ASC", null);
        // Only the listener calls move to the main thread, so the query above still blocks
        // whichever thread called loadFlashcards.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (FlashcardListener listener : listeners) {
                    listener.onFlashcardsLoaded(stacks);
                }
            }
        });
    }

    public final void createStack(String name) {
        api.postFlashcards(name, new VtApi.Listener<Problem>() {
            @Override
            public void onSuccess(Problem problem) {
                // The local row id that save returns is stored on the new problem before any
                // listener sees it.
                problem.setDbRowId(db.save(problemTable, problem));
                for (FlashcardListener listener : listeners) {
                    listener.onStackCreated(problem);
                }
            }
        }, this);
    }

    public final void renameStack(Problem stack, String name) {
        api.putFlashcards(stack.getProblemId(), name, new VtApi.Listener<Problem>() {
            @Override
            public void onSuccess(Problem problem) {
                db.save(problemTable, problem);
                for (FlashcardListener listener : listeners) {
                    listener.onStacksChanged();
                }
            }
        }, this);
    }

    public final void deleteStack(final Problem stack) {
        api.deleteFlashcards(stack.getProblemId(), new VtApi.Listener<Problem>() {
            @Override
            public void onSuccess(Problem problem) {
                // Deletes by the id of the stack passed in, not by the problem the server
                // returned.
                db.deleteById(problemTable, stack.getProblemId());
                for (FlashcardListener listener : listeners) {
                    listener.onStacksChanged();
                }
            }
        }, this);
    }

    @Override
    public final void onError(String errorMessage) {
        for (FlashcardListener listener : listeners) {
            listener.onError(errorMessage);
        }
    }

    @Override
    public final void onUnauthorized() {
        // Listeners receive an unauthorized response as an ordinary error with a fixed message.
        onError("User unauthorized");
    }
}
