/*
 * Carries one screen and an int kind into the object graph so its per-screen providers can reach
 * that screen.
 */
package unnamed;

/**
 * The object-graph module of one screen: it holds the screen (kind 29) for the per-screen
 * providers of ViewComponent.
 */
public final class ActivityModule {
    public final int kind;
    public final Object activity;

    public ActivityModule(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
