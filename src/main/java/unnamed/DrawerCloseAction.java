/*
 * Closes every open drawer of the hosting screen when run; kind is kept but does not change what
 * run does.
 */
package unnamed;

import com.obvono.learningtools.ui.activity.DrawerActivity;

/** Kind 0: closes the flashcard maker's drawer (run once the host is connected). */
public final class DrawerCloseAction implements Runnable {
    public final FlashcardMakerFragment fragment;
    public final int kind;

    public DrawerCloseAction(FlashcardMakerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // getActivity() is null before attach or after detach, and the host may not be a
        // DrawerActivity; in either case nothing happens.
        if (fragment.getActivity() instanceof DrawerActivity) {
            ((DrawerActivity) fragment.getActivity()).drawerLayout.closeDrawers();
        }
    }
}
