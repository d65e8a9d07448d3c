/*
 * An immutable holder whose constructor stores each argument unchanged. The three sets are kept by
 * reference, so they are shared with the caller and not copied.
 */
package unnamed;

import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/**
 * A component as {@link ComponentBuilder} builds it: its name, the interfaces it provides, what it
 * depends on, how it is instantiated, its type, the factory that makes it and the events it
 * publishes.
 */
public final class Component {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    /**
     * instantiation and type are plain ints; nothing here checks their range.
     */
    public final int instantiation;
    public final int type;
    public final ComponentFactory factory;
    public final Set publishedEvents;

    /**
     * No argument is validated; null is stored as given.
     */
    public Component(String name, Set providedInterfaces, Set dependencies, int instantiation, int type,
                     ComponentFactory factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
