package unnamed;

/** The tutor list screen's presenter (the screen component's tutorListPresenterProvider). */
public interface TutorListPresenter {
}
