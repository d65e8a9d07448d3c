/*
 * Builds a description from a summary that is joined once from a set of pairs, followed by the
 * current pairs of a shared holder. joinPairs writes each pair as first/second and separates pairs
 * with single spaces, so pairs (a,b) and (c,d) give "a/b c/d".
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class PairSet {
    public final String summary;
    public final TypedHolder source;

    public static String joinPairs(Set pairs) {
        StringBuilder sb = new StringBuilder();
        Iterator i = pairs.iterator();
        while (i.hasNext()) {
            SlashPair pair = (SlashPair) i.next();
            sb.append(pair.first);
            sb.append('/');
            sb.append(pair.second);
            if (i.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        Set temp;
        TypedHolder holder = this.source;
        synchronized ((Set) holder.target) {
            temp = Collections.unmodifiableSet((Set) holder.target);
        }
        // With no current pairs, the summary is returned alone, without a trailing space.
        if (temp.isEmpty()) {
            return this.summary;
        }
        return this.summary + " " + joinPairs(holder.unmodifiableSet());
    }

    public PairSet(Set set, TypedHolder source) {
        this.summary = joinPairs(set);
        this.source = source;
    }
}
