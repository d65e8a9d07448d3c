/*
 * loadRespondent takes a result id and returns nothing; ResultsDataStore reports the outcome to
 * its listeners.
 */
package unnamed;

/** What the results page reads a test result through (ResultsDataStore is the one class of the role). */
public interface ResultsDataProvider {
    void loadRespondent(long problemRespondentId);
}
