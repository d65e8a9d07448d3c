/*
 * Reads a stack from five local tables and assembles it into one Problem, and keeps those tables
 * in step with server results. API callbacks call onCardSaved, onImageSaved and onCardDeleted,
 * which write the server's rows, read the stack again with readStack and hand it to every
 * registered FlashcardDataListener. deleteImage and deleteStack send their own requests and change
 * local rows only on success. Any API error goes to handleError, which logs it and tells each
 * listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.ProblemQuestionImage;
import com.obvono.common.data.ProblemQuestionResponse;
import com.obvono.common.data.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * The flashcard editor's data: a stack (problem) with its cards (problem_problem_question rows, each
 * with its problem_question, the first answer as the back, and images with display_order 1 front /
 * 2 back) read from the local database. The editor sends each change to the server itself; the
 * callbacks bring the server's rows back here, where they are stored and the listeners told.
 */
public final class FlashcardDataSourceImpl implements FlashcardDataSource, ApiErrorHandler {
    /**
     * Copy-on-write, so a listener can be added or removed while a notification loop is iterating.
     */
    public final List<FlashcardDataListener> listeners = new CopyOnWriteArrayList<>();
    public final VtApi api;
    public final LocalDatabase db;
    public final EntityTableAdapter problemTable = new EntityTableAdapter(0);
    public final EntityTableAdapter cardTable = new EntityTableAdapter(1);
    public final EntityTableAdapter answerTable = new EntityTableAdapter(2);
    public final EntityTableAdapter questionTable = new EntityTableAdapter(3);
    public final EntityTableAdapter imageTable = new EntityTableAdapter(4);
    /**
     * Bound to the main looper, so notifications posted through it run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FlashcardDataSourceImpl(VtApi api, LocalDatabase db) {
        this.api = api;
        this.db = db;
    }

    /** The stack with its cards, as a list of one problem (empty when the stack is not stored). */
    public final List<Problem> readStack(long problemId) {
        List<Problem> problems = new ArrayList<>();
        // An unknown stack yields an empty list rather than null, so listeners always get a list.
        Problem problem = (Problem) db.findById(problemTable, problemId);
        if (problem == null) {
            return problems;
        }
        String[] problemArgs = {Long.toString(problemId)};
        // Cards come back in display order, which becomes their order in the editor.
        ArrayList<ProblemProblemQuestion> cards = db.query(cardTable, false,
                ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID + "=?", problemArgs, null, null,
                ColumnNames.PROBLEM_PROBLEM_QUESTION_DISPLAY_ORDER + " ASC", null);
        List<ProblemProblemQuestion> kept = new ArrayList<>();
        for (ProblemProblemQuestion card : cards) {
            ProblemQuestion question = (ProblemQuestion) db.findById(questionTable, card.getProblemQuestionId());
            if (question == null) {
                // A card whose question row is missing is dropped from the stack rather than shown
                // empty.
                continue;
            }
            String[] questionArgs = {Long.toString(question.getProblemQuestionId())};
            // Sorted by row id, so the first answer, used as the back, is the one stored earliest.
            ArrayList<ProblemQuestionAnswer> answers = db.query(answerTable, false,
                    ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID + "=?", questionArgs, null, null,
                    ColumnNames.PROBLEM_QUESTION_ANSWER_DB_ROW_ID + " ASC", null);
            // Sorted by display_order, so the question image (1) comes before the answer image
            // (2).
            ArrayList<ProblemQuestionImage> images = db.query(imageTable, false,
                    ColumnNames.PROBLEM_QUESTION_IMAGE_PROBLEM_QUESTION_ID + "=?", questionArgs, null, null,
                    ColumnNames.PROBLEM_QUESTION_IMAGE_DISPLAY_ORDER + " ASC", null);
            question.setProblemQuestionAnswers(answers);
            question.setProblemQuestionImages(images);
            card.setProblemQuestion(question);
            kept.add(card);
        }
        // Only the cards that have a question are attached, replacing the stack's card list with
        // this one.
        problem.setProblemProblemQuestions(kept);
        problems.add(problem);
        return problems;
    }

