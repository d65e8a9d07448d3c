/*
 * Receives an SVG path one segment at a time, in drawing order. arcTo takes the elliptical arc
 * parameters: radii, rotation, flags and end point. close ends the current subpath.
 */
package unnamed;

/**
 * Takes the segments of an SVG path in order (see {@link PathData}, which records them and replays them into
 * another consumer).
 */
public interface PathConsumer {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void quadTo(float x1, float y1, float x2, float y2);

    void arcTo(float rx, float ry, float xAxisRotation, boolean largeArc, boolean sweep, float x, float y);

    void close();
}
