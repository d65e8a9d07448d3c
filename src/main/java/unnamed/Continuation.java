package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The result passed to resumeWith is an untyped Object.
 */
public interface Continuation {

    /**
     * The context in which this continuation is resumed.
     */
    CoroutineContext getContext();

    /**
     * Resumes this continuation with the given result.
     */
    void resumeWith(Object result);
}
