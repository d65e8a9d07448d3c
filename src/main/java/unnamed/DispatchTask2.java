/*
 * Runs one of many small callback bodies, chosen by an integer id, on whichever screen owns the
 * callback. The constructor stores the id and two untyped arguments. run() casts firstArg to the
 * listener or fragment that branch expects and reaches its host screen through it. It casts
 * secondArg to that branch's payload: a result object, an error message, a list or a view. Most
 * branches either show an error (hide progress, then show an alert) or hand a loaded result to the
 * screen. Ids 0 to 28 have their own cases, and any other id falls to the default branch, which
 * builds the subject selection grid.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.AuthInfo;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.QuestionOfTheDayResponse;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.data.User;
import com.obvono.common.ui.view.SectionGridView;
import com.obvono.common.ui.view.SectionGridViewChild;
import com.obvono.common.ui.view.SectionGridViewHeader;
import com.obvono.common.ui.view.SvgImageView;
import com.obvono.common.api.VolleyApi;
import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.HtmlBuilder;
import com.obvono.common.util.WebViewUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.LearnConceptActivity;
import com.obvono.learningtools.ui.activity.LearnConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.OnboardActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.QuestionDayActivity;
import com.obvono.learningtools.ui.activity.SearchableDrawerActivity;
import com.obvono.learningtools.ui.activity.VTActivity;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import timber.log.Timber;

/**
 * Each instance runs one fixed branch. Both arguments are typed Object, so the caller must pair
 * each id with the argument types that branch casts to, or run() throws ClassCastException.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Payload for the branch, such as a loaded result, an error message, a list or a SearchView.
     */
    public final Object secondArg;
    /**
     * Callback or fragment that the branch uses to reach the screen it updates, usually through
     * its host or target field.
     */
    public final Object firstArg;
    /**
     * Selects the branch in run(); values outside 0 to 28 take the default branch.
     */
    public final int taskId;

    public DispatchTask2(int taskId, Object firstArg, Object secondArg) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        switch (taskId) {
            // Concept data arrived. The node is stored on the activity before the question is
            // loaded, because case 1 reads its question list to size the navigation arrows and the
            // title.
            case 0: {
                ConceptQuestionListener fragment = (ConceptQuestionListener) firstArg;
                SubjectNode subjectNode = (SubjectNode) secondArg;
                LearnConceptActivity activity = fragment.host;
                activity.hideProgress();
                activity.subjectNode = subjectNode;
                LearnConceptActivity.loadQuestion(activity);
            }
            break;
            // Renders one question, its answer choices, the correct answer and the explanation as
            // a full HTML page inside the concept activity's web view.
            case 1: {
                ConceptQuestionListener fragment = (ConceptQuestionListener) firstArg;
                ProblemQuestion question = (ProblemQuestion) secondArg;
                int defaultIndex = LearnConceptActivity.defaultIndex;
                LearnConceptActivity activity = fragment.host;

                // Passed as the page's base URL below, so relative links in the question HTML
                // resolve against it.
                String base_url = VolleyApi.getLegacyUrl();

                String head = HtmlBuilder.buildElement("head", BaseScreen.buildHeadContent(activity, ""));

                String css = String.format("<style type=\"text/css\">%s</style>", BaseScreen.buildStylesheet(activity));

                String preQuestionText = question.getPreQuestionText();
                String postQuestionText = question.getPostQuestionText();
                String questionBody = question.getQuestion();

                // StringBuilder.append writes the literal text "null" for a null String, so
                // missing pre or post text is replaced with an empty string before appending.
                preQuestionText = preQuestionText == null ? "" : preQuestionText; // handle potential nullness
                postQuestionText = postQuestionText == null ? "" : postQuestionText; // handle potential nullness

                StringBuilder strb = new StringBuilder();
                strb = strb.append(css);
                strb = strb.append("<div class=\"main\">");
                strb = strb.append("<div class=\"example\">");
                strb = strb.append("<div class=\"box question\">");
                strb = strb.append(preQuestionText);
                strb = strb.append(questionBody);
                strb = strb.append(postQuestionText);
                strb = strb.append("</div>");
                strb = strb.append("<div class=\"box padded\"><strong>Possible Answers:</strong></div>");
                strb = strb.append("<div class=\"box answers\">");

                // Every answer is listed, in the order the question supplies them; if several are
                // flagged correct the last one wins, and if none is, the correct-answer line shows
                // an empty text.
                ProblemQuestionAnswer correct = null;
                for (ProblemQuestionAnswer answer : question.getProblemQuestionAnswers()) {
                    strb = strb.append(String.format("<a>%s</a>", answer.getAnswer()));
                    if (answer.getCorrectAnswer()) {
                        correct = answer;
                    }
                }
                strb = strb.append("</div>");

                strb = strb.append("<div class=\"box explanation\">");
                // The correct-answer line puts an image tag before the label, and the explanation
                // follows in its own div inside the same box.
                strb = strb.append(String.format("<div>%s<strong>Correct Answer:</strong> %s</div>",
                        ImageTagUtil.imageTag(activity, "results_correct.png", "class=\"correct\""), correct == null ? "" : correct.getAnswer()))
                        .append(String.format("<div><strong>Explanation:</strong> %s</div>",
                                question.getExplanation()));
                strb = strb.append("</div>");
                strb = strb.append("</div><br/></div>");

                String body = HtmlBuilder.buildElement("body", strb.toString());

                StringBuilder builder = new StringBuilder();
                HtmlBuilder.addElement(builder, "html", head + body);

                // The doctype is prepended to the html element built from the head and body
                // strings; the result is loaded as UTF-8 text/html with the base URL adjusted by
                // WebViewUtil.
                String htmlString = "<!DOCTYPE html>" + builder.toString();

                ((WebView) activity.viewBinding.questionWebView).loadDataWithBaseURL(WebViewUtil.getMixedContentFriendlyBaseUrl(base_url), htmlString, "text/html", "utf-8", null);

                SvgImageView svgImageView;

                // The previous arrow is hidden only on the first question, index 0.
                svgImageView = (SvgImageView) activity.viewBinding.prevQuestion;
                svgImageView.setVisibility(activity.currentQuestionIndex == 0 ? View.GONE : View.VISIBLE);

                svgImageView = (SvgImageView) activity.viewBinding.nextQuestion;
                // The next arrow is hidden on the last question: with 5 questions, lastIndex is 4,
                // so index 4 hides it and indexes 0 to 3 show it.
                int lastIndex = activity.subjectNode.getSubjectNodeProblemQuestions().size() - 1;
                svgImageView.setVisibility(activity.currentQuestionIndex == lastIndex ? View.GONE : View.VISIBLE);

                // The title uses a 1-based position: index 2 of 5 questions passes "3" and "5" to
                // the string resource.
                activity.setActionBarTitle(activity.getString(R.string.question_of_questions, Integer.toString(activity.currentQuestionIndex + 1), Integer.toString(activity.subjectNode.getSubjectNodeProblemQuestions().size())));
            }
            break;
            // Sync failed on the concept list screen: progress is hidden first, then the message
            // is shown in an error alert with the finish flag set to true.
            case 2: {
                SyncListener2 syncListener = (SyncListener2) firstArg;
                String errorMessage = (String) secondArg;
                LearnConceptListDrawerActivity activity = (LearnConceptListDrawerActivity) syncListener.host;
                activity.hideProgress();

                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(
                        activity, activity.getString(R.string.title_dialog_error),
                        errorMessage, true);
            }
            break;
            // Subject nodes arrived: each is wrapped in a ConceptItem in list order and given to
            // the list fragment.
            case 3: {
                SubjectListener subjectListener = (SubjectListener) firstArg;
                List<SubjectNode> list = (List<SubjectNode>) secondArg;
                Timber.d("onConcept subject callback -> calling setSubjectNode");

                LearnConceptListDrawerActivity activity = (LearnConceptListDrawerActivity) subjectListener.host;

                ConceptListFragment conceptListFragment = activity.conceptListFragment;
                Timber.d("set subject nodes");

                ArrayList<ConceptItem> itemList = new ArrayList<ConceptItem>(list.size());
                for (SubjectNode subjectNode : list) {
                    itemList.add(new ConceptItem(subjectNode));
                }

                // Items are replaced even when the list is empty, so refresh() below shows no
                // entries rather than stale ones.
                conceptListFragment.items = itemList;
                // For an empty result the empty-state text is set. The binding or its text view
                // can be null when the fragment's views do not exist, hence both checks.
                if (list.isEmpty()) {
                    ConceptListBinding binding = conceptListFragment.binding;
                    if (binding != null) {
                        TextView emptyMessageView = binding.emptyMessage;
                        if (emptyMessageView != null) {
                            emptyMessageView.setText(R.string.message_no_concept_test);
                        }
                    }
                }
                conceptListFragment.refresh();
            }
            break;
            // Loading subjects failed on the concept list screen; it is handled like case 2.
            case 4: {
                SubjectListener subjectListener = (SubjectListener) firstArg;
                String errorMessage = (String) secondArg;
                LearnConceptListDrawerActivity activity = (LearnConceptListDrawerActivity) subjectListener.host;
                activity.hideProgress();

                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(
                        activity, activity.getString(R.string.title_dialog_error),
                        errorMessage, true);
            }
            break;
            // The subject is stored on the activity before syncOrLoadConcepts runs, since that
            // static method receives the activity and works from its state.
            case 5: {
                SubjectListener subjectListener = (SubjectListener) firstArg;
                ProblemSubject subject = (ProblemSubject) secondArg;
                LearnConceptListDrawerActivity activity = (LearnConceptListDrawerActivity) subjectListener.host;
                activity.problemSubject = subject;

                LearnConceptListDrawerActivity.syncOrLoadConcepts(activity);

            }
            break;
            // The practice test loader failed; the alert uses the practice test title instead of
            // the generic error title.
            case 6: {
                TestLoaderListener onNetworkErrorCallback = (TestLoaderListener) firstArg;
                String errorMessage = (String) secondArg;
                PracticeTestListDrawerActivity activity = onNetworkErrorCallback.host;
                activity.hideProgress();

                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(activity, activity.getString(R.string.title_activity_practice_test), errorMessage, true);
            }
            break;
            // Loading subjects failed on the practice test list; the alert uses the generic error
            // title.
            case 7: {
                SubjectListener subjectListener = (SubjectListener) firstArg;
                String errorMessage = (String) secondArg;
                PracticeTestListDrawerActivity activity = (PracticeTestListDrawerActivity) subjectListener.host;
                activity.hideProgress();

                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(activity, activity.getString(R.string.title_dialog_error), errorMessage, true);
            }
            break;
            // The chosen subject is stored first so that refreshUserTests works with the new
            // subject.
            case 8: {
                SubjectListener subjectListener = (SubjectListener) firstArg;
                ProblemSubject subject = (ProblemSubject) secondArg;
                PracticeTestListDrawerActivity activity = (PracticeTestListDrawerActivity) subjectListener.host;
                activity.selectedSubject = subject;
                activity.refreshUserTests();
            }
            break;
            // Same handling as case 6, for a second practice test loader error path.
            case 9: {
                final TestLoaderListener syncListener = (TestLoaderListener) firstArg;
                final String errorMessage = (String) secondArg;
                final PracticeTestListDrawerActivity activity = syncListener.host;
                activity.hideProgress();

                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(activity, activity.getString(R.string.title_activity_practice_test), errorMessage, true);

            }
            break;
            // Question of the day failed to load: the drawer's own progress bar is hidden along
            // with the progress from hideProgress, then the error is shown under the question of
            // the day title.
            case 10: {
                SubjectChangeListener subscriber = (SubjectChangeListener) firstArg;
                String errorMessage = (String) secondArg;
                QuestionDayActivity activity = subscriber.host;
                activity.hideProgress();

                // The binding can be null once the activity's views are gone, and the progress bar
                // may be absent, so both are checked before hiding it.
                final ActivityDrawerBinding binding = activity.binding;

                if (binding != null) {
                    final ProgressBar progressBar = (ProgressBar) binding.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(
                        activity, activity.getString(R.string.title_qotd),
                        errorMessage, true);
            }
            break;
            // Question of the day arrived: after both progress indicators are cleared, a practice
            // test fragment is built for that single question and swapped into the activity.
            case 11: {
                SubjectChangeListener subscriber = (SubjectChangeListener) firstArg;
                QuestionOfTheDayResponse result = (QuestionOfTheDayResponse) secondArg;
                QuestionDayActivity activity = subscriber.host;
                activity.hideProgress();

                final ActivityDrawerBinding binding = activity.binding;

                if (binding != null) {
                    final ProgressBar progressBar = (ProgressBar) binding.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // No fragment transaction is started on an activity that is already destroyed.
                if (!activity.destroyed) {
                    activity.practiceTestFragment = new PracticeTestFragment();
                    // The bundle carries the problem id, the question id under the qotd key, the
                    // title image name and the analytics screen for the new fragment to read.
                    Bundle args = new Bundle();
                    args.putLong("problemId", result.getProblemId());
                    args.putLong("problemQuestionIdQotd", result.getProblemQuestionId());
                    args.putString("titleSvgName", "qotd.svg");
                    args.putSerializable("analyticsScreen", AnalyticsEvent.Screen.QuestionOfDayTest);
                    activity.practiceTestFragment.setArguments(args);

                    androidx.fragment.app.FragmentManager generalPracticeTestManager = activity.getSupportFragmentManager();

                    androidx.fragment.app.FragmentTransaction fragmentTransaction = generalPracticeTestManager.beginTransaction();

                    fragmentTransaction.replace(R.id.fragment, activity.practiceTestFragment);
                    // commitAllowingStateLoss does not throw if the activity's state was already
                    // saved, unlike commit(), but the swap can be lost if that state is later
                    // restored.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
            break;
            // A subject was picked on the question of the day screen: loading progress is shown,
            // the id is stored on the activity, then read back and passed to the repository, which
            // must be a SubjectStore for the cast to hold.
            case 12: {
                SubjectChangeListener subscriber = (SubjectChangeListener) firstArg;
                ProblemSubject subject = (ProblemSubject) secondArg;
                QuestionDayActivity activity = subscriber.host;
                activity.showIndeterminateProgress(R.string.progress_loading);

                activity.problemSubjectId = subject.getProblemSubjectId();
                SubjectStore dataSource = (SubjectStore) activity.subjectRepository;
                long problemSubject = activity.problemSubjectId;

                dataSource.loadSubject(problemSubject);
            }
            break;
            // The subject finished loading: the loader dialog is dismissed, the id is stored and
            // the subject is saved as the last one used before the repository is asked to load it.
            case 13: {
                SubjectCallback callback = (SubjectCallback) firstArg;
                ProblemSubject subject = (ProblemSubject) secondArg;

                ((QuestionDayActivity) callback.host).loader.dismiss();
                ((QuestionDayActivity) callback.host).problemSubjectId = subject.getProblemSubjectId();
                LearningToolsApplication.saveLastSubject(subject);

                QuestionDayActivity subjectFragment = (QuestionDayActivity) callback.host;
                SubjectDataSource dataSource = subjectFragment.subjectRepository;
                long problemSubject = subjectFragment.problemSubjectId;

                ((SubjectStore) dataSource).loadSubject(problemSubject);
            }
            break;
            // Puts the activity's saved search string back into the SearchView; the false argument
            // sets the text without submitting the query.
            case 14: {
                Serializer2 subscriber = (Serializer2) firstArg;
                SearchView searchView = (SearchView) secondArg;
                SearchableDrawerActivity activity = (SearchableDrawerActivity) subscriber.host;
                searchView.setQuery(activity.searchString, false);
            }
            break;
            // Same as case 14, for the second call path that restores the search text.
            case 15: {
                Serializer2 subscriber = (Serializer2) firstArg;
                SearchView searchView = (SearchView) secondArg;
                SearchableDrawerActivity activity = (SearchableDrawerActivity) subscriber.host;
                searchView.setQuery(activity.searchString, false);
            }
            break;
            // Flashcards arrived: the progress dialog is hidden before the list is shown.
            case 16: {
                FlashcardListener listener = (FlashcardListener) firstArg;
                List list = (List) secondArg;
                FlashcardMakerFragment fragment = listener.host;
                fragment.hideProgressDialog();
                fragment.showFlashcards(list);
            }
            break;
            // Flashcard loading failed: the error is shown in a close-only alert on the fragment's
            // activity, which the fragment does not finish.
            case 17: {
                FlashcardListener listener = (FlashcardListener) firstArg;
                String errorMessage = (String) secondArg;
                FlashcardMakerFragment fragment = listener.host;
                fragment.hideProgressDialog();

                ContextUtil.showAlertWithCloseButton(fragment.getActivity(),
                        fragment.getString(R.string.title_activity_stack),
                        errorMessage);
            }
            break;
            // The flashcard data sync failed; it is handled like case 17, with an extra debug log.
            case 18: {
                SyncListener2 syncListener = (SyncListener2) firstArg;
                String errorMessage = (String) secondArg;
                Timber.d("userFlashcardDataSyncListener.onSyncError");
                FlashcardMakerFragment fragment = (FlashcardMakerFragment) syncListener.host;
                fragment.hideProgressDialog();

                ContextUtil.showAlertWithCloseButton(fragment.getActivity(),
                        fragment.getString(R.string.title_activity_stack),
                        errorMessage);
            }
            break;
            // Registration succeeded: the account result is handed to the onboarding activity, if
            // the fragment's parent implements OnboardHost.
            case 19: {
                RegisterFragment subscriber = (RegisterFragment) firstArg;
                AuthInfo info = (AuthInfo) secondArg;
                int defaultState = RegisterFragment.DEFAULT_STATE;

                FragmentActivity parent = subscriber.getActivity();
                // A parent that is null or not an OnboardHost becomes null here, and only a
                // warning is logged.
                OnboardHost listener = parent instanceof OnboardHost ? (OnboardHost) parent : null;
                if (listener != null) {
                    User user = info.getUser();

                    // The result intent carries the account email, the account type, the token,
                    // the user id under two keys with the same value, and whether the token is a
                    // JWT.
                    Intent intent = new Intent();
                    intent.putExtra("authAccount", user.getEmail());
                    LearningToolsApplication application = LearningToolsApplication.instance;
                    intent.putExtra("accountType", "com.obvono.mobile");
                    intent.putExtra("authtoken", info.getToken());

                    final long userId = user.getUserId();

                    intent.putExtra("user_id", userId);
                    intent.putExtra("user_id_upgraded", userId);
                    intent.putExtra("authtoken_is_jwt", info.isJwtToken());

                    // The host is cast to OnboardActivity, and finishWithAccount is posted to its
                    // UI thread with the prepared intent.
                    final OnboardActivity onboardActivity = (OnboardActivity) listener;
                    onboardActivity.runOnUiThread(() -> onboardActivity.finishWithAccount(intent));
                } else {
                    Timber.w("Cannot raise onFinishUpgrade event, listener is now null.");
                }
            }
            break;
            // Submitting the test result failed.
            case 20: {
                RespondentListener listener = (RespondentListener) firstArg;
                final String tag = (String) secondArg;
                final PracticeTestFragment fragment = (PracticeTestFragment) listener.target;
                // Nothing happens when the fragment has no activity or its activity is destroyed;
                // otherwise the error is logged, the dialog hidden and the results flag cleared.
                if (fragment.getActivity() == null || VTActivity.isVtActivityDestroyed(fragment.getActivity())) {

                } else {
                    Timber.e("test result error: %s", tag);
                    fragment.hideProgressDialog();
                    fragment.resultsShown = false;

                    // The alert passes false for the finish flag and a DelayedAction, built from
                    // id 23 and this listener, as its callback argument.
                    ContextUtil.showAlertWithCloseButtonOptionallyFinishActivityWithCallback(
                            fragment.getActivity(), fragment.getString(R.string.title_activity_practice_test),
                            tag, false, new DelayedAction(23, listener));
                }
            }
            break;
            // Test results arrived: the same detached or destroyed guard as case 20 applies, then
            // the results view is launched with the respondent id.
            case 21: {
                RespondentListener listener = (RespondentListener) firstArg;
                final ProblemRespondent result = (ProblemRespondent) secondArg;
                final PracticeTestFragment fragment = (PracticeTestFragment) listener.target;
                if (fragment.getActivity() == null || VTActivity.isVtActivityDestroyed(fragment.getActivity())) {

                } else {
                    fragment.hideProgressDialog();
                    Timber.d("Got test results back!");
                    PracticeTestFragment.runLaunchResultsView(fragment, result.getProblemRespondentId());
                }
            }
            break;
            // A sync error on the practice test screen is written into the fragment's
            // empty-practice text view instead of a dialog.
            case 22: {
                SyncListener2 syncListener = (SyncListener2) firstArg;
                String errorMessage = (String) secondArg;
                final PracticeTestFragment fragment = (PracticeTestFragment) syncListener.host;
                fragment.hideProgressDialog();

                final TextView messageTextView = (TextView) fragment.viewBinding.emptyPractice;
                messageTextView.setText(errorMessage);
            }
            break;
            // A question's full data arrived for the test in progress.
            case 23: {
                ConceptListListener listener = (ConceptListListener) firstArg;
                final ProblemQuestion problemQuestion = (ProblemQuestion) secondArg;
                final PracticeTestFragment fragment = (PracticeTestFragment) listener.host;
                final TestSession progress = fragment.progress;
                if (progress != null) {
                    final QuestionState questionProgress = progress.getCurrent();
                    // The current question state is updated only when both it and the loaded
                    // question exist.
                    if (questionProgress != null && problemQuestion != null) {

                        List problemQuestionAnswers = problemQuestion.getProblemQuestionAnswers();
                        HashMap sequenceIdToSortIndex = questionProgress.answerOrder;
                        // On the first load the answers' order is recorded with indexAnswers. On
                        // later loads the stored map sorts the answers, so the choices keep the
                        // same order across reloads of the same question.
                        if (sequenceIdToSortIndex == null) {
                            questionProgress.answerOrder = ProblemTitleUtil.indexAnswers(problemQuestionAnswers);
                        } else {
                            Collections.sort(problemQuestionAnswers, new AnswerOrderComparator(sequenceIdToSortIndex));
                        }

                        questionProgress.question.setProblemQuestion(problemQuestion);
                    }
                    // The UI is refreshed whenever a test session exists, even if the question or
                    // current state was null.
                    PracticeTestFragment.runUpdateUI(fragment);
                }
            }
            break;
            // Hands the working question list to the fragment to finish setting up the test.
            case 24: {
                ConceptListListener listener = (ConceptListListener) firstArg;
                List workingProblemQuestions = (List) secondArg;
                PracticeTestFragment.runInitializeProgressFinish((PracticeTestFragment) listener.host, workingProblemQuestions);
            }
            break;
            // Navigates from the results screen to the list for the test type, keeping the
            // respondent's subject name and id.
            case 25: {
                ResultsFragment fragment = (ResultsFragment) firstArg;
                final String testType = (String) secondArg;
                ProblemSubject problemSubject = fragment.respondent.getProblem().getProblemSubject();
                // A switch on a String throws NullPointerException if testType is null.
                switch (testType) {
                    case "diagnostic": {
                        fragment.navigateToSubject(Destination.DiagnosticTestList, problemSubject.getSubject(), problemSubject.getProblemSubjectId());
                        break;
                    }
                    case "flashcards": {
                        fragment.navigateToSubject(Destination.FlashcardConceptList, problemSubject.getSubject(), problemSubject.getProblemSubjectId());
                        break;
                    }
                    case "obc": {
                        fragment.navigateToSubject(Destination.LearnConceptList, problemSubject.getSubject(), problemSubject.getProblemSubjectId());
                        break;
                    }
                    case "practice": {
                        fragment.navigateToSubject(Destination.PracticeTestList, problemSubject.getSubject(), problemSubject.getProblemSubjectId());
                        break;
                    }
                    case "qotd": {
                        fragment.navigateToSubject(Destination.QuestionDay, problemSubject.getSubject(), problemSubject.getProblemSubjectId());
                        break;
                    }
                    // Unknown test types do nothing.
                    default: {

                    }
                }
            }
            break;
            // Loading the results respondent failed: the error is logged and shown under the
            // results title with the finish flag set to true.
            case 26: {
                RespondentListener listener = (RespondentListener) firstArg;
                String errorMessage = (String) secondArg;
                ResultsFragment fragment = (ResultsFragment) listener.target;
                fragment.hideProgressDialog();
                Timber.e(errorMessage);

                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(
                        fragment.getActivity(), fragment.getString(R.string.title_activity_results_view),
                        errorMessage, true);
            }
            break;
            // A sync error on the results screen is shown in a close-only alert.
            case 27: {
                SyncListener2 syncListener = (SyncListener2) firstArg;
                String errorMessage = (String) secondArg;
                ResultsFragment fragment = (ResultsFragment) syncListener.host;
                fragment.hideProgressDialog();

                ContextUtil.showAlertWithCloseButton(fragment.getActivity(),
                        fragment.getString(R.string.title_activity_results_view),
                        errorMessage);
            }
            break;
            // Loading subjects for the selection screen failed; the alert uses the select-subject
            // title.
            case 28: {
                SubjectListener subjectListener = (SubjectListener) firstArg;
                String errorMessage = (String) secondArg;
                SubjectSelectionFragment subjectListFragment = (SubjectSelectionFragment) subjectListener.host;
                subjectListFragment.hideProgressDialog();

                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(
                        subjectListFragment.getActivity(),
                        subjectListFragment.getString(R.string.title_dialog_select_subject),
                        errorMessage, true);
            }
            break;
            // Subject groups arrived for the selection screen: each group becomes a grid header
            // and each of its subjects a child cell.
            default: {
                final var subjectListener = (SubjectListener) firstArg;
                final var subjectTree = (List<SubjectGroup>) secondArg;
                final var subjectListFragment = (SubjectSelectionFragment) subjectListener.host;

                subjectListFragment.hideProgressDialog();

                // For a null or empty tree no grid is built, but the layout request at the end
                // still runs.
                if (subjectTree == null || subjectTree.isEmpty()) {
                } else {
                    final SingleViewBinding binding = subjectListFragment.binding;
                    if (binding != null && binding.target != null) {
                        // Each header is created with the group name and id 0; its children are
                        // added after it is put in the list, so they appear on the header in the
                        // grid.
                        final ArrayList<SectionGridViewHeader> grid = new ArrayList<>(subjectTree.size());
                        for (SubjectGroup node : subjectTree) {
                            final SectionGridViewHeader gridHeader = new SectionGridViewHeader(node.name, 0L);
                            grid.add(gridHeader);
                            String subjectFilterName = node.name;
                            if (subjectFilterName.endsWith("s")) { // strip a trailing plural "s" before matching subject prefixes
                                subjectFilterName = subjectFilterName.substring(0, subjectFilterName.length() - 1);
                            }
                            for (ProblemSubject subject : (List<ProblemSubject>) node.subjects) {
                                // When a subject name begins with the group filter, its cell label
                                // drops that prefix. With group "Verbals", the filter is "Verbal".
                                // "Verbal Reasoning" finds its space at index 6 and shows
                                // "Reasoning", with the full name passed as well.
                                if (subject.getSubject().startsWith(subjectFilterName)) {
                                    int index = subject.getSubject().indexOf(' ', subjectFilterName.length());
                                    // A matching name with no space after the prefix, such as
                                    // "Verbal" itself, keeps its full name as the label.
                                    if (index != -1) {
                                        gridHeader.addChild(new SectionGridViewChild(subject.getSubject().substring(index + 1), subject.getSubject(), subject.getProblemSubjectId()));
                                    } else {
                                        gridHeader.addChild(new SectionGridViewChild(subject.getSubject(), subject.getProblemSubjectId()));
                                    }
                                } else {
                                    // Subjects that do not start with the filter are shown under
                                    // their full names.
                                    gridHeader.addChild(new SectionGridViewChild(subject.getSubject(), subject.getProblemSubjectId()));
                                }
                            }
                        }
                        ((SectionGridView) subjectListFragment.binding.target).setHeaders(grid);
                    } else {
                        // Reached when the fragment's binding or its grid view is null while the
                        // tree has entries.
                        Timber.w("warning: at buildGridData time sectionGrid is null");
                    }
                }

                // The grid is asked to lay out again whenever it exists, including after a null or
                // empty tree.
                final SingleViewBinding binding = subjectListFragment.binding;
                if (binding != null) {
                    final SectionGridView sectionGrid = (SectionGridView) binding.target;
                    if (sectionGrid != null) {
                        sectionGrid.requestLayout();
                    }
                }
            }
        }
    }
}
