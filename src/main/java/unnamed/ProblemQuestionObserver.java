/*
 * Gathers answer rows from an RxJava query into the given list, one batch per onNext. Only on
 * completion does it attach the whole list to the question and post it to each ConceptRepository
 * listener on that listener's host UI thread. Errors go to ConceptRepository.notifyError with the
 * exception's class name and message.
 */
package unnamed;

import com.obvono.common.data.ProblemQuestion;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Receives the answers of a question, puts them on the question and hands it to the lesson
 * screens (DispatchTask2 1).
 */
public final class ProblemQuestionObserver extends Subscriber {
    public final ConceptRepository repository;
    public final List answers;
    public final ProblemQuestion question;

    public ProblemQuestionObserver(ConceptRepository repository, List answers, ProblemQuestion question) {
        this.repository = repository;
        this.answers = answers;
        this.question = question;
    }

    @Override
    public void onNext(Object result) {
        answers.addAll((List) result);
    }

    @Override
    public void onCompleted() {
        question.setProblemQuestionAnswers(answers);
        // Iterates over a copy, so changes to repository.listeners while the loop runs do not
        // affect which listeners are told.
        for (ConceptQuestionListener listener : new ArrayList<>(repository.listeners)) {
            listener.host.runOnUiThread(new DispatchTask2(1, listener, question));
        }
    }

    @Override
    public void onError(Throwable error) {
        ConceptRepository.notifyError(repository, String.format("queryToListObservable error: %s:%s",
                error.getClass().getName(), error.getMessage()));
    }
}
