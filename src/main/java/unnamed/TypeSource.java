/*
 * Lets a type report its declaring class, its owner, an int through getArity and a generic view of
 * itself.
 */
package unnamed;

/**
 * What every type of the reflective type model defines (ByteBuddy's type definition): its
 * declaring class and owner, its modifier bits and its generic view of itself.
 */
public interface TypeSource {
    ClassElement getDeclaringClass();

    OwnerElement getOwnerClass();

    int getArity();

    ReflectType getSelf();
}
