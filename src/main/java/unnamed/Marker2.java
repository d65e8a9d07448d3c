/*
 * Annotation with no members; lacking @Retention, it stays in class files only, not at runtime.
 */
package unnamed;

public @interface Marker2 {
}
