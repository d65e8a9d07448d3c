/*
 * One accessor, getSymbol, supplies the tag name as a string.
 */
package unnamed;

/**
 * Names the tag of an SVG element.
 */
public interface TagType {
    String getSymbol();
}
