/*
 * Static helpers with no shared state for the question screens. The share overloads build a
 * plain-text ACTION_SEND intent inside a chooser; the short form fills in the app name and a link
 * string formatted with the package name. titleFor and getQuestions read from a Problem, and
 * indexAnswers records answer positions for later reordering.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helpers of the question screens: sharing the app, a problem's title and questions, and the answer order kept
 * between visits of a question.
 */
public final class ProblemTitleUtil {
    private ProblemTitleUtil() {
    }

    /** Opens the share chooser with the app's name and its store link. */
    public static void share(Activity activity) {
        share(activity, activity.getString(com.obvono.common.R.string.app_name),
                activity.getString(R.string.share_link_to_play_store, activity.getPackageName()));
    }

    /** Opens the share chooser with a plain-text subject and body. */
    public static void share(Activity activity, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // A chooser, titled with the menu_share string, lets the user pick the receiving app every
        // time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.menu_share)));
    }

    /** The title a page shows for the problem: its display name, or null without a problem. */
    public static String titleFor(Problem problem) {
        return problem == null ? null : problem.getDisplayName();
    }

    /** The problem's questions, in the order of its problem-question links. */
    public static List<ProblemQuestion> getQuestions(Problem problem) {
        List<ProblemQuestion> questions = new ArrayList<>();
        // Each link adds exactly one entry, so the result matches the links in count and order.
        for (ProblemProblemQuestion link : problem.getProblemProblemQuestions()) {
            questions.add(link.getProblemQuestion());
        }
        return questions;
    }

    /** Each answer's id mapped to its place in the list as shown now (read by AnswerOrderComparator). */
    public static HashMap<Long, Integer> indexAnswers(List<ProblemQuestionAnswer> answers) {
        HashMap<Long, Integer> order = new HashMap<>();
        for (int i = 0; i < answers.size(); i++) {
            order.put(answers.get(i).getProblemQuestionAnswerId(), i);
        }
        return order;
    }
}
