/*
 * Failure outcome whose output data is always empty; equality compares that data, and toString
 * shows it.
 */
package unnamed;

public final class FailureResult extends BaseHolder {
  public final androidx.work.Data outputData;

  public FailureResult() {
    super();
    this.outputData = androidx.work.Data.EMPTY;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || FailureResult.class != o.getClass()) return false;

    FailureResult that = (FailureResult) o;
    return outputData.equals(that.outputData);
  }

  @Override public final int hashCode() {
    // Seeding with the class-name hash keeps this hash apart from the data's own hash.
    int result = FailureResult.class.getName().hashCode();
    result = 31 * result + outputData.hashCode();
    return result;
  }

  @Override public final String toString() {
    return "Failure {mOutputData=" + outputData + "}";
  }
}
