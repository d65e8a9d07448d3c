/*
 * Groups an executor, settings, a repository and a clock into one object, so they are passed and
 * shared together. Each reference is final and set once in the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceComponents {
    public final Executor executor;

    public final ConversionResult settings;

    public final AmbientModeEnvironment repository;

    public final ServiceClock clock;

    public ServiceComponents(Executor executor, ConversionResult settings, AmbientModeEnvironment repository, ServiceClock clock) {
        this.executor = executor;
        this.settings = settings;
        this.repository = repository;
        this.clock = clock;
    }
}
