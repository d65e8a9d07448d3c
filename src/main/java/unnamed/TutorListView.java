package unnamed;

/** The view side of the tutor list presenter. */
public interface TutorListView {
}
