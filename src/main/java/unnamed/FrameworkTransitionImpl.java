/*
 * Implements the TransitionImpl operations on android.transition, taking transitions as plain
 * Objects and casting them to Transition or TransitionSet. Transitions are first combined into
 * TransitionSets, then aimed at views through addTargets, replaceTargets and setTargetsList. Those
 * three walk nested sets recursively and change only leaf transitions that have no id, name or
 * type targets. Listeners, epicenters and TransitionManager.beginDelayedTransition are then
 * applied to the resulting object.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class FrameworkTransitionImpl extends TransitionImpl {
    /**
     * True when the transition targets anything by id, name or type; such transitions keep their
     * targeting and are skipped by addTargets and replaceTargetsRecursive.
     */
    public static boolean hasTargets(Transition transition) {
        return !TransitionImpl.isEmptyList(transition.getTargetIds()) || !TransitionImpl.isEmptyList(transition.getTargetNames()) || !TransitionImpl.isEmptyList(transition.getTargetTypes());
    }

    @Override
    public final void addTarget2(View view, Object transitionObject) {
        if (transitionObject != null) {
            ((Transition) transitionObject).addTarget(view);
        }
    }

    @Override
    public final void addTargets(Object transitionObject, ArrayList views) {
        int size;
        int i;
        Transition transition = (Transition) transitionObject;
        if (transition == null) {
            return;
        }

        // A set is never targeted itself: the call recurses into each child, so only leaves
        // receive the views.
        if (!(transition instanceof TransitionSet)) {
            i = 0;
            // A leaf already aimed at ids, names, types or views is left unchanged; only
            // untargeted leaves get every view in the list.
            if (FrameworkTransitionImpl.hasTargets(transition)) {
                return;
            }

            if (!TransitionImpl.isEmptyList(transition.getTargets())) {
                return;
            }

            size = views.size();
            while (i < size) {
                transition.addTarget((View) views.get(i));
                ++i;
            }

            return;
        }

        for (int index = 0, count = ((TransitionSet) transition).getTransitionCount(); index < count; ++index) {
            this.addTargets(((TransitionSet) transition).getTransitionAt(index), views);
        }
    }

    @Override
    public final Object mergeTransitions(Object firstObject, Object secondObject, Object thirdObject) {
        Transition first = (Transition) firstObject;
        Transition second = (Transition) secondObject;
        Transition third = (Transition) thirdObject;
        // First and second combine into a sequential set (ordering 1), so second plays after
        // first; if only one of them is present, it is used alone.
        if (first != null) {
            if (second != null) {
                first = new TransitionSet().addTransition(first).addTransition(second).setOrdering(1);
            }
        }
        else if (second != null) {
            first = second;
        }

        // Third joins a new set with the default together ordering, so it runs alongside the
        // first/second result. Example: A, B, C gives set(sequential(A, B), C); A, null, null
        // returns A unchanged; all null returns null.
        if (third != null) {
            TransitionSet set = new TransitionSet();
            if (first != null) {
                set.addTransition(first);
            }

            set.addTransition(third);
            return set;
        }

        return first;
    }

    @Override
    public final Object mergeTransitionsTogether(Object first, Object second, Object third) {
        // Unlike mergeTransitions, this always returns a set, possibly empty, in which every
        // non-null argument plays together.
        TransitionSet set = new TransitionSet();
        if (first != null) {
            set.addTransition((Transition) first);
        }

        if (second != null) {
            set.addTransition((Transition) second);
        }

        if (third != null) {
            set.addTransition((Transition) third);
        }

        return set;
    }

    @Override
    public final void addCallbackListener(Object transitionObject, View view, ArrayList views) {
        ((Transition) transitionObject).addListener(new TransitionViewListener(view, views));
    }

    @Override
    public final void addTransitionListeners(Object transitionObject, Object first, ArrayList firstViews, Object second, ArrayList secondViews, Object third, ArrayList thirdViews) {
        TransitionSetListener listener = new TransitionSetListener(this, first, firstViews, second, secondViews, third, thirdViews);
        ((Transition) transitionObject).addListener(listener);
    }

    @Override
    public final void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObject) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transitionObject);
    }

    @Override
    public final Object cloneTransition(Object transitionObject) {
        // Cloning yields a separate Transition instance; a null input returns null.
        Object copy = transitionObject != null ? ((Transition) transitionObject).clone() : null;
        return copy;
    }

    @Override
    public final boolean isTransition(Object transitionObject) {
        return transitionObject instanceof Transition;
    }

    @Override
    public final void addRunnableListener(Object transitionObject, Runnable runnable) {
        RunnableTransitionListener listener = new RunnableTransitionListener(runnable);
        ((Transition) transitionObject).addListener(listener);
    }

    @Override
    public final void replaceTargets(Object transitionObject, View view, ArrayList views) {
        // The argument must be a TransitionSet. Its own target list is rebuilt from views and view
        // is appended to it. View is also appended to the caller's views list, which this call
        // mutates. addTargets then spreads the full list to untargeted leaves.
        TransitionSet set = (TransitionSet) transitionObject;
        List<View> targets = set.getTargets();
        targets.clear();
        int size = views.size();
        int i;
        for (i = 0; i < size; ++i) {
            TransitionImpl.addTargetView(targets, (View) views.get(i));
        }

        targets.add(view);
        views.add(view);
        this.addTargets(set, views);
    }

    @Override
    public final Object wrapInSet(Object transitionObject) {
        // Null passes through instead of producing an empty set.
        if (transitionObject == null) {
            return null;
        }

        TransitionSet set = new TransitionSet();
        set.addTransition((Transition) transitionObject);
        return set;
    }

    @Override
    public final void setTargetsList(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
        // The set's own targets become exactly newTargets, then replaceTargetsRecursive swaps old
        // for new in each leaf; a null set is ignored.
        TransitionSet set = (TransitionSet) transitionObject;
        if (set != null) {
            set.getTargets().clear();
            set.getTargets().addAll(newTargets);
            this.replaceTargetsRecursive(set, oldTargets, newTargets);
        }
    }

    @Override
    public final void setEpicenterFromView(View view, Object transitionObject) {
        if (view != null) {
            Transition transition = (Transition) transitionObject;
            // The view's screen bounds are captured into this Rect once, at call time.
            Rect bounds = new Rect();
            TransitionImpl.getBoundsOnScreen(bounds, view);
            transition.setEpicenterCallback(new EpicenterCallback(bounds, 0));
        }
    }

    @Override
    public final void setEpicenterRect(Object transitionObject, Rect rect) {
        if (transitionObject != null) {
            ((Transition) transitionObject).setEpicenterCallback(new EpicenterCallback(rect, 1));
        }
    }

    /**
     * Walks nested sets and, in each leaf without id/name/type targets, replaces the views only
     * when its view targets hold the same views as oldTargets and the same count. Example: leaf
     * targets [a, b], old [b, a], new [c] adds c, then removes a and b, leaving [c]. A leaf
     * targeting only [a] is untouched.
     */
    public final void replaceTargetsRecursive(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
        int i = 0;
        Transition transition = (Transition) transitionObject;
        if ((transition instanceof TransitionSet)) {
            int index = 0;
            int count = ((TransitionSet) transition).getTransitionCount();
            while (index < count) {
                this.replaceTargetsRecursive(((TransitionSet) transition).getTransitionAt(index), oldTargets, newTargets);
                ++index;
            }

            return;
        }

        if (FrameworkTransitionImpl.hasTargets(transition)) {
            return;
        }

        List<View> targets = transition.getTargets();
        if (targets != null) {
            if (targets.size() != oldTargets.size()) {
                return;
            }

            if (!targets.containsAll(oldTargets)) {
                return;
            }

            // A null newTargets adds nothing, so matching leaves just lose their old views.
            int newCount = newTargets == null ? 0 : newTargets.size();
            while (i < newCount) {
                transition.addTarget((View) newTargets.get(i));
                ++i;
            }

            int j = oldTargets.size() - 1;
            while (j >= 0) {
                transition.removeTarget((View) oldTargets.get(j));
                --j;
            }

            return;
        }
    }
}
