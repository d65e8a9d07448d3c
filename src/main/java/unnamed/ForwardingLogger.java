/*
 * Heads an optional chain of loggers, each holding the next as its delegate. The constructor
 * accepts only a fixed set of api values and logs a deprecation for one of them. flush passes
 * along the chain, and subclasses implement the abstract log methods.
 */
package unnamed;

public abstract class ForwardingLogger
{
    public final ForwardingLogger delegate;

    public ForwardingLogger(final int api, final ForwardingLogger delegate)
    {
        // Any api value not listed here throws IllegalArgumentException before delegate is
        // assigned.
        switch(api)
        {
            case 589824:
            case 524288:
            case 458752:
            case 393216:
            case 327680:
            case 262144:
            // The value of android.R.anim.fade_in is accepted as an api value; it is the one value
            // that also triggers the deprecation log below.
            case android.R.anim.fade_in:
                break;
            default:
                throw new IllegalArgumentException("Unsupported api " + api);
        }
        // The deprecation is logged with this half-built object, before delegate is set.
        if(api == android.R.anim.fade_in) ApiVersionCheck.logDeprecation(this);
        this.delegate = delegate;
    }

    public abstract void logMessage(String message);
    public abstract void logTagOnly(final String tag);
    public abstract void logTag(final String tag);
    public abstract void logLevelMessage(final int level, final String tag, final String message);
    public abstract void logArgs(final String format, final String... args);
    public abstract void logWithFormat(final String format, final int level, final String... args);
    public abstract void logWithFormatAndCode(final String format, final int id, final String... args);

    /**
     * The base flush does no work of its own. It only forwards to the delegate, and the chain
     * stops at the first null delegate.
     */
    public void flush()
    {
        final ForwardingLogger delegate = this.delegate;
        if(delegate != null) delegate.flush();
    }
}
