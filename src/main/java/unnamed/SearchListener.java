/*
 * Two calls: onSearch with the typed query, and onSearchCleared with none.
 */
package unnamed;

/** A screen part that filters by the host activity's search bar (SubjectSelectionFragment). */
public interface SearchListener {
    void onSearch(String query);

    void onSearchCleared();
}
