/*
 * Abstract base of queued calls; the type set at construction is final.
 */
package unnamed;

/**
 * A call queued on a Play Services API connection; the type says which kind of call it is.
 */
public abstract class ApiCall {
    public final int type;

    public ApiCall(int type) {
        this.type = type;
    }
}
