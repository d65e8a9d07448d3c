package unnamed;

/** A screen that hands out the screen component it built (tutor and question-of-the-day screens). */
public interface PresenterHolder {
    ViewComponent getPresenter();
}
