package unnamed;

/**
 * The type the screens hold the subject store under (SubjectStore is the one class of the role;
 * the screens cast to it).
 */
public interface SubjectDataSource {
}
