/*
 * Implements several callback interfaces in one class, with the kind fixed at construction
 * choosing the behavior wherever a method depends on it. It supplies ids, a filter and a name
 * mapping for list utilities, and construction hooks for mocks. Methods cast their argument to the
 * type they expect, so any other type throws ClassCastException.
 */
package unnamed;

import com.obvono.common.data.FeedbackType;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.util.ListUtil;

import java.lang.reflect.InvocationTargetException;

import org.mockito.MockedConstruction;
import org.mockito.Mockito;
import org.mockito.plugins.MemberAccessor;

public final class ProblemHelper implements ListUtil.IdProvider, ListUtil.Predicate, ListUtil.Transformation,
        MockedConstruction.MockInitializer, MemberAccessor.OnConstruction {
    public final int kind;


    @Override
    public final Long getId(Object object) {
        // Kind 0 reads a respondent's problem id; every other kind treats the object as a Problem
        // and reads its subject node id.
        switch (this.kind) {
            case 0:
                return ((ProblemRespondent) object).getProblemId();
            default:
                return ((Problem) object).getSubjectNodeId();
        }
    }

    @Override
    public final boolean apply(Object object, int idx) {
        ProblemSubject problemSubject = (ProblemSubject) object;

        return problemSubject.getClassifiedQuestionCount() > 0L ||
                problemSubject.getDiagnosticCount() > 0L ||
                problemSubject.getProblemCount() > 0L ||
                problemSubject.getQuestionCount() > 0L;
    }

    @Override
    public final Object transform(Object object) {
        int ignored = FeedbackConstants.mode;
        return ((FeedbackType) object).getName();
    }

    @Override
    public final Object invoke(MemberAccessor.ConstructionDispatcher constructionDispatcher)
            throws IllegalAccessException, InstantiationException, InvocationTargetException {
        // Both branches create a new instance through the dispatcher, so the result does not
        // depend on kind.
        switch (this.kind) {
            case 8:
                return constructionDispatcher.newInstance();
            default:
                return constructionDispatcher.newInstance();
        }
    }

    @Override
    public final void prepare(Object object, MockedConstruction.Context context) {
        // No kind does any setup, so each mock is left as Mockito created it.
        switch (this.kind) {
            case 5:
                // Mockito's empty (mock, context) -> {} initializer.
                break;
            case 6:
                break;
            default:
        }
    }


    public ProblemHelper(int kind) {
        this.kind = kind;
    }
}
