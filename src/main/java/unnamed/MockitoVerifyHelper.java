/*
 * Checks that a mocked static call happened exactly once.
 */
package unnamed;

import org.mockito.MockedStatic;
import org.mockito.Mockito;

/**
 * 验证静态调用恰好发生一次。
 */
@SuppressWarnings("rawtypes")
public abstract class MockitoVerifyHelper {
  public static void verifyOnce(final MockedStatic mock, final MockedStatic.Verification method) {
    // Verification fails through Mockito when the call count is zero or more than one.
    mock.verify(method, Mockito.times(1));
  }
}
