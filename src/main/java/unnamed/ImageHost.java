package unnamed;

import androidx.fragment.app.Fragment;

/** The screen whose lifetime the subject icons of SubjectAdapter are loaded for. */
public final class ImageHost {
    public final Fragment owner;

    public ImageHost(Fragment owner) {
        this.owner = owner;
    }
}
