/*
 * A named bucket of subjects; the list starts empty and is filled in place, since the field itself
 * is final.
 */
package unnamed;

import com.obvono.common.data.ProblemSubject;

import java.util.ArrayList;
import java.util.List;

/** A top-level problem subject (a header of the subject grid) with the subjects under it. */
public final class SubjectGroup {
    public final String name;
    public final List<ProblemSubject> subjects = new ArrayList<>();

    public SubjectGroup(String name) {
        this.name = name;
    }
}
