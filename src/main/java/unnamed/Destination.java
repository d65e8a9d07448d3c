/*
 * Names every screen a navigation request can point at, as bare constants with no fields or
 * behaviour. ordinal() follows declaration order, so inserting a constant shifts the ordinals of
 * those after it.
 */
package unnamed;

/**
 * A screen that one screen asks to open: DrawerActivity.activityByTarget maps each one to its
 * activity, and a NavigationListener opens it (NetworkCallback.onNetworkRequest asks for it).
 */
public enum Destination {
    DiagnosticTestList,
    PracticeTestList,
    PracticeTest,
    TestTakenList,
    QuestionDay,
    LearnConceptList,
    LearnConcept,
    FlashcardConceptList,
    FlashcardConcept,
    FlashcardMaker,
    FlashcardEdit,
    FlashcardPractice,
    TestResults,
    FindTutor,
    TutorList,
    TutorDetails,
    SelectTutorSubject
}
