/*
 * Wraps a SubjectNode and forwards each getter to it without caching, so an item always reflects
 * the node's current values.
 */
package unnamed;

import com.obvono.common.data.SubjectNode;

/**
 * A row of the concept list: one subject node, indented by its depth in the tree.
 */
public final class ConceptItem {
    public final SubjectNode subjectNode;

    public ConceptItem(SubjectNode subjectNode) {
        this.subjectNode = subjectNode;
    }

    public String getName() {
        return subjectNode.getName();
    }

    public int getDepth() {
        return subjectNode.getDepth();
    }

    public boolean isLeaf() {
        return subjectNode.getLeaf();
    }

    public long getQuestionCount() {
        return subjectNode.getQuestionCount();
    }

    /** True when the search string is empty or the name contains it, ignoring case. */
    public boolean matches(String search) {
        // Example: the search "alg" matches the name "Algebra" once both are lowercased in the
        // default locale. A null name matches only a null or empty search.
        return search == null || search.isEmpty()
                || (getName() != null && getName().toLowerCase().contains(search.toLowerCase()));
    }

    @Override
    public String toString() {
        // ArrayAdapter puts this text into the row's concept_name TextView.
        return getName();
    }
}
