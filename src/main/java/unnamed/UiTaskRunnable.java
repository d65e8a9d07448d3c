/*
 * Runs one of several UI updates, chosen by kind. Kinds 2 and 3 give two freshly loaded lists to a
 * flashcard concept list activity or a practice test list activity, then switch between a tabbed
 * layout and a single-list layout. Kind 4 forwards a navigation request, and every kind other than
 * 0, 2, 3 and 4 builds the test results page. That page is a template read through the fragment;
 * its named placeholders are filled with theme colors, scores, per-question timing and percent
 * data, question markup, resource links and an optional concept table, and the result is loaded
 * into the fragment's WebView. Each path writes its data into fields of the activity or fragment
 * it targets before touching views, so those objects hold the new data even when the method
 * returns early. The kind-2 and kind-3 paths may post a delayed follow-up through a Handler, which
 * needs a Looper on the running thread.
 */
package unnamed;

import static com.obvono.common.util.ResourceColorReader.getRgbColorFromColorResource;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemRespondentAnswer;
import com.obvono.common.data.ProblemRespondentSubjectNodeTreeItem;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.api.VolleyApi;
import com.obvono.common.util.DateUtil;
import com.obvono.common.util.ImageUtil;
import com.obvono.common.util.StringUtil;
import com.obvono.common.util.WebViewUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.FlashcardConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.VTActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

/**
 * Fields are final and set once in a constructor; run() casts owner, first and second to types
 * chosen by kind, so pairing a kind with arguments of other types ends in a ClassCastException
 * when the task runs.
 */
public final class UiTaskRunnable implements Runnable {
  /**
   * Selects the branch in run(): 0, 2, 3 and 4 have their own cases, and any other value, 1
   * included, falls to the results-page branch.
   */
  public final int kind;
  public final Object owner;
  /**
   * For kinds 2 and 3 this holds the list shown in the tabbed view; for kind 4 a Bundle of extras;
   * for the results branch the concept tree item list.
   */
  public final Object first;
  /**
   * For kinds 2 and 3 the second list; for kind 4 the Destination; for the results branch the
   * ProblemRespondent.
   */
  public final Object second;

  /**
   * Stores conceptProblems as first and otherProblems as second; used for kinds 2 and 3, whose
   * owner's host field names the activity to update.
   */
  public UiTaskRunnable(final ConceptListListener owner, final List conceptProblems, final List otherProblems, final int kind) {
    this.kind = kind;
    this.owner = owner;
    this.first = conceptProblems;
    this.second = otherProblems;
  }

