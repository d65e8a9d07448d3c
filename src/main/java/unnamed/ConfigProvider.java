package unnamed;

import javax.inject.Provider;

/** A Dagger provider of a factory's dependency, as {@link ServiceFactory2} takes it. */
public interface ConfigProvider extends Provider {
}
