package unnamed;

public interface Resolver {
    /**
     * Shared default factory, built once when the interface is initialized.
     */
    ResolverFactory defaultFactory = new ResolverFactory(new DefaultResolverSource());

    Instruction resolve(ReflectType type, ReflectType context, Annotations annotations);
}
