/*
 * Callback interface that receives a Class object to visit.
 */
package unnamed;

public interface ClassVisitor {
  void visitClass(Class<?> cls);
}
