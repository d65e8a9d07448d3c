// The base of FrameworkTransitionImpl (the platform transitions' fragment helper): what it overrides and calls.
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Transitions pass as plain Object in every signature, so nothing here fixes their type.
 */
public abstract class TransitionImpl {

    /**
     * The three static helpers only forward to FragmentTransitionBase, giving subclasses one place
     * to reach them.
     */
    public static boolean isEmptyList(List list) {
        return FragmentTransitionBase.isNullOrEmpty(list);
    }

    public static void addTargetView(List<View> views, View view) {
        FragmentTransitionBase.addViewAndChildren(views, view);
    }

    public static void getBoundsOnScreen(Rect bounds, View view) {
        FragmentTransitionBase.getBoundsOnScreen(bounds, view);
    }

    public abstract void addTarget2(View view, Object transitionObject);

    public abstract void addTargets(Object transitionObject, ArrayList views);

    /**
     * Takes up to three transitions and returns one object; mergeTransitionsTogether has the same
     * shape, and how each one combines them is left to the subclass.
     */
    public abstract Object mergeTransitions(Object firstObject, Object secondObject, Object thirdObject);

    public abstract Object mergeTransitionsTogether(Object first, Object second, Object third);

    public abstract void addCallbackListener(Object transitionObject, View view, ArrayList views);

    /**
     * Each of the three transitions comes with its own view list, the same pairs that
     * TransitionSetListener keeps.
     */
    public abstract void addTransitionListeners(Object transitionObject, Object first, ArrayList firstViews,
            Object second, ArrayList secondViews, Object third, ArrayList thirdViews);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObject);

    public abstract Object cloneTransition(Object transitionObject);

    public abstract boolean isTransition(Object transitionObject);

    public abstract void addRunnableListener(Object transitionObject, Runnable runnable);

    public abstract void replaceTargets(Object transitionObject, View view, ArrayList views);

    public abstract Object wrapInSet(Object transitionObject);

    /**
     * Takes the old and new target lists together, so a subclass can swap one set for the other.
     */
    public abstract void setTargetsList(Object transitionObject, ArrayList oldTargets, ArrayList newTargets);

    /**
     * Two ways to set an epicenter: from a view's position or from a given rectangle.
     */
    public abstract void setEpicenterFromView(View view, Object transitionObject);

    public abstract void setEpicenterRect(Object transitionObject, Rect rect);
}
