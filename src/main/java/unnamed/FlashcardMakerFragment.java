/*
 * A fragment that shows the signed-in user's flashcard stacks in a grid and sends edit requests to
 * the host activity. onCreateView checks that each required child view exists, then builds the
 * binding, takes a presenter and a sync manager from a new ViewComponent, and registers listeners
 * on both. On resume it either starts a sync, and onSyncComplete then loads the cards, or it loads
 * the cards straight away. showFlashcards puts each result list into the grid. The binding is null
 * outside the view's lifetime, so every method that touches views checks it first.
 */
package unnamed;

import androidx.core.view.GravityCompat;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvono.common.CommonUser;
import com.obvono.common.data.Problem;
import com.obvono.common.data.User;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.DrawerActivity;
import com.obvono.learningtools.ui.activity.VTActivity;

import java.util.List;
import timber.log.Timber;
import javax.inject.Provider;

public class FlashcardMakerFragment extends BaseFlashcardFragment {
    public static final int DEFAULT_POSITION = 0;
    public TutorListBinding binding;
    public FlashcardAdapter adapter;
    /**
     * Handed to the sync manager as its table adapter on every resume; one instance serves the
     * whole life of the fragment.
     */
    public final EntityTableAdapter callback = new EntityTableAdapter(13);

    /**
     * Closes the drawers only when the start drawer is open, then, for a VTActivity host, hands a
     * DrawerCloseAction to runIfConnected. The two host checks are separate, so a host can match
     * both.
     */
    public final void closeDrawers() {
        if (getActivity() instanceof DrawerCallbacks) {
            // Any host that implements DrawerCallbacks must also be a DrawerActivity, or this cast
            // fails.
            DrawerActivity drawerActivity = (DrawerActivity) ((DrawerCallbacks) getActivity());
            drawerActivity.getClass();
            Timber.d("Close all drawers", new Object[0]);
            if (drawerActivity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerActivity.drawerLayout.closeDrawers();
            }
        }
        if (getActivity() instanceof VTActivity) {
            ((VTActivity) getActivity()).runIfConnected(new DrawerCloseAction(this, 0));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the views; presenter callbacks that arrive later find a null binding and skip
        // their view updates.
        this.binding = null;
    }

    @Override
    public final void onEditProblem(Problem problem) {
        Destination destination = Destination.FlashcardEdit;
        if (getActivity() instanceof NetworkCallback) {
            Bundle bundle = new Bundle();
            bundle.putLong("problemId", problem.getProblemId());
            bundle.putString("problemName", problem.getDisplayName());
            ((NetworkCallback) getActivity()).onNetworkRequest(destination, bundle);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no signed-in user nothing loads and no progress dialog is shown.
        if (CommonUser.getUser() != null) {
            SyncManager syncManager = this.syncManager;
            User user = CommonUser.getUser();
            // The table adapter and the current user are set before needsSync and startSync are
            // called.
            syncManager.tableAdapter = this.callback;
            syncManager.syncObject = user;
            if (this.syncManager.needsSync()) {
                Timber.d("Sync required...", new Object[0]);
                // A sync shows the flashcard-specific message; a plain load shows the generic one.
                showProgressDialog(R.string.progress_loading_flashcards);
                this.syncManager.startSync();
            } else {
                Timber.d("No sync required.  Load data...", new Object[0]);
                showProgressDialog(R.string.progress_loading);
                ((FlashcardPresenter) this.presenter).loadFlashcards(CommonUser.getUser());
            }
        }
    }

    @Override
    public final void onSyncComplete() {
        // Reached once a started sync finishes, so the cards are loaded only after the sync rather
        // than in parallel with it.
        Timber.d("onUserFlashcardSyncComplete", new Object[0]);
        showProgressDialog(R.string.progress_loading);
        ((FlashcardPresenter) this.presenter).loadFlashcards(CommonUser.getUser());
    }

    public final void openEditor() {
        if (getActivity() instanceof NetworkCallback) {
            Bundle bundle = new Bundle();
            // currentProblem comes from the base class and must be non-null here, or
            // getDisplayName throws.
            bundle.putString("problemName", this.currentProblem.getDisplayName());
            bundle.putLong("problemId", this.currentProblem.getProblemId());
            ((NetworkCallback) getActivity()).onNetworkRequest(Destination.FlashcardEdit, bundle);
        }
    }

    @Override
    public final void refreshFlashcards() {
        ((FlashcardPresenter) this.presenter).loadFlashcards(CommonUser.getUser());
    }

    @Override
    public final void reloadFlashcards() {
        ((FlashcardPresenter) this.presenter).loadFlashcards(CommonUser.getUser());
    }

    @Override
    public final void showFlashcards(List list) {
        // The empty layout was hidden in onCreateView; making it visible before the adapter is set
        // lets the GridView's empty-view handling keep it shown for an empty list or hide it
        // otherwise. If the context is null, it stays visible with no adapter.
        TutorListBinding tutorListBinding = this.binding;
        if (!(tutorListBinding == null || ((LinearLayout) tutorListBinding.emptyLayout) == null)) {
            ((LinearLayout) tutorListBinding.emptyLayout).setVisibility(View.VISIBLE);
        }
        Context context = getContext();
        if (context != null) {
            TutorListBinding tutorListBinding2 = this.binding;
            if (!(tutorListBinding2 == null || ((GridView) tutorListBinding2.gridView) == null)) {
                // A new adapter is made for every list, starting at DEFAULT_POSITION, and it
                // replaces the previous one.
                this.adapter = new FlashcardAdapter(R.layout.row_flashcard_make, FlashcardMakerFragment.DEFAULT_POSITION, context, list);
                ((GridView) this.binding.gridView).setAdapter(this.adapter);
            }
        }
    }

    @Override
    public final void showProgressMessage(int i) {
        showProgressDialog(i);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // i always holds the ID of the view being looked up, so the exception names the first one
        // that is missing; for example, if fab_add_stack is absent, i is R.id.fab_add_stack when
        // the lookup falls through.
        View view = layoutInflater.inflate(R.layout.fragment_flashcard_maker, viewGroup, false);
        int i = android.R.id.empty;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, android.R.id.empty);
        if (linearLayout != null) {
            i = R.id.empty_message;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.empty_message);
            if (textView != null) {
                i = R.id.fab_add_stack;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab_add_stack);
                if (floatingActionButton != null) {
                    i = R.id.gridview;
                    GridView gridView = (GridView) ViewFinder.findChildViewById(view, R.id.gridview);
                    if (gridView != null) {
                        // The cast requires the root of fragment_flashcard_maker to be a
                        // RelativeLayout.
                        this.binding = new TutorListBinding((RelativeLayout) view, linearLayout, textView, floatingActionButton, gridView, 11);
                        LearningToolsApplication application = LearningToolsApplication.instance;
                        AppComponent component = ComponentHolder.getInstance().getComponent();
                        // Each view creation builds a new component for the current activity, so
                        // the presenter and the sync manager are obtained anew every time the view
                        // is recreated.
                        ActivityModule module = new ActivityModule(29, getActivity());
                        ViewComponent viewComponent = new ViewComponent((AppComponent) component.appComponent, module);
                        this.presenter = (FlashcardPresenter) ((Provider) viewComponent.presenterProvider).get();
                        this.syncManager = (SyncManager) ((Provider) viewComponent.syncProvider).get();
                        this.flashcardListener = new FlashcardListener(this);
                        ((FlashcardPresenter) this.presenter).listeners.add(this.flashcardListener);
                        this.syncListener = new SyncListener2(5, this);
                        this.syncManager.addListener(this.syncListener);
                        ((LinearLayout) this.binding.emptyLayout).setVisibility(View.GONE);
                        ((GridView) this.binding.gridView).setEmptyView((LinearLayout) this.binding.emptyLayout);
                        ((GridView) this.binding.gridView).setOnItemClickListener(new ItemClickHandler(1, this));
                        // The empty-message text and the add button share MakerClickListener and
                        // differ only by its integer argument.
                        setHasOptionsMenu(true);
                        ((TextView) this.binding.emptyMessage).setOnClickListener(new MakerClickListener(this, 0));
                        ((FloatingActionButton) this.binding.fabAddStack).setOnClickListener(new MakerClickListener(this, 1));
                        return this.binding.getRoot();
                    }
                }
            }
        }
        // Reached when any lookup above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