  /**
   * The parameter order is owner, second, first, kind, so callers pass the second value before the
   * first.
   */
  public UiTaskRunnable(final Object owner, final Object second, final Object first, final int kind) {
    this.kind = kind;
    this.owner = owner;
    this.second = second;
    this.first = first;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        // This task kind always fails.
        throw new NullPointerException();
      case 2:
        // The listener's host must be a FlashcardConceptListDrawerActivity for this kind.
        ConceptListListener listener = (ConceptListListener) this.owner;
        List tabItems = (List) this.first;
        List selectedItems = (List) this.second;
        FlashcardConceptListDrawerActivity activity = (FlashcardConceptListDrawerActivity) listener.host;
        // Both lists are stored on the activity before any check, so it keeps the latest data even
        // when both are empty and the views are left as they were.
        activity.tabItems = tabItems;
        activity.selectedItems = selectedItems;
        Timber.d("otherProblems.size: %d", selectedItems.size());
        Timber.d("conceptProblems.size: %d", activity.tabItems.size());
        // Both empty: views untouched. Only selectedItems non-empty: single frame. Otherwise tabs.
        // Example: 3 tab items, 0 selected gives the tabs, and otherTestFragment receives an empty
        // list.
        if (activity.tabItems.isEmpty() && activity.selectedItems.isEmpty()) {
          // Nothing to show while both lists are empty.
        } else if (!activity.selectedItems.isEmpty() && activity.tabItems.isEmpty()) {
          // Show only the single list.
          activity.binding.tabLayout.setVisibility(View.GONE);
          activity.binding.viewPager.setVisibility(View.GONE);
          activity.binding.frameLayout.setVisibility(View.VISIBLE);
          // In this branch selectedItems is non-empty, so the ternary yields selectedItems.
          List selectedItems2 = activity.selectedItems.isEmpty() ? activity.tabItems : activity.selectedItems;
          activity.placeholderFragment.setItems(selectedItems2);
        } else {
          // Otherwise, show everything
          activity.binding.tabLayout.setVisibility(View.VISIBLE);
          activity.binding.viewPager.setVisibility(View.VISIBLE);
          activity.binding.frameLayout.setVisibility(View.GONE);
          activity.conceptTestFragment.setItems(activity.tabItems);
          activity.otherTestFragment.setItems(activity.selectedItems);
          // Runs after both fragments have received their lists.
          activity.updateTabTitles();
        }

        // servicesReady is cleared before any posting, so later list deliveries do not schedule
        // the follow-up again unless the flag is set true once more.
        if (activity.servicesReady) {
          activity.servicesReady = false;
          if (activity.searchInvoked) {
            // A Handler built with no arguments binds to the calling thread's Looper, so this path
            // must run on a thread that has one, such as the main thread; the action runs 500 ms
            // later with the same listener.
            final Handler handler = new Handler();
            handler.postDelayed(new DelayedAction(13, listener), 500L);
          }
        }
        break;
      case 3:
        ConceptListListener conceptListListener = (ConceptListListener) this.owner;
        List conceptProblems = (List) this.first;
        List quizProblems = (List) this.second;
        Object[] args = new Object[]{ DateUtil.nowToDebugStr()};
        Timber.d("(%s) practice test data returned", args);
        // Same layout rules as kind 2, applied to the practice test activity, with testList in the
        // tab role and subjectList as the second list.
        PracticeTestListDrawerActivity activity2 = (PracticeTestListDrawerActivity) conceptListListener.host;
        activity2.testList = conceptProblems;
        activity2.subjectList = quizProblems;
        Timber.d("quizProblems.size: %d", activity2.subjectList.size());
        Timber.d("conceptProblems.size: %d", activity2.testList.size());
        if (activity2.testList.isEmpty() && activity2.subjectList.isEmpty()) {
          // Nothing to show while both lists are empty.
        } else if (!activity2.subjectList.isEmpty() && activity2.testList.isEmpty()) {
          activity2.binding.tabLayout.setVisibility(View.GONE);
          activity2.binding.viewPager.setVisibility(View.GONE);
          activity2.binding.frameLayout.setVisibility(View.VISIBLE);
          // Only subjectList is non-empty here, so it goes straight to the single-list fragment.
          activity2.emptyStateFragment.setItems(activity2.subjectList);
        } else {
          activity2.binding.tabLayout.setVisibility(View.VISIBLE);
          activity2.binding.viewPager.setVisibility(View.VISIBLE);
          activity2.binding.frameLayout.setVisibility(View.GONE);
          activity2.byConceptFragment.setItems(activity2.testList);
          activity2.otherTestsFragment.setItems(activity2.subjectList);
          activity2.refreshTabTitles();
        }
        // repositoryRegistered works as a one-shot flag in the same way as servicesReady above;
        // the delayed action uses kind 18 instead of 13.
        if (activity2.repositoryRegistered) {
          activity2.repositoryRegistered = false;
          if (activity2.searchInvoked) {
            new Handler().postDelayed(new DelayedAction(18, conceptListListener), 500L);
          }
        }
        break;
      case 4:
        // For this kind, second holds the Destination and first the extras Bundle, matching the
        // second constructor's argument order.
        final VTActivity vtActivity = (VTActivity) this.owner;
        final Destination destination = (Destination) this.second;
        final Bundle intentExtras = (Bundle) this.first;
        // Navigation works only when the activity implements NavigationListener.
        // Otherwise the request is logged and dropped, and nothing is thrown.
        if (vtActivity instanceof NavigationListener) {
          ((NavigationListener) vtActivity).launchTarget(destination, intentExtras);
        } else {
          Timber.e("VT Activity asked to navigate to %s but this activity does not implement NavigationListener", destination);
        }
        break;
      default:
        // Reached for kind 1 and for any kind outside 0 to 4; owner must be a RespondentListener
        // whose target is a ResultsFragment.
        final RespondentListener respondentListener = (RespondentListener) this.owner;
        final ProblemRespondent respondent = (ProblemRespondent) this.second;
        final List list = (List) this.first;
        final ResultsFragment fragment = (ResultsFragment) respondentListener.target;
        // The dialog is hidden before the guard below, so it is dismissed even when no page is
        // built; a new one is shown just before the page loads.
        fragment.hideProgressDialog();
        // Respondent and items are stored before the guard, so the fragment holds them even if
        // rendering is skipped.
        fragment.respondent = respondent;
        fragment.items = list;

        // A null list is logged as none; otherwise only the count and the first item are logged.
        if (list != null) {
          Timber.d("snti count: %d", list.size());

          if (fragment.items.size() > 0) {
            Timber.d(((ProblemRespondentSubjectNodeTreeItem) fragment.items.get(0)).toString());
          }
        } else {
          Timber.d("snti count: none");
        }

        // No page is built if the fragment has lost its activity or context, or the activity is
        // destroyed, since colors, strings and the WebView need them.
        if (fragment.getActivity() == null || VTActivity.isVtActivityDestroyed(fragment.getActivity()) || fragment.getContext() == null) {
          return;
        }


        String html;
        // If the template cannot be loaded the page source becomes empty; every replacement below
        // then finds nothing, and the WebView receives only the doctype line.
        try {
          html = fragment.loadTemplate();
        } catch (final RuntimeException e) {
          e.printStackTrace();
          Timber.e(e.getMessage());
          html = "";
        }

        //resolve colors
        String incorrect = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsIncorrect);
        String correct = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsCorrect);
        String boxBorder = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsBoxBorder);
        String boxText = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsBoxText);
        String titleText = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsTitleText);
        String distributionRingBorder = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsDistributionRingBorder);
        String distributionRingBackground = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsDistributionRingBackground);
        String chartBackground = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsChartBackground);
        String chartHeadingBackground = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsChartHeadingBackground);
        String chartHeadingText = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsChartHeadingText);
        String plotRingBackground = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsPlotRingBackground);
        String plotRingBorder = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsPlotRingBorder);
        String questionBorderBottom = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsQuestionBorderBottom);
        String answersBackground = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsAnswersBackground);
        String questionText = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsQuestionText);
        String answersBorderTop = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsAnswersBorderTop);
        String explainBackground = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsExplainBackground);
        String explainBorderTop = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsExplainBorderTop);
        String resourcesBackground = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsResourcesBackground);
        String resourcesTitle = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsResourcesTitle);
        String resourcesTitleShadow = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsResourcesTitleShadow);
        String resourcesButtonBorder = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsResourcesButtonBorder);
        String resourcesButtonBackground = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsResourcesButtonBackground);
        String resourcesButtonText = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsResourcesButtonText);
        String resourcesButtonSelectedBackground = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsResourcesButtonSelectedBackground);
        String resourcesButtonSelectedText = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsResourcesButtonSelectedText);
        String conceptTableRowBorder = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsConceptTableRowBorder);
        String conceptTableDepthRowBackground = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsConceptTableDepthRowBackground);
        String conceptBarGradientStart = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsConceptBarGradientStart);
        String conceptBarGradientStop = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsConceptBarGradientStop);

        // results_css is a Formatter pattern: the 30 colors fill its specifiers in the order
        // listed, so adding or reordering a color needs the same change in the string resource, a
        // literal percent sign there must be written %%, and too few arguments throw
        // MissingFormatArgumentException.
        String css = fragment.getString(R.string.results_css);
        css = String.format(css,
            incorrect, correct, boxBorder, boxText, titleText, distributionRingBorder, distributionRingBackground,
            chartBackground, chartHeadingBackground, chartHeadingText,
            plotRingBackground, plotRingBorder, questionBorderBottom,
            answersBackground, questionText, answersBorderTop,
            explainBackground, explainBorderTop,
            resourcesBackground, resourcesTitle, resourcesTitleShadow, resourcesButtonBorder, resourcesButtonBackground, resourcesButtonText, resourcesButtonSelectedBackground, resourcesButtonSelectedText,
            conceptTableRowBorder, conceptTableDepthRowBackground, conceptBarGradientStart, conceptBarGradientStop
        );

        // String.replace substitutes every occurrence, so a placeholder used several times in the
        // template gets the same value each time.
        html = html.replace("RESULTS_CSS", css);

        // These six colors skip the CSS pattern and go straight into the template at their own
        // placeholders.
        String challengeIcon = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsChallengeIcon);
        String chartLabel = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsChartLabel);
        String chartGridline = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsChartGridline);
        String tpqChartSeries1 = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsTPQChartSeries1);
        String tpqChartSeries2 = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsTPQChartSeries2);
        String pctChartSeries = getRgbColorFromColorResource(fragment.getContext(), R.color.HtmlResultsPCTChartSeries);

        html = html.replace("CHALLENGE_ICON_COLOR", challengeIcon);
        html = html.replace("CHART_LABEL_COLOR", chartLabel);
        html = html.replace("CHART_GRIDLINE_COLOR", chartGridline);
        html = html.replace("TPQ_CHART_SERIES1_COLOR", tpqChartSeries1);
        html = html.replace("TPQ_CHART_SERIES2_COLOR", tpqChartSeries2);
        html = html.replace("PCT_CHART_SERIES_COLOR", pctChartSeries);

        //problem title
        String problemTitle = ProblemTitleUtil.titleFor(fragment.respondent.getProblem());
        // Falls back to a fixed title when no title can be derived from the problem.
        if (problemTitle == null) {
          problemTitle = "Results";
        }
        // A question-of-the-day result overrides the title: with subject Algebra it becomes
        // "Algebra - " followed by the results_qotd_title_suffix string.
        if (fragment.respondent.getQotd()) {
          if (fragment.respondent.getProblem().getProblemSubject() != null) {
            problemTitle = String.format("%s - %s", fragment.respondent.getProblem().getProblemSubject().getSubject(), fragment.getString(R.string.results_qotd_title_suffix));
          } else {
            // Without a subject, the ids involved are logged as a warning and the title is the
            // suffix string alone.
            Timber.w("QOTD result, no problem subject userId %d problemRespondentId %d problemId %d problemSubjectId %d lastSelectedProblemSubjectId %d",
                fragment.respondent.getUserId(),
                fragment.respondent.getProblemRespondentId(),
                fragment.respondent.getProblemId(),
                fragment.respondent.getProblem().getProblemSubjectId(),
                ((SubjectStore) fragment.loader).getSavedSubjectId());
            problemTitle = String.format("%s", fragment.getString(R.string.results_qotd_title_suffix));
          }
        }
        html = html.replace("PROBLEM_TITLE", problemTitle);

        //problem container (question elements)
        String correctImgHtml = ImageTagUtil.imageTag(fragment.getContext(), "results_correct.png", null);
        String incorrectImgHtml = ImageTagUtil.imageTag(fragment.getContext(), "results_incorrect.png", null);
        // This third image carries an inline bottom padding and is shown above the correct mark
        // when the user's answer was right.
        String correctAnswerImgHtml = ImageTagUtil.imageTag(fragment.getContext(), "results_correct_answer.png", "style=\"PADDING-BOTTOM: 0.5em\"");

        // Running totals for the summary figures, filled in the loop over answers below.
        long numCorrectAnswers = 0;
        long totalCompletionTimes = 0;
        long maxCompletionTime = 0;
        long maxPercentCorrect = 0;
        // completionTimes, avgCompletionTimes, percentCorrects and distributionItems get one entry
        // per answer, so index n in each refers to the same answer; interactiveItems gets entries
        // only for answers whose question is found.
        final List<Long> completionTimes = new ArrayList<Long>();
        final List<Long> avgCompletionTimes = new ArrayList<Long>();
        final List<Long> percentCorrects = new ArrayList<Long>();
        final List<String> distributionItems = new ArrayList<String>();
        final List<String> interactiveItems = new ArrayList<String>();

        ProblemRespondent currentRespondent = fragment.respondent;
        List<ProblemProblemQuestion> ppqs = currentRespondent.getProblem().getProblemProblemQuestions();
        // Keys are question ids; if two entries share an id, the later one wins.
        Map<Long, ProblemProblemQuestion> questionMap = new HashMap<Long, ProblemProblemQuestion>();
        for (ProblemProblemQuestion ppq : ppqs) {
          questionMap.put(ppq.getProblemQuestionId(), ppq);
        }

        List<ProblemRespondentAnswer> answers = currentRespondent.getProblemRespondentAnswers();
        // A question-of-the-day result counts one question whatever the problem's question list
        // holds.
        long numTotalQuestions = currentRespondent.getQotd() ? 1 : currentRespondent.getProblem().getProblemProblemQuestions().size();
        long numAnsweredQuestions = answers.size();

        int index = 1;
        // index starts at 1 and rises once per answer; it names the ANSWERn anchor and the number
        // shown in the distribution.
        for (ProblemRespondentAnswer answer : answers) {

          // Null when the answer's question id is not among the problem's questions; that answer
          // then skips the question markup.
          ProblemProblemQuestion ppq = questionMap.get(answer.getProblemQuestionId());

          // Starts as the user's own time and is replaced by the question's average when that is
          // positive; this value feeds the second timing series.
          long completionTime = answer.getCompletionTime();

          if (ppq != null) {
            if (ppq.getAvgTime() > 0) {
              completionTime = ppq.getAvgTime();
            }

            // Math.round rounds half up: 62.5 gives 63, while 0.4 gives 0, which the check below
            // records as 100.
            long percentCorrect = Math.round(ppq.getPercentCorrect());
            // The maximum comes from average times only, so a user's own time never raises the
            // chart maximum.
            maxCompletionTime = Math.max(maxCompletionTime, ppq.getAvgTime());

            if (percentCorrect > 0) {
              percentCorrects.add(percentCorrect);
              maxPercentCorrect = Math.max(maxPercentCorrect, percentCorrect);
            } else {
              percentCorrects.add((long) 100);
              maxPercentCorrect = Math.max(maxPercentCorrect, 100L);
            }

            StringBuilder sb = new StringBuilder();

            ProblemQuestion pq = ppq.getProblemQuestion();
            ProblemQuestionAnswer pqa = answer.getProblemQuestionAnswer();
            // When the question is missing, question text, correct answer and explanation all
            // become empty strings.
            ProblemQuestionAnswer correctOption = pq == null ? null : CorrectAnswerFinder.find(pq);
            String question = pq == null ? "" : pq.getQuestion();
            String usersAnswer = pqa == null ? "" : pqa.getAnswer();
            String correctAnswer = correctOption == null ? "" : correctOption.getAnswer();
            String explanation = pq == null ? "" : pq.getExplanation();
            // Question, answers and explanation are inserted without escaping, so any markup they
            // contain renders as markup in the page.
            sb.append(String.format("<question id=\"ANSWER%d\">", index));
            sb.append(String.format("<name>%s</name>", question));
            sb.append("<answers>");

            // A wrong answer shows the user's choice with the incorrect mark and then the correct
            // answer; a right answer shows the extra image, a line break and the correct answer.
            if (!answer.getCorrectAnswer()) {
              sb.append("<incorrect>");
              sb.append(String.format("%s<strong>Your Answer: </strong>%s", incorrectImgHtml, usersAnswer));
              sb.append("</incorrect>");
              sb.append("<correct>");
              sb.append(String.format("%s<strong>Correct Answer: </strong>%s", correctImgHtml, correctAnswer));
              sb.append("</correct>");
            } else {
              sb.append("<correct>");
              sb.append(String.format("%s<br/>%s<strong>Correct Answer: </strong>%s", correctAnswerImgHtml, correctImgHtml, correctAnswer));
              sb.append("</correct>");
            }

            sb.append("</answers>");
            sb.append(String.format("<explanation><strong>Explanation: </strong>%s</explanation>", explanation));
            sb.append("</question>");

            interactiveItems.add(sb.toString());
          } else {
            // A zero keeps percentCorrects aligned with the other per-answer series when the
            // question is not found.
            percentCorrects.add(Long.valueOf(0));
          }

          // The first timing series always takes the user's own time, even when an average exists.
          completionTimes.add(answer.getCompletionTime());
          avgCompletionTimes.add(completionTime);

          if (answer.getCorrectAnswer()) {
            numCorrectAnswers++;
          }

          // Each answer counts at least one second: times 0, 5 and 12 give a total of 1 + 5 + 12 =
          // 18.
          totalCompletionTimes += Math.max(answer.getCompletionTime(), 1);

          // ring carries 1 for a correct answer and 0 otherwise; the link jumps to the matching
          // ANSWERn question element.
          distributionItems.add(String.format("<score><a href=\"#ANSWER%d\" style=\"color:gray;\"><value>%d</value></a><ring correct='%d'/></score>",
              index,
              index,
              (answer.getCorrectAnswer() ? 1 : 0))
          );

          index++;
        }

        long percentCorrect = 0;
        if (numAnsweredQuestions > 0) {
          // Floors the share of answered questions that were correct: 3 of 4 gives 75. With no
          // answers it stays 0, so percentIncorrect becomes 100.
          percentCorrect = (long) Math.floor(((double) numCorrectAnswers / (double) numAnsweredQuestions) * 100.0);
        }
        long percentIncorrect = 100 - percentCorrect;
        // The same floored percentage also fills YOUR_SCORE and PERCENTILE below.
        html = html.replace("PERCENT_CORRECT", Long.toString(percentCorrect));
        html = html.replace("PERCENT_INCORRECT", Long.toString(percentIncorrect));

        //your score
        html = html.replace("YOUR_SCORE", Long.toString(percentCorrect));

        //time image
        Bitmap icon = null;
        final Context context = fragment.getContext();
        if (context != null) {
          // The timer SVG is tinted with the theme's timer color and sized from a dimension
          // resource.
          int resultsViewClockSize = context.getResources().getDimensionPixelSize(R.dimen.results_view_clock_size);
          final int timerColor = androidx.core.content.ContextCompat.getColor(context, R.color.HtmlResultsTimer);
          icon = ImageUtil.loadSVGFiltered(context, timerColor, "timer.svg", resultsViewClockSize);
        } else {
          icon = null;
        }
        String imgInBase64 = null;
        if (icon != null) {
          final ByteArrayOutputStream stream = new ByteArrayOutputStream();
          // PNG is lossless, so the quality value of 100 does not change the output.
          icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
          byte[] byteArray = stream.toByteArray();
          imgInBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }

        // When no icon was produced, RESULTS_TIMER_ICON_URL stays in the page unchanged.
        if (imgInBase64 != null) {
          html = html.replace("RESULTS_TIMER_ICON_URL", String.format("data:image/png;base64,%s", imgInBase64));
        }

        //total time
        String duration = DateUtil.secondsToDuration(totalCompletionTimes);
        // totalCompletionTimes is passed as seconds. NUM_INCORRECT_ANSWERS below is total minus
        // correct, so unanswered questions count as incorrect: 10 total, 4 answered and 3 correct
        // gives 7.
        html = html.replace("TOTAL_TIME", duration);

        //num correct answers
        html = html.replace("NUM_CORRECT_ANSWERS", Long.toString(numCorrectAnswers));

        //num incorrect answers
        html = html.replace("NUM_INCORRECT_ANSWERS", Long.toString(numTotalQuestions - numCorrectAnswers));

        //num answered questions
        html = html.replace("NUM_ANSWERED_QUESTIONS", Long.toString(numAnsweredQuestions));

        //num total questions
        html = html.replace("NUM_TOTAL_QUESTIONS", Long.toString(numTotalQuestions));

        //percentile
        html = html.replace("PERCENTILE", Long.toString(percentCorrect));

        //tpq
        html = html.replace("'TPQ_MAX'", Long.toString(maxCompletionTime));
        // The timing placeholders are matched with their single quotes, so the quotes are replaced
        // too and the template receives bare values instead of quoted strings.
        String completionTimeString = StringUtil.listToString(new ArrayList<Object>(completionTimes), ",");
        html = html.replace("'TPQ_DATA_1'", completionTimeString);

        // The variable is reused for the average series, which fills the second timing
        // placeholder.
        completionTimeString = StringUtil.listToString(new ArrayList<Object>(avgCompletionTimes), ",");
        html = html.replace("'TPQ_DATA_2'", completionTimeString);

        // The check uses the overall score, not a per-question value. With a score of 0 the
        // chart's id attribute is swapped for an inline display:none, hiding it and leaving
        // 'PCT_DATA' unreplaced.
        if (maxPercentCorrect > 0 && percentCorrect > 0) {
          html = html.replace("'PCT_DATA'", StringUtil.listToString(new ArrayList<Object>(percentCorrects), ","));
        } else {
          html = html.replace("id=\"PCT_DATA_CHART\"", "style=\"display:none;\"");
        }

        // The distribution and question markup are joined with an empty separator, so items follow
        // each other directly.
        String distributionItemsString = StringUtil.listToString(new ArrayList<Object>(distributionItems), "");
        html = html.replace("DISTRIBUTION_ITEMS", distributionItemsString);
        String interactiveItemsString = StringUtil.listToString(new ArrayList<Object>(interactiveItems), "");
        html = html.replace("QUESTIONS_ARRAY", interactiveItemsString);

        // The math script depends on the application's useMathJax flag. When the flag is false,
        // KaTeX renders formula images in place at DOMContentLoaded. When it is true, the MathJax
        // snippet is used. Both look for images whose src contains formula_image, and they take
        // the formula from title, falling back to alt.
        String katexInstruction = !LearningToolsApplication.getInstance().useMathJax ?
            "<link rel=\"stylesheet\" href=\"//cdnjs.cloudflare.com/ajax/libs/KaTeX/0.5.1/katex.min.css\">\n"
                + "<script src=\"//cdnjs.cloudflare.com/ajax/libs/KaTeX/0.5.1/katex.min.js\"></script>\n"
                + "<script type=\"text/javascript\">\n"
                + "  document.addEventListener(\"DOMContentLoaded\", function(event) {\n"
                + "    var imgs=document.querySelectorAll('img[src*=\"formula_image\"]');\n"
                + "    for(var i=0;i<imgs.length;i++){\n"
                + "      var img = imgs[i];\n"
                + "      var formula = img.getAttribute(\"title\");\n"
                + "      if(!formula || (formula && formula.trim() == \"\")) {\n"
                + "        formula=img.getAttribute(\"alt\");\n"
                + "      }\n"
                + "      if(formula && formula.trim() != \"\") {\n"
                + "        try {\n"
                + "          var span=document.createElement(\"span\");\n"
                + "          katex.render(formula,span);\n"
                + "          span.setAttribute(\"class\",\"formula_image\");\n"
                + "          img.parentNode.insertBefore(span,img.nextSibling);\n"
                + "          span.style.display=\"inline\";\n"
                + "          imgs[i].style.display=\"none\";\n"
                + "        }\n"
                + "        catch(err) {}\n"
                + "      }\n"
                + "    }\n"
                + "  });\n"
                + "</script>\n"
            :
            "<script type=\"text/x-mathjax-config\">"
                + "MathJax.Hub.Register.StartupHook(\"onLoad\",function(data){"
                + "var imgs=document.querySelectorAll('img[src*=\"formula_image\"]');"
                + "for(var i=0;i<imgs.length;i++){"
                + "var img=imgs[i];"
                + "img.style.display=\"none\";"
                + "var formula=img.getAttribute(\"title\");"
                + "if(!formula||(formula&&formula.trim()==\"\")){"
                + "formula=img.getAttribute(\"alt\")"
                + "}"
                + "if(formula&&formula.trim()!=\"\"){"
                + "var span=document.createElement(\"span\");"
                + "span.innerHTML=\"\\\\(\\\\displaystyle \"+formula+\"\\\\)\";"
                + "span.setAttribute(\"class\",\"formula_image\");"
                + "img.parentNode.insertBefore(span,img.nextSibling);span.style.display=\"none\""
                + "} else {"
                + "img.style.display=\"inline\";"
                + "}"
                + "}"
                + "});"
                + "MathJax.Hub.Register.StartupHook(\"End Typeset\",function(data){"
                + "var spans=document.querySelectorAll(\"span.formula_image\");"
                + "for(var i=0;i<spans.length;i++){"
                + "var span=spans[i];"
                + "span.style.display=\"inline\""
                + "}"
                + "});"
                + "MathJax.Hub.Register.MessageHook(\"TeX Jax - parse error\",function(data){"
                + "var span=data[4].parentNode;"
                + "var img=span.previousSibling;"
                + "img.style.display=\"inline\";"
                + "span.parentNode.removeChild(span)"
                + "});"
                + "MathJax.Hub.Config({styles:{\".MathJax_Preview\":{display:\"none\"}},showProcessingMessages:false,messageStyle:\"none\",showMathMenu:false,showMathMenuMSIE:false});"
                + "</script>"
                + "<script type=\"text/javascript\" src=\"//cdn.mathjax.org/mathjax/latest/MathJax.js?config=default\">"
                + "</script>";
        // Either snippet goes in at a single marker; both rely on formula images keeping
        // formula_image in their src.
        html = html.replace("MATH_FORMULA_SCRIPT_HTML_SNIPPET", katexInstruction);

        //resources
        StringBuilder sb = new StringBuilder();
        // The resource buttons are built only when the problem has a subject.
        ProblemRespondent pr = fragment.respondent;
        ProblemSubject ps = pr.getProblem().getProblemSubject();
        if (ps != null) {
          String allResourcesName = String.format("<name>All %s Resources</name><br />", ps.getSubject());
          String diagnostic = ResultsFragment.buildResourceLink("diagnostic", "Diagnostic Test", ps.getDiagnosticCount(), true);
          String practice = ResultsFragment.buildResourceLink("practice", "Practice Test", ps.getProblemCount(), true);
          String qotd = ResultsFragment.buildResourceLink("qotd", "Question of the Day", ps.getQuestionCount(), false);
          String flashcard = ResultsFragment.buildResourceLink("flashcards", "Flashcards", ps.getQuestionCount(), false);
          String obc = ResultsFragment.buildResourceLink("obc", "Learn by Concept", ps.getClassifiedQuestionCount(), false);

          sb.append("<buttons>");
          sb.append(allResourcesName);
          sb.append(diagnostic);
          HashUtils.appendAll(sb, practice, qotd, flashcard, obc);
          sb.append("</buttons>");
        }

        // With no subject the builder is empty, so this removes the placeholder.
        html = html.replace("ALL_RESOURCES", sb.toString());

        //concept tree
        if (fragment.respondent.getProblem().getProblemSetType() == 2L) {
          String conceptListHtml = "";

          List<ProblemRespondentSubjectNodeTreeItem> items = fragment.items;
          // A null or empty item list replaces the marker with an empty string.
          if (items != null && items.size() > 0) {
            Timber.d("Building concept tree");
            StringBuilder nodeItemsHtml = new StringBuilder();
            nodeItemsHtml.append("<table>");
            nodeItemsHtml.append("<thead><tr><th>Concept Area</th><th colspan=\"2\">% Correct</th></tr></thead>");

            nodeItemsHtml.append("<tbody>");

            // fragment.items is the same list as items above.
            for (ProblemRespondentSubjectNodeTreeItem item : (List<ProblemRespondentSubjectNodeTreeItem>) fragment.items) {
              long percentNodeCorrect = 0;
              String nodeName = item.getName();
              long nodeCorrect = item.getCorrectCount();
              long nodeQuestionCount = item.getQuestionCount();

              if (nodeQuestionCount > 0) {
                // Floored like the overall score: 7 of 9 gives 77. A node with no questions shows
                // 0.
                percentNodeCorrect = (long) Math.floor(((double) nodeCorrect / (double) nodeQuestionCount) * 100.0);
              }


              // The row's class carries the item's cached depth, so rows at different depths can
              // be styled apart.
              nodeItemsHtml.append(String.format("<tr class=\"depth_%s\">", item.getCachedDepth()));
              // %% in the pattern yields a literal percent sign, so 7 of 9 produces a bar width of
              // 77% and the text "77% (7 of 9)".
              nodeItemsHtml.append(String.format("<td class=\"item\">%s</td>"
                      + "<td>"
                      + "<div class=\"bar_container\">"
                      + "<div class=\"bar\" style=\"width: %s%%\"></div>"
                      + "</div>"
                      + "</td>"
                      + "<td>%s%% &nbsp; (%s of %s)</td>",
                  nodeName,
                  percentNodeCorrect,
                  percentNodeCorrect,
                  item.getCorrectCount(),
                  item.getQuestionCount())
              );

              nodeItemsHtml.append("</tr>");
            }

            nodeItemsHtml.append("</tbody>");

            nodeItemsHtml.append("</table>");
            conceptListHtml = nodeItemsHtml.toString();
          }
          html = html.replace("<!--CONCEPT_TREE-->", conceptListHtml);
        }

        // The doctype is added only after every replacement, so it is never affected by them.
        html = HashUtils.concat("<!DOCTYPE html>", html);

        Timber.d("load page...");

        // Relative and protocol-relative URLs in the page, including the math script links,
        // resolve against the base URL passed here.
        fragment.showProgressDialog(R.string.progress_loading_test_results);
        ((WebView) fragment.binding.target).loadDataWithBaseURL(WebViewUtil.getMixedContentFriendlyBaseUrl(VolleyApi.getLegacyUrl()), html, "text/html", "utf-8", null);
    }
  }
}
