package unnamed;

import net.bytebuddy.utility.dispatcher.JavaDispatcher;

/**
 * ByteBuddy's dispatcher of {@code java.lang.invoke.MethodHandleInfo} that MethodHandleDescription builds when it initializes; no
 * caller invokes a member of it.
 */
@JavaDispatcher.Proxied("java.lang.invoke.MethodHandleInfo")
public interface InfoDispatcher {
}
