package unnamed;

/** The transport runtime's clock, as {@link ServiceFactory2} passes two of them (wall and monotonic). */
public interface Repository {
}
