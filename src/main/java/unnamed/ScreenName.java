/*
 * Constant names and target strings differ for most entries, e.g. DiagnosticTestList posts
 * "DiagnosticTest"; only FlashcardMaker and FindTutor match, so lookups go by targetName, not
 * name().
 */
package unnamed;

/**
 * The drawer screens. targetName is what DrawerActivity posts in a NavigationEvent, and it equals
 * the key of the screen in MainActivity's activityByTarget.
 */
public enum ScreenName {
    DiagnosticTestList("DiagnosticTest"),
    PracticeTestList("PracticeTest"),
    TestTakenList("TestTaken"),
    LearnConceptList("LearnByConcept"),
    FlashcardConceptList("FlashcardByConcept"),
    FlashcardMaker("FlashcardMaker"),
    FindTutor("FindTutor");

    public final String targetName;

    ScreenName(String targetName) {
        this.targetName = targetName;
    }
}
