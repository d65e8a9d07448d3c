/*
 * Carries only an int kind set at construction, so instances differ from one another by that
 * number alone.
 */
package unnamed;

/**
 * R8-merged class of kinds; kind 7 is Glide's media-retriever factory that VideoBitmapDecoder keeps as
 * its pool (the decoder builds its retriever itself; no member of this is called).
 */
public final class ub2 {
    public final int kind;

    public ub2(int kind) {
        this.kind = kind;
    }
}
