/*
 * Lets RateUsDialog hand its closing over to the owner.
 */
package unnamed;

/** What RateUsDialog's buttons report to (RateUsService). */
public interface RateUsCallback {
    void dismissDialog();

    long getUserId2();
}
