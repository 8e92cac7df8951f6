/*
 * Static wrappers that each forward one call to the RenderNode passed in, plus two factories that
 * create nodes with fixed names. Several wrappers fix an argument: disableClip turns bounds
 * clipping off, disableOverlap declares that the content has no overlapping rendering, and setSize
 * places the node at the origin. GraphicsLayer routes most of its node writes through these
 * methods.
 */
package ui.graphics;

import android.graphics.RenderNode;

/** Static wrappers around {@link RenderNode} calls. */
public abstract class RenderNodeApi {

  public static void setClipToBounds(RenderNode node, boolean clip) {
    node.setClipToBounds(clip);
  }

  public static void setElevation(RenderNode node, float elevation) {
    node.setElevation(elevation);
  }

  public static void setRotationZ(RenderNode node, float degrees) {
    node.setRotationZ(degrees);
  }

  public static void setRotationX(RenderNode node, float degrees) {
    node.setRotationX(degrees);
  }

  public static void setRotationY(RenderNode node, float degrees) {
    node.setRotationY(degrees);
  }

  /**
   * Takes a packed ARGB int; GraphicsLayer converts its long color with ColorKt.toArgb before
   * calling.
   */
  public static void setSpotShadowColor(RenderNode node, int spotShadowColor) {
    node.setSpotShadowColor(spotShadowColor);
  }

  public static void setAmbientShadowColor(RenderNode node, int ambientShadowColor) {
    node.setAmbientShadowColor(ambientShadowColor);
  }

  public static void setCameraDistance(RenderNode node, float cameraDistance) {
    node.setCameraDistance(cameraDistance);
  }

  public static void setPivotX(RenderNode node, float pivotX) {
    node.setPivotX(pivotX);
  }

  public static void setPivotY(RenderNode node, float pivotY) {
    node.setPivotY(pivotY);
  }

  public static void resetPivot(RenderNode node) {
    node.resetPivot();
  }

  /**
   * RenderNode.setPosition reports whether the bounds changed; that result is dropped here.
   */
  public static void setPosition(RenderNode node, int left, int top, int right, int bottom) {
    node.setPosition(left, top, right, bottom);
  }

  /**
   * Uses setPosition with left and top fixed at 0. Example: width 100 and height 50 give bounds
   * (0, 0, 100, 50).
   */
  public static void setSize(RenderNode node, int width, int height) {
    node.setPosition(0, 0, width, height);
  }

  public static void disableClip(RenderNode node) {
    node.setClipToBounds(false);
  }

  public static void setTranslationX(RenderNode node, float translationX) {
    node.setTranslationX(translationX);
  }

  public static void setTranslationY(RenderNode node, float translationY) {
    node.setTranslationY(translationY);
  }

  public static void disableOverlap(RenderNode node) {
    // With overlapping rendering declared false, the renderer can apply alpha to each draw
    // directly instead of through an offscreen layer.
    node.setHasOverlappingRendering(false);
  }

  public static RenderNode createRenderNode() {
    // The name identifies the node in debugging output only; GraphicsLayer creates its node here.
    return new RenderNode("graphicsLayer");
  }

  public static RenderNode createEdgeEffectNode() {
    return new RenderNode("AndroidEdgeEffectOverscrollEffect");
  }
}
