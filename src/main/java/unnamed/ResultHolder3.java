/*
 * A mutable holder for a count, a timestamp and a value; the constructor only null-checks its
 * source and keeps nothing from it.
 */
package unnamed;

public final class ResultHolder3 {
    public int count;
    public long timestamp;
    public Object value;

    public ResultHolder3(ResultSource resultSource) {
        resultSource.getClass();
    }
}
