/*
 * Holds a fixed origin and a running direction. The direction starts as the normalized (dx, dy)
 * and then sums further directions through advance and combine. If an added direction is exactly
 * opposite, the sum would cancel to zero, so the direction is instead turned a quarter turn and
 * reversed is set.
 */
package unnamed;

public final class PathPoint {
  public final float originX;

  public final float originY;

  public float unitDx = 0;

  public float unitDy = 0;

  public boolean reversed = false;

  public PathPoint(float x, float y, float dx, float dy) {
    originX = x;
    originY = y;
    double norm = Math.sqrt(dx * dx + dy * dy);
    // A zero vector leaves the direction at (0, 0). For example, (3, 4) has norm 5 and becomes
    // (0.6, 0.8).
    if (norm != 0) {
      dx = (float) (dx / norm);
      dy = (float) (dy / norm);
      unitDx = dx;
      unitDy = dy;
    }
  }

  public void advance(float nextX, float nextY) {
    float dx = nextX - originX;
    float dy = nextY - originY;
    double norm = Math.sqrt(dx * dx + dy * dy);
    if (norm != 0) {
      dx = (float) (dx / norm);
      dy = (float) (dy / norm);
    }
    if (dx == -unitDx && dy == -unitDy) {
      reversed = true;
      // Quarter turn: with current (1, 0) and next (-1, 0), the result is (-0, -1), which is not a
      // zero vector.
      unitDx = -dy;
      unitDy = dx;
    } else {
      unitDx += dx;
      unitDy += dy;
    }
  }

  public void combine(PathPoint other) {
    if (other.unitDx == -unitDx && other.unitDy == -unitDy) {
      reversed = true;
      unitDx = -other.unitDy;
      unitDy = other.unitDx;
    } else {
      unitDx += other.unitDx;
      unitDy += other.unitDy;
    }
  }

  @Override
  public String toString() {
    return "(" + originX + "," + originY + " " + unitDx + "," + unitDy + ")";
  }
}
