/*
 * A single factory method: given the instrumented type and method, an assigner, a context and a
 * listener, it returns the Session built from them.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.assign.Assigner;

/**
 * Makes the {@link Session} of an instrumented type and method (DefaultSessionFactory).
 */
public interface ViewModelFactory {
    Session createSession(TypeDescription type, MethodDescription method, Assigner assigner,
                          SessionContext context, SessionListener listener);
}
