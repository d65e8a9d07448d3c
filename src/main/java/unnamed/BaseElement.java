package unnamed;

/**
 * The base of ItemListHolder, the list of items posted on the event bus (the tutors found).
 */
public abstract class BaseElement {
}
