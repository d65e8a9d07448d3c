package unnamed;

/**
 * The list of locales behind a LocaleListCompat; equal lists hold the same locales in the same order.
 */
public interface LocaleListInterface {
}
