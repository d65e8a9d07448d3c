/*
 * Keeps a count and a list of elements; toString writes each element followed by a space, then the
 * count in square brackets.
 */
package unnamed;

import java.util.ArrayList;

public final class Accumulator {
    public int count = 0;
    public ArrayList items = null;

    public final void addOffset() {
        // Each call adds 1000, so two calls from zero make toString end in [2000].
        this.count += 1000;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        for (Element item : (ArrayList<Element>) this.items) {
            builder.append(item);
            builder.append(' ');
        }

        builder.append('[');
        builder.append(this.count);
        builder.append(']');
        return builder.toString();
    }
}
