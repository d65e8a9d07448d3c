package unnamed;

/**
 * The rating prompt as the screens hold it (RateUsService); building it registers it on the event bus.
 */
public interface ConceptStore {
}
