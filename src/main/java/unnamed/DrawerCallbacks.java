package unnamed;

/** A screen that carries the navigation drawer (DrawerActivity). */
public interface DrawerCallbacks {
}
