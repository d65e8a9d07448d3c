/*
 * Provider that builds a new object on every get call from the values of three other providers.
 * Kind decides what is built and how each provider's value is cast. Kind 0 gives a TutorRepository
 * from a Context and two Repository values; any other kind gives a ProblemStore from a Context, a
 * String and an Integer.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

/**
 * Creates one of two services, chosen by {@code kind}.
 */
public final class ServiceFactory2 implements Provider {
  public final int kind;

  public final Provider contextProvider;

  public final Provider dependencyProvider;

  public final Provider configProvider;

  /**
   * The two ConfigProvider arguments are stored as plain Providers. What they return must match
   * the casts in get for the chosen kind, or get throws ClassCastException.
   */
  public ServiceFactory2(
      Provider contextProvider, ConfigProvider dependencyProvider,
      ConfigProvider configProvider,int kind) {
    this.kind = kind;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        final Context dependencyProvider$0 = (Context) contextProvider.get();
        final Repository dependencyProvider$1 = (Repository) this.dependencyProvider.get();
        final Repository dependencyProvider$2 = (Repository) this.configProvider.get();
        final TutorRepository service$0 = new TutorRepository(dependencyProvider$0,dependencyProvider$1,dependencyProvider$2);
        return service$0;
      }
      default :
        final Context dependencyProvider$0 = (Context) contextProvider.get();
        final String dependencyProvider$1 = (String) this.dependencyProvider.get();
        // A null from configProvider fails here when the value is unboxed to int.
        final int dependencyProvider$2 = (Integer) this.configProvider.get();
        // The constructor order differs from the provider order: the Integer from configProvider
        // goes second and the String from dependencyProvider third.
        final ProblemStore service$0 = new ProblemStore(dependencyProvider$0,dependencyProvider$2,dependencyProvider$1);
        return service$0;
    }
  }
}
