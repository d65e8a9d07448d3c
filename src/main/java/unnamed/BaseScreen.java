/*
 * Builds the HTML strings the question web views load, from templates read out of the app's
 * assets. The head picks MathJax or KaTeX from the application's flag. The question document
 * combines that head, the stylesheet, and the question's texts and answers. Asset reads never
 * throw; a missing asset contributes an empty string.
 */
package unnamed;

import android.content.Context;

import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.util.HtmlBuilder;
import com.obvono.learningtools.LearningToolsApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import timber.log.Timber;

/**
 * The page base of the question screens: the head (math renderer, script), the stylesheet and the
 * question document that the web views load. The templates live in assets/webview.
 */
public abstract class BaseScreen {
    /** Where the web views find the assets, for the math renderer's scripts. */
    public static final String ASSET_BASE = "file:///android_asset/webview/";

    /** The head of a page: the math renderer chosen by the app's setting, then the given script. */
    public static String buildHeadContent(Context context, String script) {
        LearningToolsApplication app = LearningToolsApplication.getInstance();
        // Without an application instance, MathJax is used.
        boolean useMathJax = app == null || app.useMathJax;
        String math = readAsset(context, useMathJax ? "webview/mathjax_head.html" : "webview/katex_head.html");
        if (!useMathJax) {
            // KaTeX is written into the page: the pages' base URL is the server's, which may not load file:// assets.
            math = math.replace("KATEX_CSS", readAsset(context, "webview/katex/katex.min.css"))
                    .replace("KATEX_AUTO_RENDER_JS", readAsset(context, "webview/katex/auto-render.min.js"))
                    .replace("KATEX_JS", readAsset(context, "webview/katex/katex.min.js"));
        }
        // ASSET_BASE is replaced after KaTeX is inlined, so the marker is replaced inside the
        // inlined text too; a null script adds nothing.
        return "<meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + math.replace("ASSET_BASE", ASSET_BASE) + (script == null ? "" : script);
    }

    /** The stylesheet of the question pages (assets/webview/question.css). */
    public static String buildStylesheet(Context context) {
        return readAsset(context, "webview/question.css");
    }

    /**
     * The question face: the question and its answers; a tap on an answer calls
     * Android.answerSelected(index). The selected answer, if any, is marked.
     */
    public static String buildQuestionDocument(Context context, ProblemQuestion question, ProblemQuestionAnswer selected) {
        String head = HtmlBuilder.buildElement("head", buildHeadContent(context, readAsset(context, "webview/question_script.html")));
        StringBuilder body = new StringBuilder();
        // The stylesheet is inlined at the top of the body, ahead of the question.
        body.append(String.format("<style type=\"text/css\">%s</style>", buildStylesheet(context)));
        body.append("<div class=\"example\"><div class=\"box question\">");
        // Null parts of the question text are left out rather than printed as null.
        body.append(question.getPreQuestionText() == null ? "" : question.getPreQuestionText());
        body.append(question.getQuestion() == null ? "" : question.getQuestion());
        body.append(question.getPostQuestionText() == null ? "" : question.getPostQuestionText());
        body.append("</div><div class=\"box answers\">");
        List<ProblemQuestionAnswer> answers = question.getProblemQuestionAnswers();
        if (answers != null) {
            for (int i = 0; i < answers.size(); i++) {
                ProblemQuestionAnswer answer = answers.get(i);
                // Answers are matched to the selection by id, not by object, so a selected answer
                // taken from another copy of the question still marks.
                boolean marked = selected != null && selected.getProblemQuestionAnswerId() == answer.getProblemQuestionAnswerId();
                // The index passed to selectAnswer is the answer's position in the list. For
                // example, with the second of four answers selected, its link gets class "answer
                // selected" and calls selectAnswer(1). Answer text goes in as HTML, unescaped.
                body.append(String.format("<a class=\"answer%s\" onclick=\"selectAnswer(%d)\">%s</a>",
                        marked ? " selected" : "", i, answer.getAnswer()));
            }
        }
        body.append("</div></div>");
        StringBuilder html = new StringBuilder();
        HtmlBuilder.addElement(html, "html", head + HtmlBuilder.buildElement("body", body.toString()));
        return html.toString();
    }

    /** The text of an asset, or an empty string when it cannot be read. */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream and never 0 with a non-empty buffer, so the
            // loop ends only at the end.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoded once all bytes are in, so a multi-byte character split across two 4096-byte
            // reads is still decoded whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset is logged and read as empty, so a template built from
            // it simply loses that part.
            Timber.e(e, "Cannot read asset %s", name);
            return "";
        }
    }
}
