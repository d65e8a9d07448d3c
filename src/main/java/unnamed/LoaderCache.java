package unnamed;

/** What EntityTableAdapter.createHolder gives. */
public final class LoaderCache {
}
