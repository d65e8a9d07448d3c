/*
 * Empty base; both constructors are empty, so a copy carries nothing from this level.
 */
package unnamed;

/**
 * Base of state objects such as SettingsState: built empty or as a copy of another.
 */
public abstract class StateBase {
    public StateBase() {
    }

    public StateBase(StateBase other) {
    }
}
