/*
 * Byte Buddy Implementation singleton. prepare leaves the instrumented type unchanged, and
 * appender supplies a ConstructorRequestFactory built from the instrumented type. defaultSettings
 * holds the description of Object's declared constructor, resolved once when the constant is
 * created; getOnly throws unless exactly one constructor matches.
 */
package unnamed;

import static net.bytebuddy.matcher.ElementMatchers.isConstructor;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.scaffold.InstrumentedType;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.ByteCodeAppender;

public enum ProtoDefaults implements Implementation {
    INSTANCE;

    public final MethodDescription defaultSettings;

    @Override
    public final ByteCodeAppender appender(Implementation.Target data) {
        return new ConstructorRequestFactory(data.getInstrumentedType());
    }

    @Override
    public final InstrumentedType prepare(InstrumentedType existing) {
        return existing;
    }

    ProtoDefaults() {
        this.defaultSettings = TypeDescription.ForLoadedType.of(Object.class).getDeclaredMethods().filter(isConstructor()).getOnly();
    }
}
