/*
 * Posted UI update whose kind picks one of five results to apply to a list fragment: the
 * taken-tests list (0), a test alert (1), a logged sync error (2), a tutor-list alert (3), or the
 * tutor list itself (any other kind). target and payload are untyped and cast per kind, so a
 * mismatched pair throws ClassCastException. Tests and tutors each get an empty-state message, a
 * search or count update on the hosting activity, and a list adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.SearchableDrawerActivity;

import java.util.List;
import timber.log.Timber;

public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * The list or error message for this kind.
     */
    public final Object payload;

    @Override
    public final void run() {
        Object data = this.payload;
        Object target = this.target;

        switch (kind) {
            case 0:
                FragmentHolder holder = (FragmentHolder) target;
                List tests = (List) data;
                TestTakenFragment fragment = holder.fragment;

                // A detached fragment gets no update, since the string, color and view work below
                // needs its context.
                if (fragment.getActivity() == null || fragment.getContext() == null) {
                    return;
                }

                fragment.hideProgressDialog();
                fragment.takenTests = tests;

                if (LearningToolsApplication.isTargetedApp()) {
                    String template = fragment.getString(R.string.message_no_test_taken_targeted);
                    // When the application reports it is targeted, the %s in the template is
                    // replaced by the target subject, styled italic (StyleSpan 2) and in the
                    // list-detail text color.
                    StringUtil.StyleReplacement replacement = new StringUtil.StyleReplacement("%s", fragment.getString(R.string.app_var_targetSubject),
                            new CharacterStyle[]{new StyleSpan(2), new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(fragment.getContext(), R.color.ListItemDetailText))});
                    SpannableString spanned = StringUtil.getStyledString(template, new StringUtil.StyleReplacement[]{replacement});
                    TextView tv = (TextView) fragment.views.emptyText;
                    tv.setText(spanned);
                } else {
                    ((TextView) fragment.views.emptyText).setText(R.string.message_no_test_taken);
                }

                ((LinearLayout) fragment.views.emptyContainer).setVisibility(View.VISIBLE);
                Activity tempActivity = fragment.getActivity();

                if (tempActivity instanceof SearchableDrawerActivity) {
                    SearchableDrawerActivity searchable = (SearchableDrawerActivity) fragment.getActivity();
                    boolean hasData = (tests != null) && !tests.isEmpty();

                    // The menu is rebuilt only when search visibility changes; search is shown
                    // exactly when the list is non-null and non-empty.
                    if (searchable.searchVisible != hasData) {
                        searchable.searchVisible = hasData;
                        searchable.invalidateOptionsMenu();
                    }
                }

                // The progress dialog is shown again after being hidden above, and stays up unless
                // the new adapter turns out empty.
                fragment.showProgressDialog(R.string.progress_loading);
                fragment.loaded = true;
                Context ctx = fragment.getContext();

                List items = fragment.cachedTests;

                // Cached tests take precedence; the freshly delivered list is used only when no
                // cache exists.
                if (items == null) {
                    items = fragment.takenTests;
                }

                TestTakenAdapter adapter = new TestTakenAdapter(ctx, items);
                fragment.adapter = adapter;
                ((ListView) fragment.views.listView).setAdapter(fragment.adapter);

                if (fragment.adapter.getCount() == 0) {
                    fragment.hideProgressDialog();
                }

                break;

            case 1:
                FragmentHolder innerHolder = (FragmentHolder) target;
                String message = (String) data;
                TestTakenFragment innerFragment = innerHolder.fragment;

                innerFragment.hideProgressDialog();
                // The trailing true is the flag for optionally finishing the activity from the
                // alert.
                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(innerFragment.getActivity(), innerFragment.getString(R.string.title_activity_tests_taken), message, true);
                break;

            case 2:
                FragmentHolder listener = (FragmentHolder) target;
                String error = (String) data;
                TestTakenFragment caller = listener.fragment;

                caller.hideProgressDialog();
                Object[] args = new Object[]{error};
                // Sync errors are only logged; the user sees no alert.
                Timber.e("user test result sync error: %s", args);
                break;

            case 3:
                TutorListFragment frag = (TutorListFragment) target;
                String errorMsg = (String) data;

                frag.hideProgressDialog();
                // The alert title is formatted with the fragment's subject name.
                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(frag.getActivity(), frag.getString(R.string.title_activity_tutor_list, frag.subjectName), errorMsg, true);
                break;

            default:
                TutorListFragment tutorFrag = (TutorListFragment) target;
                List tutors = (List) data;

                tutorFrag.hideProgressDialog();
                // An empty tutor list shows an empty-state text and reports a count of 0; a blank
                // zip code gets the all-zip-codes message, otherwise the zip is put into the
                // no-tutors message.
                if (tutors.size() == 0) {
                    // Each binding and view is null-checked before use, so a fragment without
                    // views skips the text silently.
                    if (tutorFrag.binding != null) {
                        ListScreenBinding binding = tutorFrag.binding;
                        if (binding.emptyView != null) {
                            if (StringUtil.isEmpty(tutorFrag.zipCode)) {
                                ListScreenBinding tempBinding = tutorFrag.binding;
                                String text = tutorFrag.getString(R.string.message_all_zip_codes);
                                tempBinding.emptyView.setText(text);
                            } else {
                                ListScreenBinding temp2 = tutorFrag.binding;
                                String text = tutorFrag.getString(R.string.message_no_tutors, tutorFrag.zipCode);
                                temp2.emptyView.setText(text);
                            }
                        }
                    }

                    // Result code 1 carries the formatted tutor count to a host activity that
                    // implements PresenterHolder; other hosts get nothing.
                    if (tutorFrag.getActivity() instanceof PresenterHolder) {
                        ((PresenterHolder) tutorFrag.getActivity()).onResult(1, tutorFrag.getResources().getQuantityString(R.plurals.tutor_count, 0, 0));
                    }
                } else {
                    // The adapter is built only while the fragment has an activity, as its
                    // constructor takes it.
                    if (tutorFrag.getActivity() != null) {
                        TutorListAdapter tempAdapter = new TutorListAdapter(tutorFrag.getActivity(), tutors, tutorFrag);
                        tutorFrag.adapter = tempAdapter;
                        TutorListAdapter finalAdapter = tutorFrag.adapter;

                        if (tutorFrag.binding != null) {
                            ListScreenBinding tempBinding = tutorFrag.binding;

                            if (tempBinding.listView != null) {
                                ListScreenBinding temp2 = tutorFrag.binding;
                                ListView listView = temp2.listView;
                                listView.setAdapter(finalAdapter);
                                int temp3 = tutorFrag.lastSelected;

                                // With lastSelected other than -1, DelayedAction(25, fragment)
                                // runs on the list 250 ms after the adapter is set.
                                if (temp3 != -1) {
                                    ListScreenBinding binding = tutorFrag.binding;
                                    binding.listView.postDelayed(new DelayedAction(25, tutorFrag), 250L);
                                }
                            }
                        }
                    }

                    // For 3 tutors this passes getQuantityString(tutor_count, 3, 3), picking the
                    // plural form and filling in the number.
                    if (tutorFrag.getActivity() instanceof PresenterHolder) {
                        ((PresenterHolder) tutorFrag.getActivity()).onResult(1, tutorFrag.getResources().getQuantityString(R.plurals.tutor_count, tutors.size(), tutors.size()));
                    }
                }
                break;
        }
    }

    public UiUpdateRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
