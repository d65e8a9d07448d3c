/*
 * Combines several DescriptorMatchers into one. It returns the first result, in entry order, whose
 * isSealed is true, or NoOpProvider.INSTANCE when no entry yields one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompositeMatcher implements DescriptorMatcher {
    public final ArrayList entries;

    public CompositeMatcher(DescriptorMatcher... matchers) {
        List list = Arrays.asList(matchers);
        this.entries = new ArrayList();
        // nested composites are flattened into this one
        for (DescriptorMatcher matcher : (List<DescriptorMatcher>) list) {
            if (matcher instanceof CompositeMatcher) {
                // Each composite has already flattened its own children, so copying its entries
                // one level deep keeps composites out of this list entirely.
                this.entries.addAll(((CompositeMatcher) matcher).entries);
            } else {
                this.entries.add(matcher);
            }
        }
    }

    @Override
    public final ClassDescriptor firstValid() {
        for (DescriptorMatcher matcher : (ArrayList<DescriptorMatcher>) this.entries) {
            ClassDescriptor type = matcher.firstValid();
            if (type.isSealed()) {
                return type;
            }
        }
        return NoOpProvider.INSTANCE;
    }
}