    @Override
    public final void loadFlashcards(User user, long problemId) {
        // A null user is logged as -1; the user takes no other part in the load.
        Timber.d("load flashcards of stack %d for user %d", problemId, user == null ? -1L : user.getUserId());
        // Read at once on the calling thread; only the notification is deferred.
        final List<Problem> problems = readStack(problemId);
        // Told after the caller's onCreate has run, as a load from the database would be.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (FlashcardDataListener listener : listeners) {
                    listener.onFlashcardsLoaded(problems);
                }
            }
        });
    }

    @Override
    public final void deleteImage(long problemId, long imageId) {
        // -1: the side has no stored image (a removed one was deleted when it was removed).
        if (imageId == -1L) {
            return;
        }
        // The local row is removed only after the server confirms; a failure leaves the row and
        // goes to handleError.
        api.deleteFlashcardsImages(problemId, imageId, new VtApi.Listener<ProblemQuestionImage>() {
            @Override
            public void onSuccess(ProblemQuestionImage image) {
                removeImage(imageId);
            }
        }, new ApiErrorForwarder(this));
    }

    /** Stores a card as the server sent it back (created or updated). */
    public final void saveCard(ProblemQuestionResponse response) {
        // Each part is stored only when present; images are stored separately, through
        // onImageSaved.
        if (response.getProblemProblemQuestion() != null) {
            db.save(cardTable, response.getProblemProblemQuestion());
        }
        ProblemQuestion question = response.getProblemQuestion();
        if (question != null) {
            db.save(questionTable, question);
            List<ProblemQuestionAnswer> answers = question.getProblemQuestionAnswers();
            if (answers != null) {
                for (ProblemQuestionAnswer answer : answers) {
                    db.save(answerTable, answer);
                }
            }
        }
    }

    /** A card was created or its text updated: stored, and the listeners get the stack again. */
    public final void onCardSaved(long problemId, ProblemQuestionResponse response) {
        saveCard(response);
        // Read again after saving, so the listeners get the stack with the new or changed card.
        List<Problem> problems = readStack(problemId);
        for (FlashcardDataListener listener : listeners) {
            listener.onCardSaved(problems);
        }
    }

    /** An image was uploaded for a side (1 question, 2 answer): the image replaces the side's old one. */
    public final void onImageSaved(long problemId, int side, ProblemQuestionImage image) {
        String[] args = {Long.toString(image.getProblemQuestionId()), Integer.toString(side)};
        // Deleting the old rows for the same question and display_order first keeps one image per
        // side. For example, for question 42 on side 2, rows with 42 and 2 are deleted before the
        // new image is saved.
        db.delete(imageTable, ColumnNames.PROBLEM_QUESTION_IMAGE_PROBLEM_QUESTION_ID + "=? AND "
                + ColumnNames.PROBLEM_QUESTION_IMAGE_DISPLAY_ORDER + "=?", args);
        db.save(imageTable, image);
        List<Problem> problems = readStack(problemId);
        for (FlashcardDataListener listener : listeners) {
            listener.onImageSaved(problems, side, image);
        }
    }

    public final void removeImage(long imageId) {
        // -1 stands for no stored image, so nothing is deleted.
        if (imageId != -1L) {
            db.deleteById(imageTable, imageId);
        }
    }

    /** A card was deleted on the server: its rows and images go, and the listeners get the stack again. */
    public final void onCardDeleted(long questionImageId, long answerImageId, long problemId, long questionId) {
        removeImage(questionImageId);
        removeImage(answerImageId);
        String[] args = {Long.toString(questionId)};
        // Also removes any other image rows of the question, beyond the two ids passed in.
        db.delete(imageTable, ColumnNames.PROBLEM_QUESTION_IMAGE_PROBLEM_QUESTION_ID + "=?", args);
        db.delete(answerTable, ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID + "=?", args);
        // Only the link row of this question in this stack is removed, then the question row
        // itself.
        db.delete(cardTable, ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_QUESTION_ID + "=? AND "
                + ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID + "=?", questionId + "", problemId + "");
        db.deleteById(questionTable, questionId);
        List<Problem> problems = readStack(problemId);
        for (FlashcardDataListener listener : listeners) {
            listener.onCardDeleted(problems);
        }
    }

    /** Deletes the whole stack on the server, then locally; the listeners are told it is gone. */
    public final void deleteStack(final long problemId) {
        api.deleteFlashcards(problemId, new VtApi.Listener<Problem>() {
            @Override
            public void onSuccess(Problem problem) {
                // Runs only after the server has deleted the stack: the stack's card rows and the
                // stack row are removed, then each listener is told.
                db.delete(cardTable, ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID + "=?", Long.toString(problemId));
                db.deleteById(problemTable, problemId);
                for (FlashcardDataListener listener : listeners) {
                    listener.onStackDeleted();
                }
            }
        }, new ApiErrorForwarder(this));
    }

    @Override
    public final void handleError(String errorMessage) {
        Timber.e("flashcard request failed: %s", errorMessage);
        for (FlashcardDataListener listener : listeners) {
            listener.onError(errorMessage);
        }
    }

    @Override
    public final void handleUnauthorized() {
        // An unauthorized response reaches the listeners as an ordinary error with a fixed
        // message.
        handleError("User unauthorized");
    }
}
