/*
 * Handles list-item taps for several screens with one class, where kind picks both the target's
 * type and the action. Kind 0 maps drawer item ids to navigation, the guest dialog or the profile
 * fragment. Kind 1 opens a flashcard stack menu, and kind 2 opens a problem's practice test or
 * flashcard stack through the host activity. Kind 3 either opens a tutor list or drills into a
 * subject, and any other kind zooms a tutor's image when the touch landed on it. Every branch
 * reads the tapped item from the target's adapter by position.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentManager;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.Problem;
import com.obvono.common.data.Subject;
import com.obvono.common.data.Tutor;
import com.obvono.common.data.User;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.data.ExpandImageInfo;
import com.obvono.learningtools.data.IdItem;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.DrawerActivity;
import com.obvono.learningtools.ui.activity.FlashcardConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.ImageOverlayActivity;
import com.obvono.learningtools.ui.activity.WebProvidedScreenDrawerActivity;

import java.util.ArrayList;
import timber.log.Timber;

// One item-click listener class for several lists; kind selects the target's type.
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Held as Object and cast in onItemClick according to kind.
     */
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind fixes the target's cast: 0 DrawerActivity, 1 FlashcardMakerFragment, 2
     * EmptyStateFragment, 3 FindTutorFragment, any other TutorListFragment. A mismatched target
     * throws ClassCastException.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object target2 = this.target;
        switch (this.kind) {
            case 0:
                DrawerActivity activity = (DrawerActivity) target2;
                // The drawer closes on every tap, including ids that then do nothing.
                activity.drawerLayout.closeDrawers();
                DrawerItem drawerItem = (DrawerItem) activity.drawerAdapter.getItem(position);
                // The action follows the item's id, not its row position; ids 10, 11 and any other
                // unlisted id only close the drawer.
                switch (drawerItem.id) {
                    case 0:
                        activity.onDrawerItemSelected(ScreenName.DiagnosticTestList);
                        return;
                    case 1:
                        activity.onDrawerItemSelected(ScreenName.PracticeTestList);
                        return;
                    case 2:
                        activity.onDrawerItemSelected(ScreenName.TestTakenList);
                        return;
                    case 3:
                        // Question of the day goes through onNetworkRequest with no arguments
                        // instead of through onDrawerItemSelected.
                        activity.onNetworkRequest(Destination.QuestionDay, (Bundle) null);
                        return;
                    case 4:
                        activity.onDrawerItemSelected(ScreenName.LearnConceptList);
                        return;
                    case 5:
                        activity.onDrawerItemSelected(ScreenName.FlashcardConceptList);
                        return;
                    case 6:
                        activity.onDrawerItemSelected(ScreenName.FlashcardMaker);
                        return;
                    case 7:
                        activity.onDrawerItemSelected(ScreenName.FindTutor);
                        return;
                    case 8:
                        // A missing user counts as a guest, so both null and anonymous users get
                        // the guest dialog instead of the profile fragment.
                        if (CommonUser.getUser() == null || CommonUser.getUser().getIsAnonymous()) {
                            // This analytics event is sent only on the guest path.
                            activity.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.Profile).setEvent(AnalyticsEvent.Event.View).build());
                            AlertDialog guestDialog = new AlertDialog.Builder(activity).create();
                            View customView = guestDialog.getLayoutInflater().inflate(R.layout.dialog_guest_profile, (ViewGroup) null);
                            guestDialog.setView(customView);
                            // The launcher icon is what shows beside the title.
                            guestDialog.setIcon(R.mipmap.ic_launcher);
                            guestDialog.setTitle(activity.getString(R.string.profile_title));
                            guestDialog.getWindow().setBackgroundDrawableResource(R.color.ContentBackground);
                            StyleSpan graySpan = new StyleSpan(Typeface.ITALIC);
                            String guestUserString = activity.getString(R.string.guest_user);
                            String guestUserTitleString = activity.getString(R.string.title_guest_user);
                            // The %s in the guest title string is replaced with the guest-user
                            // string in italics.
                            SpannableString convertedGuestString = StringUtil.getStyledString(guestUserTitleString, new StringUtil.StyleReplacement("%s", guestUserString, graySpan));
                            ((TextView) customView.findViewById(R.id.current_guest_user)).setText(convertedGuestString);
                            Button resetButton = (Button) customView.findViewById(R.id.button_reset_content);
                            Button convertButton = (Button) customView.findViewById(R.id.button_convert_account);
                            Button signInButton = (Button) customView.findViewById(R.id.button_sign_in_other);
                            // Each of the three buttons gets its own listener, with index 0 for
                            // reset, 1 for convert and 2 for sign in, plus the dialog itself.
                            resetButton.setOnClickListener(new GuestDialogClickListener(0, activity, guestDialog));
                            convertButton.setOnClickListener(new GuestDialogClickListener(1, activity, guestDialog));
                            signInButton.setOnClickListener(new GuestDialogClickListener(2, activity, guestDialog));
                            // -2 is DialogInterface.BUTTON_NEGATIVE; the close button uses
                            // DialogClickHandler mode 1 with this dialog.
                            guestDialog.setButton(-2, activity.getString(R.string.button_close), new DialogClickHandler(1, guestDialog));
                            guestDialog.show();
                            return;
                        }
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        ProfileDialogFragment dialogFragment = new ProfileDialogFragment();
                        Bundle bundle = new Bundle();
                        // The user is read again here; if it is null, the fragment gets an empty
                        // bundle.
                        User user = CommonUser.getUser();
                        if (user != null) {
                            bundle.putString("firstName", user.getFirstName());
                            bundle.putString("lastName", user.getLastName());
                            bundle.putString("email", user.getEmail());
                        }
                        dialogFragment.setArguments(bundle);
                        // Shown under the tag "profile" in the activity's fragment manager.
                        dialogFragment.show(fragmentManager, "profile");
                        return;
                    case 9:
                        activity.convertToFullUser();
                        return;
                    case 12:
                        Intent newIntent = new Intent(activity, WebProvidedScreenDrawerActivity.class);
                        Bundle newIntentExtras = new Bundle();
                        // The web screen receives, as a serializable extra, the analytics screen
                        // it reports under.
                        newIntentExtras.putSerializable("webScreenAnalyticsScreen", AnalyticsEvent.Screen.Nsp);
                        newIntent.putExtras(newIntentExtras);
                        activity.startActivity(newIntent);
                        return;
                    default:
                        return;
                }
            case 1:
                FlashcardMakerFragment fragment = (FlashcardMakerFragment) target2;
                // Saved on the fragment before the menu opens, since the menu listener receives
                // only the fragment.
                fragment.currentProblem = (Problem) fragment.adapter.getItem(position);
                PopupMenu popup = new PopupMenu(fragment.getContext(), view);
                // All four items have group 0 and item id 0; they differ only in order (100 to
                // 103) and in title.
                popup.getMenu().add(0, 0, 100, R.string.button_flash_practice);
                popup.getMenu().add(0, 0, 101, R.string.button_flash_edit_flashcards);
                popup.getMenu().add(0, 0, 102, R.string.button_flash_rename_stack);
                popup.getMenu().add(0, 0, 103, R.string.button_flash_delete_stack);
                popup.setOnMenuItemClickListener(new FlashcardMenuClickHandler(1, fragment));
                popup.show();
                return;
            case 2:
                EmptyStateFragment listFragment = (EmptyStateFragment) target2;
                // This adapter holds ProblemItem wrappers, unlike the kind 1 adapter, which holds
                // Problem objects.
                Problem problem = ((ProblemItem) listFragment.adapter.getItem(position)).problem;
                Bundle args = new Bundle();
                args.putLong("problemId", problem.getProblemId());
                args.putString("problemName", problem.getDisplayName());
                // If the host activity is not a NetworkCallback, the tap does nothing.
                if (listFragment.getActivity() instanceof NetworkCallback) {
                    // The flashcard list screen shows its stacks in this fragment too: a stack opens its cards.
                    Destination destination = listFragment.getActivity() instanceof FlashcardConceptListDrawerActivity
                            ? Destination.FlashcardConcept : Destination.PracticeTest;
                    ((NetworkCallback) listFragment.getActivity()).onNetworkRequest(destination, args);
                    return;
                }
                return;
            case 3:
                FindTutorFragment fragment2 = (FindTutorFragment) target2;
                Subject subject = (Subject) fragment2.subjectAdapter.getItem(position);
                // A null subject row is ignored.
                if (subject != null) {
                    ArrayList selectedSubjects = fragment2.selectedSubjects;
                    // With more than one subject already in the path, row 0 opens the tutor list
                    // for that subject. For example, with two selected subjects a tap on row 0
                    // navigates, while a tap on row 2, or any tap with one selected subject,
                    // drills down.
                    if (selectedSubjects.size() > 1 && position == 0) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("subjectName", subject.getDisplayName());
                        bundle1.putLong("subjectId", subject.getSubjectId());
                        ((NetworkCallback) fragment2.getActivity()).onNetworkRequest(Destination.TutorList, bundle1);
                        return;
                    }
                    Timber.d("They tapped on the %s button", subject.getDisplayName());
                    fragment2.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.SelectSubject).setEvent(AnalyticsEvent.Event.Selected).addParameter(AnalyticsEvent.Key.SubjectName, subject.getDisplayName()).build());
                    // The subject joins the selection path before onSubjectSelected runs, so the
                    // path already includes it.
                    selectedSubjects.add(new IdItem(subject.getDisplayName(), subject.getSubjectId()));
                    fragment2.onSubjectSelected(subject.getSubjectId());
                    return;
                }
                return;
            default:
                TutorListFragment fragment3 = (TutorListFragment) target2;
                Tutor tutorPool = (Tutor) fragment3.adapter.getItem(position);
                // Without a tutor_image view, b stays false and the tap does nothing.
                ImageView imageView2 = (ImageView) view.findViewById(R.id.tutor_image);
                boolean b = false;
                if (imageView2 != null) {
                    // checks whether the touch landed on the tutor's image
                    Rect r = fragment3.listRect;
                    // The rect and location array belong to the fragment and are overwritten on
                    // each tap; the values from getHitRect are replaced by screen coordinates
                    // below.
                    imageView2.getHitRect(r);
                    int[] locationHolder = fragment3.location;
                    imageView2.getLocationOnScreen(locationHolder);
                    r.left = locationHolder[0];
                    // The rect's top moves up by the action bar height, while the touch moves down
                    // by the action bar plus the status bar. For example, an 80 by 80 image at
                    // screen (40, 300) with actionBarSize 56 gives a rect from (40, 244) to (120,
                    // 324). A touch recorded at (60, 230) with statusBarHeight 24 is tested as
                    // (60, 310), which lies inside.
                    r.top = locationHolder[1] - fragment3.actionBarSize;
                    r.right = imageView2.getWidth() + r.left;
                    r.bottom = imageView2.getHeight() + r.top;
                    // The touch point is the fragment's recorded touch-down position, not anything
                    // from this click event.
                    b = r.contains((int) fragment3.touchDownX, ((int) fragment3.touchDownY) + fragment3.actionBarSize + fragment3.statusBarHeight);
                }
                if (b) {
                    String profilePath = tutorPool.getProfilePath();
                    fragment3.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.TutorList).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Zoom).build());
                    Intent overlay = new Intent(fragment3.getContext(), ImageOverlayActivity.class);
                    // Together with overridePendingTransition(0, 0), the overlay opens with no
                    // transition.
                    overlay.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    ExpandImageInfo imageInfo = new ExpandImageInfo();
                    int[] position2 = new int[2];
                    // The overlay starts from the whole row's screen position with the fragment's
                    // image size, then grows to the expanded dimensions.
                    view.getLocationOnScreen(position2);
                    imageInfo.left = position2[0];
                    imageInfo.top = position2[1];
                    imageInfo.width = (int) fragment3.imageWidth;
                    imageInfo.height = (int) fragment3.imageHeight;
                    // Height uses getDimensionPixelSize, which rounds, while width uses
                    // getDimensionPixelOffset, which truncates.
                    imageInfo.heightExpanded = fragment3.getContext().getResources().getDimensionPixelSize(R.dimen.tutor_image_height_expanded);
                    imageInfo.widthExpanded = fragment3.getContext().getResources().getDimensionPixelOffset(R.dimen.tutor_image_width_expanded);
                    imageInfo.profilePath = profilePath;
                    overlay.putExtra("imageInfo", imageInfo);
                    fragment3.getActivity().startActivity(overlay);
                    fragment3.getActivity().overridePendingTransition(0, 0);
                    return;
                }
                return;
        }
    }
}
