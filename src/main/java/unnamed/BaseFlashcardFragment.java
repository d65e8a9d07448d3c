/*
 * Declares the state and abstract steps of a flashcard screen on top of BaseFragment's dialogs and
 * analytics. A concrete screen implements showing, refreshing, reloading and editing stacks, and
 * reports sync progress.
 */
package unnamed;

import com.obvono.common.data.Problem;

import java.util.List;

/**
 * A screen of the user's flashcard stacks: it holds the presenter that reads and changes the stacks,
 * the user-flashcard sync, their listeners and the stack last picked.
 */
public abstract class BaseFlashcardFragment extends BaseFragment {
    public FlashcardPresenter presenter;
    public SyncManager syncManager;
    public FlashcardListener flashcardListener;
    public SyncCallback syncListener;
    public Problem currentProblem;

    public abstract void onEditProblem(Problem problem);

    public abstract void onSyncComplete();

    public abstract void refreshFlashcards();

    public abstract void reloadFlashcards();

    public abstract void showFlashcards(List list);

    public abstract void showProgressMessage(int messageRes);
}
