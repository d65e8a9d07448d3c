package unnamed;

/** What submits a finished test (ProblemRespondentApi); the activity component provides it. */
public interface SubmitterApi {
}
