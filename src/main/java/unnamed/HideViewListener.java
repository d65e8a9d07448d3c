// SupportTransitionImpl's hide listener: when the transition ends, the view is gone and the views shown.
package unnamed;

import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.util.ArrayList;

public final class HideViewListener extends TransitionListenerAdapter {
    public final View view;
    public final ArrayList views;

    public HideViewListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Added again so this listener runs after the ones the transition added on its start.
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        view.setVisibility(View.GONE);
        for (int i = 0, count = views.size(); i < count; i++) {
            ((View) views.get(i)).setVisibility(View.VISIBLE);
        }
    }
}
