/*
 * Adapts AndroidX Transition objects to the untyped operations of FragmentTransitionBase, so every
 * method receives plain Objects and casts them to Transition or TransitionSet. Targets are applied
 * recursively: addTargets and replaceTargets descend into TransitionSet children and change only
 * leaf transitions that isUnsupported does not reject. The merge methods wrap transitions into new
 * TransitionSets, run either in sequence or together. The schedule methods attach listeners that
 * act on views and targets once the transition raises its events.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.List;

public class SupportTransitionImpl extends FragmentTransitionBase {

    /**
     * A true result makes addTargets and replaceTargets leave that leaf transition untouched.
     */
    public static boolean isUnsupported(Transition transition) {
        // Targets given by id, name or type can't be replaced with views.
        return !FragmentTransitionBase.isNullOrEmpty(transition.getTargetIds())
                || !FragmentTransitionBase.isNullOrEmpty(null)
                || !FragmentTransitionBase.isNullOrEmpty(null);

    }

    @Override
    public final void addTarget(View view, Object exitTransition) {
        if (exitTransition != null) {
            ((Transition) exitTransition).addTarget(view);
        }
    }

    @Override
    public final void addTargets(Object transitionObject, ArrayList viewList) {
        Transition transition = (Transition) transitionObject;
        if (transition == null) {
            return;
        }
        // Sets are walked recursively, so only leaf transitions ever receive views.
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (int i = 0, count = set.getTransitionCount(); i < count; i++) {
                addTargets(set.getTransitionAt(i), viewList);
            }
        } else if (!isUnsupported(transition) && FragmentTransitionBase.isNullOrEmpty(transition.getTargets())) {
            for (int i = 0, count = viewList.size(); i < count; i++) {
                transition.addTarget((View) viewList.get(i));
            }
        }
    }

    @Override
    public final Object cloneTransition(Object transitionObject) {
        return transitionObject != null ? ((Transition) transitionObject).clone() : null;
    }

    @Override
    public final Object mergeTransitionsInSequence(Object transitionObject, Object transitionObject1,
                          Object transitionObject2) {
        Transition staggered = (Transition) transitionObject;
        Transition shared = (Transition) transitionObject1;
        Transition overlap = (Transition) transitionObject2;
        // When both staggered and shared exist, they run one after the other, because ordering 1
        // is sequential: staggered ends before shared starts. When only shared exists, it stands
        // in for staggered.
        if (staggered != null && shared != null) {
            staggered = new TransitionSet()
                    .addTransition(staggered)
                    .addTransition(shared)
                    .setOrdering(1);
        } else if (staggered == null) {
            staggered = shared != null ? shared : null;
        }
        // overlap runs alongside the sequence. With all three present, the result is the set
        // {sequence(staggered, shared), overlap}. With overlap null, the sequence, a single
        // transition or null is returned unwrapped.
        if (overlap != null) {
            TransitionSet together = new TransitionSet();
            if (staggered != null) {
                together.addTransition(staggered);
            }
            together.addTransition(overlap);
            return together;
        } else {
            return staggered;
        }
    }

    @Override
    public final Object mergeTransitionsTogether(Object exit, Object shared, Object enter) {
        // Always returns a new set. The non-null inputs play together in exit, shared, enter
        // order, and if all three are null the set is empty.
        TransitionSet enterExitSet = new TransitionSet();
        if (exit != null) {
            enterExitSet.addTransition((Transition) exit);
        }
        if (shared != null) {
            enterExitSet.addTransition((Transition) shared);
        }
        if (enter != null) {
            enterExitSet.addTransition((Transition) enter);
        }
        return enterExitSet;
    }

    /**
     * Attaches a HideViewListener built from the view and the list. A null transitionObject throws
     * NullPointerException here.
     */
    @Override
    public final void scheduleHideFragmentView(Object transitionObject, View sharedElement, ArrayList sharedElements) {
        ((Transition) transitionObject).addListener(new HideViewListener(sharedElement, sharedElements));

    }

    @Override
    public final void scheduleRemoveTargets(Object transitionObject, Object enterTransition, ArrayList enteringViews,
                        Object exitTransition, ArrayList exitingViews, Object sharedElementTransition,
                        ArrayList sharedElementsIn) {
        // Every transition and view list is handed, along with this adapter, to one listener on
        // transitionObject.
        RemoveTargetsListener listener = new RemoveTargetsListener(this, enterTransition, enteringViews, exitTransition,
                exitingViews, sharedElementTransition, sharedElementsIn);
        ((Transition) transitionObject).addListener(listener);
    }

    @Override
    public final void setEpicenterFromView(View container, Object transitionObject) {
        // The epicenter is the container's on-screen bounds, captured once at this call. A null
        // container leaves the transition unchanged.
        if (container != null) {
            Transition transition = (Transition) transitionObject;
            final Rect bounds = new Rect();
            FragmentTransitionBase.getBoundsOnScreen(bounds, container);
            transition.setEpicenterCallback(new RectEpicenterCallback(bounds, 0));
        }
    }

    @Override
    public final void setEpicenter(Object transitionObject, Rect epicenter) {
        if (transitionObject != null) {
            ((Transition) transitionObject).setEpicenterCallback(new RectEpicenterCallback(epicenter, 1));
        }
    }

    @Override
    public final void setSharedElementTargets(Object transitionObject, View nonExistentView,
                        ArrayList sharedElementTargets) {
        // The cast requires a TransitionSet. The set's own targets list is cleared and refilled
        // with each shared element and its children, and is edited through the list that
        // getTargets returns.
        Transition transition = (TransitionSet) transitionObject;
        List<View> truncatedTargets = transition.getTargets();
        truncatedTargets.clear();
        for (int i = 0, count = sharedElementTargets.size(); i < count; i++) {
            FragmentTransitionBase.addViewAndChildren(truncatedTargets, (View) sharedElementTargets.get(i));
        }
        // nonExistentView is appended to both lists. Even with no shared elements, the set's
        // targets are therefore never empty, and addTargets then hands the same views to children
        // that have no targets yet.
        truncatedTargets.add(nonExistentView);
        sharedElementTargets.add(nonExistentView);
        addTargets(transition, sharedElementTargets);
    }

    @Override
    public final void swapSharedElementTargets(Object transitionObject, ArrayList sharedElementTargets,
                        ArrayList sharedElementReplacementTargets) {
        // A null set is skipped. Otherwise the set's own targets become the replacements, and
        // replaceTargets swaps old for new in each leaf.
        Transition transition = (TransitionSet) transitionObject;
        if (transition != null) {
            List<View> truncatedTargets = transition.getTargets();
            truncatedTargets.clear();
            truncatedTargets.addAll(sharedElementReplacementTargets);
            replaceTargets(transition, sharedElementTargets, sharedElementReplacementTargets);
        }
    }

    @Override
    public final Object wrapTransitionInSet(Object transitionObject) {
        if (transitionObject == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transitionObject);
        return transitionSet;
    }

    @Override
    public final boolean canHandle(Object transitionObject) {
        return transitionObject instanceof Transition;
    }

    @Override
    public final void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObject) {
        androidx.transition.TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transitionObject);
    }

    public final void replaceTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
        Transition transition = (Transition) transitionObject;
        // Recurses like addTargets. A leaf changes only when its targets match oldTargets in size
        // and contents. For example, targets [a, b] with old [b, a] and new [c] end as [c].
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (int i = 0, count = set.getTransitionCount(); i < count; i++) {
                replaceTargets(set.getTransitionAt(i), oldTargets, newTargets);
            }
        } else if (!isUnsupported(transition)) {
            List<View> targets = transition.getTargets();
            if (targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                // A null newTargets adds nothing, so the old targets are simply removed.
                int targetCount = newTargets == null ? 0 : newTargets.size();
                for (int i = 0; i < targetCount; i++) {
                    transition.addTarget((View) newTargets.get(i));
                }
                for (int i = oldTargets.size() - 1; i >= 0; i--) {
                    transition.removeTarget((View) oldTargets.get(i));
                }
            }

        }
    }
}
