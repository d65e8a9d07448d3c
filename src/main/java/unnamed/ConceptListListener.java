package unnamed;

/**
 * Holds a kind selector and target.
 */
public final class ConceptListListener implements Listener {
    public final int kind;
    public final Object target;

    public ConceptListListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
