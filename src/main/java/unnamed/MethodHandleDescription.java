/*
 * Describes a method handle constant by its handle kind, declaring type, name, return type and
 * parameter types, and turns it into an ASM Handle. The static initializer decides whether
 * privileged blocks are needed, then resolves four dispatchers through runPrivileged before any
 * instance exists. handleType is an int code that AnalyticsTracker.toOrdinal maps to an index into
 * JavaConstant.MethodHandle.HandleType.values(). toDescription, hashCode and toString all go
 * through that mapping, and toDescription also uses it to choose the shape of the descriptor.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.List;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.Handle;
import net.bytebuddy.utility.JavaConstant;
import net.bytebuddy.utility.JavaType;
import net.bytebuddy.utility.dispatcher.JavaDispatcher;

public final class MethodHandleDescription implements ConstantDescriptor {

    /**
     * Set once in the static block; when it is true, runPrivileged wraps each action in
     * AccessController.doPrivileged.
     */
    public static boolean securityManagerPresent;

    public final int handleType;
    public final String name;
    public final TypeDescription declaringType;
    public final List parameters;
    public final TypeDescription returnType;

    public static Object runPrivileged(PrivilegedAction supplier) {
        if (securityManagerPresent) return AccessController.doPrivileged(supplier);
        return supplier.run();
    }

    static {
        try {
            // Loading AccessController without initialising it tests whether the class exists;
            // only when it does is the net.bytebuddy.securitymanager property read, which defaults
            // to true.
            Class.forName("java.security.AccessController", false, null);
            securityManagerPresent = Boolean.parseBoolean(System.getProperty("net.bytebuddy.securitymanager", "true"));
        } catch (ClassNotFoundException e) {
            // With no AccessController class there is nothing to elevate, so actions run directly.
            securityManagerPresent = false;
        } catch (SecurityException e) {
            // If reading the property is itself denied, a security manager is active, so
            // privileged calls stay on.
            securityManagerPresent = true;
        }
        AnalyticsTracker.verify(runPrivileged(JavaDispatcher.of(InfoDispatcher.class)));
        AnalyticsTracker.verify(runPrivileged(JavaDispatcher.of(TypeDispatcher.class)));
        AnalyticsTracker.verify(runPrivileged(JavaDispatcher.of(HandlesDispatcher.class)));
        AnalyticsTracker.verify(runPrivileged(JavaDispatcher.of(LookupDispatcher.class)));
    }

    public MethodHandleDescription(int i, TypeDescription declaringType, String name, TypeDescription returnType, net.bytebuddy.description.type.TypeList parameters) {
        this.handleType = i;
        this.declaringType = declaringType;
        this.name = name;
        this.returnType = returnType;
        this.parameters = parameters;
    }

    @Override
    public final TypeDescription getKind() {
        return JavaType.METHOD_HANDLE.getTypeStub();
    }

    @Override
    public final Object toDescription() {
        // The tag passed to ASM comes from the HandleType identifier, not from the raw handleType
        // code.
        int h = JavaConstant.MethodHandle.HandleType.values()[AnalyticsTracker.toOrdinal(handleType)].getIdentifier();
        String internalName = declaringType.getInternalName();
        String str = name;
        String descriptor;
        int y = AnalyticsTracker.toOrdinal(handleType);
        // Ordinals 5 to 8 take a single-type descriptor: 5 and 7 use the first parameter's
        // descriptor, and 6 and 8 use the return type's. Every other ordinal gets a full method
        // descriptor. Ordinals 5 and 7 read parameters.get(0), so they need at least one
        // parameter.
        if (y != 5) {
            TypeDescription descriptor2 = returnType;
            if (y != 6) {
                if (y != 7) {
                    if (y != 8) {
                        // Builds a JVM method descriptor; for example, parameters int and String
                        // with a void return give (ILjava/lang/String;)V.
                        StringBuilder sb = new StringBuilder();
                        sb.append('(');
                        for (TypeDescription config : (List<TypeDescription>) parameters) {
                            sb.append(config.getDescriptor());
                        }
                        sb.append(')');
                        sb.append(descriptor2.getDescriptor());
                        descriptor = sb.toString();
                    } else {
                        descriptor = descriptor2.getDescriptor();
                    }
                } else descriptor = ((TypeDescription) parameters.get(0)).getDescriptor();
            } else descriptor = descriptor2.getDescriptor();
        } else descriptor = ((TypeDescription) parameters.get(0)).getDescriptor();
        // The last argument tells ASM whether the owning type is an interface.
        return new Handle(h, internalName, str, descriptor, declaringType.isInterface());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof MethodHandleDescription) {
            MethodHandleDescription methodHandleDescription = (MethodHandleDescription) obj;
            if (handleType != methodHandleDescription.handleType) return false;
            // Equality compares the raw handleType code, not its ordinal, together with name,
            // declaring type, parameter list and return type.
            if (name.equals(methodHandleDescription.name) && declaringType.equals(methodHandleDescription.declaringType) && parameters.equals(methodHandleDescription.parameters) && returnType.equals(methodHandleDescription.returnType)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the ordinal times 31, folds in the declaring type, name and return
        // type with HashUtils steps at multiplier 31, and then adds the parameter list's hash.
        int i = AnalyticsTracker.toOrdinal(handleType) * 31;
        int p = HashUtils.hashStep(declaringType, i, 31);
        int q = HashUtils.stringHashStep(name, p, 31);
        int p1 = HashUtils.hashStep(returnType, q, 31);
        return parameters.hashCode() + p1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = handleType;
        sb.append(JavaConstant.MethodHandle.HandleType.values()[AnalyticsTracker.toOrdinal(i)].name());
        // @interface is appended only for an interface owner whose kind is not a field access and
        // whose handleType code is not 4.
        sb.append(!declaringType.isInterface() || JavaConstant.MethodHandle.HandleType.values()[AnalyticsTracker.toOrdinal(i)].isField() || i == 4 ? "" : "@interface");
        sb.append('/');
        sb.append(declaringType.getSimpleName());
        sb.append("::");
        sb.append(name);
        sb.append('(');
        // The result has the form KIND/Owner::name(A,B)Ret, using simple names and commas only
        // between parameters.
        boolean isFirst = true;
        for (TypeDescription config : (List<TypeDescription>) parameters) {
            if (isFirst) isFirst = false;
            else sb.append(',');
            sb.append(config.getSimpleName());
        }
        sb.append(')');
        sb.append(returnType.getSimpleName());
        return sb.toString();
    }
}
