// The base of SupportTransitionImpl (the transition library's fragment helper): what it overrides and calls.
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransitionBase {

    /**
     * Treats null and empty the same, so callers need no separate null check.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /** The view's bounds on the screen, as it is drawn now. */
    public static void getBoundsOnScreen(Rect bounds, View view) {
        int[] location = new int[2];
        // getLocationOnScreen fills in the top-left corner, and width and height give the right
        // and bottom edges. For example, a 100 by 40 view at (10, 20) yields (10, 20, 110, 60).
        view.getLocationOnScreen(location);
        bounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** Adds the view and, breadth first, every view under it, unless the list held it before. */
    public static void addViewAndChildren(List<View> views, View view) {
        int start = views.size();
        // Only entries that were present before this call count as duplicates. Views added during
        // the walk are not checked against each other, since a view has only one parent.
        if (views.subList(0, start).contains(view)) {
            return;
        }
        views.add(view);
        // The list also serves as the queue. index walks from the first view added here while new
        // children are appended behind it, so the loop ends once no group adds more.
        for (int index = start; index < views.size(); index++) {
            View next = views.get(index);
            if (next instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) next;
                for (int child = 0, count = group.getChildCount(); child < count; child++) {
                    View childView = group.getChildAt(child);
                    // A child already listed from before is not added again, so its own children
                    // are not reached through it.
                    if (!views.subList(0, start).contains(childView)) {
                        views.add(childView);
                    }
                }
            }
        }
    }

    public abstract void addTarget(View view, Object transitionObject);

    public abstract void addTargets(Object transitionObject, ArrayList viewList);

    public abstract Object cloneTransition(Object transitionObject);

    public abstract Object mergeTransitionsInSequence(Object first, Object second, Object third);

    public abstract Object mergeTransitionsTogether(Object exit, Object shared, Object enter);

    public abstract void scheduleHideFragmentView(Object transitionObject, View fragmentView, ArrayList exitingViews);

    public abstract void scheduleRemoveTargets(Object transitionObject, Object enterTransition, ArrayList enteringViews,
            Object exitTransition, ArrayList exitingViews, Object sharedElementTransition, ArrayList sharedElementsIn);

    public abstract void setEpicenterFromView(View view, Object transitionObject);

    public abstract void setEpicenter(Object transitionObject, Rect epicenter);

    public abstract void setSharedElementTargets(Object transitionObject, View nonExistentView,
            ArrayList sharedElementTargets);

    public abstract void swapSharedElementTargets(Object transitionObject, ArrayList sharedElementTargets,
            ArrayList sharedElementReplacementTargets);

    public abstract Object wrapTransitionInSet(Object transitionObject);

    public abstract boolean canHandle(Object transitionObject);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObject);
}
