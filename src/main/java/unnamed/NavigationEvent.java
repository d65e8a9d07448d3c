/*
 * Carries one target name, which is a key the receiving screen resolves to a destination.
 */
package unnamed;

/**
 * Posted by the drawer: MainActivity opens the screen whose activityByTarget key is targetName
 * ("ExitApp" and "SignInAnotherUser" are handled there too).
 */
public final class NavigationEvent {
    /**
     * Set once at construction and read by the receiver.
     */
    public final String targetName;

    public NavigationEvent(String targetName) {
        this.targetName = targetName;
    }
}
