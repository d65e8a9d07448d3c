/*
 * Adds only the direction mode to NodeIterator; the start and end entries go unchanged to the
 * superclass constructor.
 */
package unnamed;

/**
 * A NodeIterator walking one way: mode 0 forward through next links, any other mode backward
 * through previous links.
 */
public class DirectionalNodeIterator extends NodeIterator {
    public final int mode;

    public DirectionalNodeIterator(LinkedEntry start, LinkedEntry end, int mode) {
        super(start, end);
        this.mode = mode;
    }
}
