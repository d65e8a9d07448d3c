/*
 * Byte Buddy preparable step that creates a RequestFactory for an implementation target.
 */
package unnamed;

import net.bytebuddy.dynamic.scaffold.InstrumentedType;
import net.bytebuddy.implementation.Implementation;

public interface SessionFactory extends
        InstrumentedType.Prepareable {
    RequestFactory create(Implementation.Target data);
}
