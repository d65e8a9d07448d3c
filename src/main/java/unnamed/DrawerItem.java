package unnamed;

/**
 * One row of the navigation drawer: id picks its action in ItemClickHandler (kind 0). The
 * no-argument form is a separator row, with no title and an id that matches no action.
 */
public final class DrawerItem {
    public static final int SEPARATOR_ID = -1;

    public final int id;
    public final String title;

    public DrawerItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public DrawerItem() {
        this(SEPARATOR_ID, null);
    }
}
