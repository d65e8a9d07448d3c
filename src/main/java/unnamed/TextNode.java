/*
 * An abstract base holding only the renderer; all walking logic lives in the subclasses' accept
 * and processText.
 */
package unnamed;

/**
 * Walks the text of an SVG text element for its renderer (SvgTextElement): accept tells whether a
 * child node's text is processed, processText takes each run of text.
 */
public abstract class TextNode {
    public final SvgRenderer renderer;

    public TextNode(SvgRenderer renderer) {
        this.renderer = renderer;
    }

    public abstract boolean accept(SvgNode node);

    public abstract void processText(String text);
}
