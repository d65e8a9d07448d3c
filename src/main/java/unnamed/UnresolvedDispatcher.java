/*
 * Describes an advice method that is not yet bound to a side. withInput resolves it as enter
 * advice and withOutput as exit advice; each takes the factories, the class reader, the other
 * dispatcher and a post-processor factory.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.ClassReader;

// Advice's unresolved dispatcher (Dispatcher.Unresolved, protected in ByteBuddy): an advice method not yet resolved
// as enter or exit advice.
public interface UnresolvedDispatcher {
    boolean isDisabled();

    boolean isEmpty();

    Map getHeaders();

    TypeDescription getPaintConfig();

    EnterDispatcher withInput(ArrayList factories, ClassReader classReader, UnresolvedDispatcher other,
            Advice.PostProcessor.Factory postProcessorFactory);

    ExitDispatcher withOutput(ArrayList factories, ClassReader classReader, UnresolvedDispatcher other,
            Advice.PostProcessor.Factory postProcessorFactory);
}
