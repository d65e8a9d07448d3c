/*
 * An immutable pair of a source name and its list of dropped events, with the list held as passed.
 */
package unnamed;

import java.util.List;

/**
 * The log events one log source dropped, as {@link LogEventEncoder} writes them.
 */
public final class LogEvent {
    public final String logSource;
    public final List logEventDropped;

    public LogEvent(String logSource, List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
