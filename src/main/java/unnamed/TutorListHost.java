package unnamed;

/** A fragment that shows the tutor list. */
public interface TutorListHost {
}
