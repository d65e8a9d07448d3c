/*
 * Lets a type list item produce its replacement by handing itself to a TypeSubstitutor.
 */
package unnamed;

/**
 * An item of a {@link TypeList} that a {@link TypeSubstitutor} can replace.
 */
public interface TypeElement {
    TypeElement substitute(TypeSubstitutor substitutor);
}
