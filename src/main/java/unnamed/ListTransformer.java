/*
 * Declares a name, a count and building a TransformResult page from a list.
 */
package unnamed;

import java.util.List;

public interface ListTransformer {
    public String getName();

    public int getCount();

    public TransformResult createPage(List result);

}
