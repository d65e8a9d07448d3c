/*
 * Abstract subtype of BaseScreen that declares no members of its own.
 */
package unnamed;

public abstract class ScreenBase extends BaseScreen {
}
