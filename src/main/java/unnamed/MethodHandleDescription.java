package unnamed;

import java.security.AccessController;
import java.util.List;

public final class MethodHandleDescription implements ConstantDescriptor {

    public static boolean securityManagerPresent;

    public final int handleType;
    public final String name;
    public final Config declaringType;
    public final List parameters;
    public final Config returnType;

    /**
     * Goes through doPrivileged only when the flag is set. Otherwise the supplier runs directly.
     */
    public static Object runPrivileged(ActionSupplier supplier) {
        if (securityManagerPresent) return AccessController.doPrivileged(supplier);
        return supplier.run();
    }

    static {
        // The flag is false when AccessController is absent. The class is probed through the
        // bootstrap loader and is not initialised. The system property can turn the flag off, and
        // a SecurityException during the probe forces it on.
        try {
            Class.forName("java.security.AccessController", false, null);
            securityManagerPresent = Boolean.parseBoolean(System.getProperty("net.bytebuddy.securitymanager", "true"));
        } catch (ClassNotFoundException e) {
            securityManagerPresent = false;
        } catch (SecurityException e) {
            securityManagerPresent = true;
        }
        // These calls must come after the flag is set, because runPrivileged reads it.
        AnalyticsTracker.retain(runPrivileged(ActionSupplier.forType(InfoDispatcher.class)));
        AnalyticsTracker.retain(runPrivileged(ActionSupplier.forType(TypeDispatcher.class)));
        AnalyticsTracker.retain(runPrivileged(ActionSupplier.forType(HandlesDispatcher.class)));
        AnalyticsTracker.retain(runPrivileged(ActionSupplier.forType(LookupDispatcher.class)));
    }

    public MethodHandleDescription(int i, BuildFlags2 declaringType, String name, Config returnType, TypeList parameters) {
        this.handleType = i;
        this.declaringType = declaringType;
        this.name = name;
        this.returnType = returnType;
        this.parameters = parameters;
    }

    @Override
    public final ConstantTag getKind() {
        return ConstantKind.METHOD_HANDLE.tag;
    }

    /**
     * The descriptor depends on the handle kind's ordinal. 5 and 7 use the first parameter, which
     * requires a non-empty list. 6 and 8 use the return type. All others build "(params)return",
     * for example int and String returning void give "(ILjava/lang/String;)V".
     */
    @Override
    public final Object toDescription() {
        int h = HashUtils.tagOf(handleType);
        String internalName = ((BuildFlags2) declaringType).getInternalName();
        String str = name;
        String descriptor;
        int y = AnalyticsTracker.ordinal(handleType);
        if (y != 5) {
            Descriptor2 descriptor2 = returnType;
            if (y != 6) {
                if (y != 7) {
                    if (y != 8) {
                        StringBuilder sb = new StringBuilder();
                        sb.append('(');
                        for (Config config : (List<Config>) parameters) {
                            sb.append(config.getDescriptor());
                        }
                        sb.append(')');
                        sb.append(descriptor2.getDescriptor());
                        descriptor = sb.toString();
                    } else {
                        descriptor = descriptor2.getDescriptor();
                    }
                } else descriptor = ((Config) parameters.get(0)).getDescriptor();
            } else descriptor = descriptor2.getDescriptor();
        } else descriptor = ((Config) parameters.get(0)).getDescriptor();
        return new MethodDescription(h, internalName, str, descriptor, ((ReturnCheck) declaringType).isInterface());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof MethodHandleDescription) {
            MethodHandleDescription methodHandleDescription = (MethodHandleDescription) obj;
            if (handleType != methodHandleDescription.handleType) return false;
            if (name.equals(methodHandleDescription.name) && declaringType.equals(methodHandleDescription.declaringType) && parameters.equals(methodHandleDescription.parameters) && returnType.equals(methodHandleDescription.returnType)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * This combines the same fields that equals compares, so equal instances hash equally.
     */
    @Override
    public final int hashCode() {
        int i = AnalyticsTracker.ordinal(handleType) * 31;
        int p = HashUtils.hashStep(declaringType, i, 31);
        int q = HashUtils.stringHashStep(name, p, 31);
        int p1 = HashUtils.hashStep(returnType, q, 31);
        return parameters.hashCode() + p1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = handleType;
        sb.append(HashUtils.nameOf(i));
        // "@interface" is appended only for interface owners when the kind is neither a field kind
        // nor 4.
        sb.append(!((ReturnCheck) declaringType).isInterface() || HashUtils.isFieldKind(i) || i == 4 ? "" : "@interface");
        sb.append('/');
        sb.append(declaringType.getDisplayName());
        sb.append("::");
        sb.append(name);
        sb.append('(');
        boolean isFirst = true;
        for (Config config : (List<Config>) parameters) {
            if (isFirst) isFirst = false;
            else sb.append(',');
            sb.append(config.getDisplayName());
        }
        sb.append(')');
        sb.append(returnType.getDisplayName());
        return sb.toString();
    }
}
