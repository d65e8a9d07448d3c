/*
 * Final subclass of PermissionHelper that adds no members.
 */
package unnamed;

public final class ContextHelper extends PermissionHelper {
}
