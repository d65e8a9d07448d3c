/*
 * An immutable holder with no logic; both fields are set once, and the list is kept as passed
 * rather than copied.
 */
package unnamed;

import java.util.List;

/**
 * byte-buddy-agent's external attachment (VirtualMachineProvider.getOwner): the virtual machine type's
 * name and the class path to attach with from another process.
 */
public final class ExternalAttachment implements DescriptorOwner {
    public final String virtualMachineType;
    public final List classPath;

    public ExternalAttachment(String virtualMachineType, List classPath) {
        this.virtualMachineType = virtualMachineType;
        this.classPath = classPath;
    }
}
