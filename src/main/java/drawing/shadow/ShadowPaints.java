/*
 * Holds the objects used to draw shadows: shared gradient arrays, plus per-instance Path and Paint
 * objects and three black-based colors. The constructor sets up the fill paint and the transparent
 * paint, and builds the corner paint by copying the edge paint.
 */
package drawing.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import color.Obstacle;

/** Paints, colors and gradient stops used to draw shadows. */
public final class ShadowPaints {
  /**
   * Allocated as zeros and never written in this class, so the three edge colors stay zero until
   * code elsewhere sets them.
   */
  public static final int[] EDGE_COLORS = new int[3];
  public static final float[] EDGE_POSITIONS = {0.0f, 0.5f, 1.0f};
  public static final int[] CORNER_COLORS = new int[4];
  /**
   * The leading two 0.0 stops give four positions, one for each of the four corner colors.
   */
  public static final float[] CORNER_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};

  public final Path path = new Path();
  public final Paint transparentPaint = new Paint();
  public final Paint shadowPaint = new Paint();
  /**
   * Alpha arguments 68, 20 and 0 give the start, middle and end colors.
   */
  public final int startColor = Obstacle.withAlpha(0xFF000000, 68);
  public final int middleColor = Obstacle.withAlpha(0xFF000000, 20);
  public final int endColor = Obstacle.withAlpha(0xFF000000, 0);
  public final Paint edgePaint;
  public final Paint cornerPaint;

  public ShadowPaints() {
    this.shadowPaint.setColor(startColor);
    this.transparentPaint.setColor(0);
    // Flag 4 is Paint.DITHER_FLAG. setStyle must run before the copy below so that the corner
    // paint inherits both the dithering and the FILL style.
    this.edgePaint = new Paint(4);
    this.edgePaint.setStyle(Paint.Style.FILL);
    this.cornerPaint = new Paint(this.edgePaint);
  }
}
