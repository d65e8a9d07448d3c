package unnamed;

/**
 * Network condition that can be required.
 */
public enum NetworkType {
    /**
     * Order of constants is the ordinal; reordering changes any stored ordinal.
     */
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
