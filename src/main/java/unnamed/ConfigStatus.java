package unnamed;

/**
 * Two-valued outcome of checking a configuration: OK or BAD_CONFIG.
 */
public enum ConfigStatus {
    OK, BAD_CONFIG;

}
