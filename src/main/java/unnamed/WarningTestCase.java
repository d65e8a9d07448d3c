/*
 * Runs as a single test case. It notifies every listener of start, runs the test body through the
 * result's protected runner, and notifies every listener of the end. Its name is built from
 * warningName and the runtime class name.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 警告类测试用例
 *
 */
@SuppressWarnings({"DanglingJavadoc", "JavadocReference"})
public abstract class WarningTestCase extends TestCase implements Test
{
    public String warningName = "warning";

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run(final TestResult result)
    {
        synchronized(result) {}

        // The listener list is cast to ArrayList, so result.listeners() must return one.
        for(final TestListener l : (ArrayList<TestListener>) result.listeners())
            l.startTest(this);

        // The adapter holds this test as its source, and throwFailure reads the failure message
        // from that source. runProtected is given both the test and the adapter.
        result.runProtected(this, new OperatorAdapter(result, this, 4));

        // End notifications follow runProtected, so they still go out after a failure that
        // runProtected records.
        for(final TestListener l : (ArrayList<TestListener>) result.listeners())
            l.endTest(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString()
    {
        // For example, a subclass a.B with the default name gives "warning(a.B)".
        return warningName + "(" + getClass().getName() + ")";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int countTestCases()
    {
        // Each instance counts as exactly one test case.
        return 1;
    }
}
