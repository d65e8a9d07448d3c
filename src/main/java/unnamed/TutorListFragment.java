/*
 * Shows the tutors for a subject and zip code read from the fragment arguments. onCreateView
 * checks the inflated layout, takes the presenter, event bus and API from the host activity's
 * component, registers for events, shows a progress dialog and starts the tutor request. An
 * ItemListHolder event fills the list, and an ErrorEvent puts its message in the empty view. A
 * touch listener records where each touch went down, so a row click can tell a tap on the photo
 * from a tap on the rest of the row. onTutorSelected passes the chosen tutor on to the activity.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvono.common.CommonUser;
import com.obvono.common.api.VtApi;
import com.obvono.common.data.Tutor;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;

public class TutorListFragment extends BaseFragment implements TutorListHost, TutorListView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Replaced on each ItemListHolder event and null before the first one. Until then the list has
     * no adapter and so no rows to click.
     */
    public TutorListAdapter adapter;

    public Long subjectId;
    public String subjectName;
    public String zipCode;
    public float imageHeight;
    public float imageWidth;

    public int actionBarSize;
    public int statusBarHeight;


    /**
     * Position of the last ACTION_DOWN in the list view's coordinates. It stays -1 until the first
     * touch.
     */
    public float touchDownX = -1;
    public float touchDownY = -1;

    // Views of the tapped row
    public View tutorImageView;
    public View tutorNameView;

    public TutorListPresenter presenter;
    public ListScreenBinding binding;
    public final Rect listRect = new Rect();
    public final int[] location = new int[2];
    /**
     * Set from the saved state under "lastSelected" when the fragment is recreated, and -1 on a
     * fresh start.
     */
    public int lastSelected = -1;

    public EventBus eventBus;
    public VtApi tutorService;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ItemListHolder holder) {

        // Without an activity the event is dropped and the progress dialog stays open. Otherwise
        // each event builds a new adapter over its items and closes the dialog.
        final List items = holder.items;

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter = new TutorListAdapter(getActivity(), items, TutorListFragment.this);
                    binding.listView.setAdapter(adapter);
                    hideProgressDialog();
                }
            });
        }
    }

    //saves on fragment orientation changes
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("lastSelected", lastSelected);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_tutor_list, container, false);
        // missingId holds the view being checked, first android.R.id.empty and then
        // R.id.tutor_list. The exception at the end therefore names the first required view that
        // was not found.
        int missingId = android.R.id.empty;
        TextView emptyView = (TextView) ViewFinder.findChildViewById(root, android.R.id.empty);
        if (emptyView != null) {
            missingId = R.id.tutor_list;
            ListView listView = (ListView) ViewFinder.findChildViewById(root, R.id.tutor_list);
            if (listView != null) {
                binding = new ListScreenBinding((RelativeLayout) root, emptyView, listView, 3);
                // With CommonUser.getUser() null, null is returned before any dependency,
                // listener, registration or request is set up.
                if (CommonUser.getUser() == null) {
                    return null;
                }

                // The activity must implement ActivityCallbacks. Its component supplies the
                // presenter, event bus and API, and these casts fail if it supplies other types.
                ViewComponent component = ((ActivityCallbacks) getActivity()).getComponent();
                presenter = (TutorListPresenter) ((Provider) component.tutorListPresenterProvider).get();
                AppComponent appComponent = (AppComponent) component.appComponent;
                eventBus = appComponent.activityRegistryProvider.get();
                // Resolved from the component but not used here
                LearningToolsApplication appService = appComponent.applicationProvider.get();
                tutorService = (VtApi) ((Provider) appComponent.apiProvider).get();

                imageWidth = getResources().getDimension(R.dimen.tutor_image_width_row);
                imageHeight = getResources().getDimension(R.dimen.tutor_image_height_row);

                if (savedInstanceState != null) {
                    Timber.d("Created with savedInstanceState"); //load last selected position
                    lastSelected = savedInstanceState.getInt("lastSelected");
                } else {
                    Timber.d("Created WITHOUT savedInstanceState");
                }

                binding.listView.setEmptyView(binding.emptyView);

                binding.listView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Where the touch went down (in the list), for the photo tap of ItemClickHandler.
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            touchDownX = event.getX();
                            touchDownY = event.getY();
                        }
                        return false;    //Do not consume the event, simply inspect it
                    }

                });

                binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Tutor tutor = (Tutor) adapter.getItem(position);
                        // A tap on the tutor's photo opens it full screen; the rest of the row opens the details.
                        View image = view.findViewById(R.id.tutor_image);
                        // The photo's bounds are its offsets inside the row plus the row's
                        // position in the list, which matches the list-relative touch point. For
                        // example, with row top 200, image top 10 and image bottom 90, touchDownY
                        // is accepted from 210 up to, but not including, 290.
                        if (image != null && touchDownX >= view.getLeft() + image.getLeft() && touchDownX < view.getLeft() + image.getRight()
                                && touchDownY >= view.getTop() + image.getTop() && touchDownY < view.getTop() + image.getBottom()) {
                            // A photo tap goes to ItemClickHandler and returns, so the details
                            // screen does not open.
                            new ItemClickHandler(4, TutorListFragment.this).onItemClick(parent, view, position, id);
                            return;
                        }
                        onTutorSelected(view, tutor);
                    }
                });

                if (getArguments() != null) {
                    zipCode = getArguments().getString("zipCode");
                    subjectId = getArguments().getLong("subjectId");
                    subjectName = getArguments().getString("subjectName");
                }

                // This registers on the default bus. onDestroyView unregisters from the same bus.
                EventBus.getDefault().register(this);

                TypedValue tv = new TypedValue();
                // actionBarSize is the theme's value converted to pixels, or 10 if the theme lacks
                // the attribute. If the platform defines a status bar height, that height is
                // stored and subtracted. For example, 168 minus 63 gives 105.
                if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                } else { //Fall back on guess
                    actionBarSize = 10;
                }
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    actionBarSize -= statusBarHeight;
                }

                // The dialog stays open until an ItemListHolder or an ErrorEvent closes it.
                showProgressDialog(R.string.progress_searching);

                // subjectId is unboxed here, so the arguments must supply it. The request goes
                // straight through the presenter's tutorApi, which requires the presenter to be a
                // TutorListPresenterImpl.
                long requestedSubjectId = subjectId;
                String requestedZipCode = zipCode;
                TutorListPresenterImpl presenterImpl = (TutorListPresenterImpl) presenter;
                presenterImpl.tutorApi.getTutors(requestedSubjectId, requestedZipCode,
                        new TutorRequestCallback(presenterImpl, requestedSubjectId, requestedZipCode, 1),
                        new TutorErrorCallback(presenterImpl));

                return binding.root;
            }
        }
        // Reached only when a required view is missing. The message ends with that view's resource
        // name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Puts the Tutor into a static field for the tutor details screen and opens it
    public final void onTutorSelected(View view, Tutor tutor) {
        // Nothing happens unless there is a tutor and the activity implements NetworkCallback. A
        // null row view clears the stored row views.
        if (tutor != null && getActivity() instanceof NetworkCallback) {
            if (view != null) {
                tutorImageView = view.findViewById(R.id.tutor_image);
                tutorNameView = view.findViewById(R.id.tutor_name);
            } else {
                tutorImageView = null;
                tutorNameView = null;
            }
            // The tutor is passed to the details screen through this static field, because the
            // request itself carries null.
            LearningToolsApplication.currentTutor = tutor;
            ((NetworkCallback) getActivity()).onNetworkRequest(Destination.TutorDetails, null);
        }
    }

    @Override
    public final void onDestroyView() {
        // Unregister eventbus when destroying the view
        if (eventBus != null) {
            // eventBus is assigned only after the user check, so a null value means onCreateView
            // returned early and never registered.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // The binding is released with the view. Bus registration ends above, so no later events
        // reach it.
        binding = null;
    }

    // EVENTBUS
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent error) {
        String errorMessage = error.message;
        Timber.e(errorMessage);
        if (getActivity() != null) {
            // Without a user the activity is closed instead of showing the error. Otherwise the
            // progress dialog closes and the message replaces the empty view's text.
            if (CommonUser.getUser() == null) {
                getActivity().finish(); //ends current activity
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        binding.emptyView.setText(errorMessage);
                    }
                });
            }
        }
    }

}
