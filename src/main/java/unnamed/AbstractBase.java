/*
 * Adds nothing to BaseScreen, so subclasses get its behaviour unchanged.
 */
package unnamed;

public abstract class AbstractBase extends BaseScreen {}
