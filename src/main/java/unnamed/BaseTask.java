/*
 * Abstract screen type that adds no members to BaseScreen.
 */
package unnamed;

public abstract class BaseTask extends BaseScreen {}
