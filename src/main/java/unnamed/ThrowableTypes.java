package unnamed;

import net.bytebuddy.description.type.TypeDescription;

// Advice's marker of an exit advice that catches nothing (NoExceptionHandler, package-private in ByteBuddy); NONE describes it.
public final class ThrowableTypes extends Throwable {
    public static final TypeDescription NONE = TypeDescription.ForLoadedType.of(ThrowableTypes.class);

    private ThrowableTypes() {
        throw new UnsupportedOperationException("This class is only a marker and cannot be instantiated");
    }
}
