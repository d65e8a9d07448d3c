package unnamed;

/** A screen that RespondentListener reports to: PracticeTestFragment (kind 0) or ResultsFragment. */
public interface RespondentHost {
}
