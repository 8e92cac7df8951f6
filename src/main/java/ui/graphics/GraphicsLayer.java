/*
 * Mirrors each layer property in a field and in a RenderNode: getters return the field, while
 * setters write both the field and the node. Clipping depends on two inputs, the clip flag and
 * whether an outline is set, and applyClipAndShadow recomputes both kinds of node clipping when
 * either changes. record points the shared canvas holder at the node's recording canvas, fills the
 * draw scope, runs the draw block, restores the previous canvas and ends recording. The size given
 * to the draw scope is the one last stored by setPosition, 0 before any call.
 */
package ui.graphics;

import app.camera.IntFlags;
import app.nav.DrawBlock;

import draw.CanvasState;
import draw.ColorKt;
import draw.ColorValues;
import draw.KeyMaterial;
import draw.Obstacle;
import draw.Platform;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import layout.DrawScope;

import platform.CursorUtils;

import render.DrawParams;

import units.Density;
import units.LayoutDirection;

/** Graphics layer backed by a {@link RenderNode}. */
public final class GraphicsLayer implements GraphicsLayerImpl {
  /**
   * Created on the first getMatrix call and reused after that, so each call overwrites the matrix
   * returned by the previous one.
   */
  public Matrix matrix;
  /**
   * True after setOutline receives a non-null outline, false after it receives null.
   */
  public boolean hasOutline;
  public float translationX;
  public float translationY;
  public float elevation;
  public float rotationX;
  public float rotationY;
  public float rotationZ;
  public boolean clip;
  /**
   * clipToBounds and clipToOutline cache the values last sent to the node, so the node is only
   * called when a value changes.
   */
  public boolean clipToBounds;
  public boolean clipToOutline;
  public final CanvasState canvasState;
  public final DrawParams drawParams;
  public final RenderNode renderNode;
  public long size;
  public float alpha;
  /**
   * Always 3 in this class; setCompositingStrategy tests this value.
   */
  public final int defaultCompositingStrategy;
  public float scaleX;
  public float scaleY;
  public long ambientShadowColor;
  public long spotShadowColor;
  public float cameraDistance;
  public int compositingStrategy;

  public GraphicsLayer() {
    CanvasState state = new CanvasState();
    DrawParams params = new DrawParams();
    this.canvasState = state;
    this.drawParams = params;
    // The node is created before the calls below configure it. Bounds clipping starts off, and the
    // node gets strategy 0, matching the field.
    this.renderNode = RenderNodeApi.createRenderNode();
    this.size = 0;
    RenderNodeApi.disableClip(this.renderNode);
    applyCompositingStrategy(this.renderNode, 0);
    this.alpha = 1.0f;
    this.defaultCompositingStrategy = 3;
    this.scaleX = 1.0f;
    this.scaleY = 1.0f;
    // Both shadow colors are only stored here; the node keeps its own defaults until a setter
    // runs.
    this.spotShadowColor = this.ambientShadowColor = ColorValues.DEFAULT;
    this.cameraDistance = 8.0f;
    this.compositingStrategy = 0;
  }

  /**
   * Checks flag 1 first and takes the first branch whenever it is present, whatever else is set.
   * Flag 2 is checked only if flag 1 is absent. Any other value, including 0, takes the last
   * branch.
   */
  public static void applyCompositingStrategy(RenderNode node, int compositingStrategy) {
    boolean skipRendering = IntFlags.contains(compositingStrategy, 1);
    if (skipRendering) {
      Obstacle.disableClip(node);
      Obstacle.resetPivot(node);
    } else if (IntFlags.contains(compositingStrategy, 2)) {
      Obstacle.resetRotation(node);
      RenderNodeApi.disableOverlap(node);
    } else {
      Obstacle.resetRotation(node);
      Obstacle.resetPivot(node);
    }
  }

  @Override
  public void setClip(boolean value) {
    this.clip = value;
    applyClipAndShadow();
  }

  /** Clips to bounds without an outline, or to the outline when there is one. */
  public void applyClipAndShadow() {
    // Example: clip true with no outline clips to bounds only; clip true with an outline clips to
    // the outline only; clip false turns both off.
    boolean b;
    boolean b2 = this.clip;
    if (b2 && !this.hasOutline) {
      b = true;
    } else {
      b = false;
    }
    boolean b3 = false;
    if (b2 && this.hasOutline) {
      b3 = true;
    }
    // Comparing with the cached value skips node calls when nothing changed.
    if (b != this.clipToBounds) {
      this.clipToBounds = b;
      RenderNodeApi.setClipToBounds(this.renderNode, b);
    }
    if (b3 != this.clipToOutline) {
      this.clipToOutline = b3;
      Obstacle.setClipToOutline(this.renderNode, b3);
    }
  }

  @Override
  public float getAlpha() {
    return this.alpha;
  }

  @Override
  public void setAlpha(float value) {
    this.alpha = value;
    Obstacle.setAlpha(this.renderNode, value);
  }

  @Override
  public long getAmbientShadowColor() {
    return this.ambientShadowColor;
  }

  @Override
  public void setAmbientShadowColor(long value) {
    this.ambientShadowColor = value;
    RenderNodeApi.setAmbientShadowColor(this.renderNode, ColorKt.toArgb(value));
  }

  @Override
  public int getCompositingStrategy() {
    return this.compositingStrategy;
  }

  @Override
  public void setCompositingStrategy(int value) {
    this.compositingStrategy = value;
    // The node receives strategy 1 when the value contains flag 1, or when ColorKt.matches rejects
    // the default strategy against 3. The field keeps the requested value even when the node
    // receives 1.
    if (IntFlags.contains(value, 1) || !ColorKt.matches(this.defaultCompositingStrategy, 3)) {
      applyCompositingStrategy(this.renderNode, 1);
    } else {
      applyCompositingStrategy(this.renderNode, this.compositingStrategy);
    }
  }

  @Override
  public float getElevation() {
    return this.elevation;
  }

  @Override
  public void setElevation(float value) {
    this.elevation = value;
    RenderNodeApi.setElevation(this.renderNode, value);
  }

  @Override
  public void discardDisplayList() {
    this.renderNode.discardDisplayList();
  }

  @Override
  public float getRotationY() {
    return this.rotationY;
  }

  @Override
  public void setRotationY(float value) {
    this.rotationY = value;
    RenderNodeApi.setRotationY(this.renderNode, value);
  }

  @Override
  public float getRotationZ() {
    return this.rotationZ;
  }

  @Override
  public void setRotationZ(float value) {
    this.rotationZ = value;
    RenderNodeApi.setRotationZ(this.renderNode, value);
  }

  @Override
  public float getScaleX() {
    return this.scaleX;
  }

  @Override
  public void setScaleX(float value) {
    this.scaleX = value;
    Obstacle.setScaleX(this.renderNode, value);
  }

  @Override
  public float getScaleY() {
    return this.scaleY;
  }

  @Override
  public void setScaleY(float value) {
    this.scaleY = value;
    Obstacle.setScaleY(this.renderNode, value);
  }

  @Override
  public boolean getHasDisplayList() {
    return this.renderNode.hasDisplayList();
  }

  @Override
  public float getRotationX() {
    return this.rotationX;
  }

  @Override
  public void setRotationX(float value) {
    this.rotationX = value;
    RenderNodeApi.setRotationX(this.renderNode, value);
  }

  @Override
  public float getCameraDistance() {
    return this.cameraDistance;
  }

  @Override
  public void setCameraDistance(float value) {
    this.cameraDistance = value;
    RenderNodeApi.setCameraDistance(this.renderNode, value);
  }

  @Override
  public float getTranslationX() {
    return this.translationX;
  }

  @Override
  public void setTranslationX(float value) {
    this.translationX = value;
    RenderNodeApi.setTranslationX(this.renderNode, value);
  }

  @Override
  public float getTranslationY() {
    return this.translationY;
  }

  @Override
  public void setTranslationY(float value) {
    this.translationY = value;
    RenderNodeApi.setTranslationY(this.renderNode, value);
  }

  @Override
  public int getDefaultCompositingStrategy() {
    return this.defaultCompositingStrategy;
  }

  @Override
  public void setPivot(long value) {
    // An unspecified value resets the node's pivot. Otherwise x and y are unpacked from the long
    // and set separately.
    if (CursorUtils.isUnspecified(value)) {
      RenderNodeApi.resetPivot(this.renderNode);
    } else {
      RenderNodeApi.setPivotX(this.renderNode, geometry.SpendAuthViewModel.x(value));
      RenderNodeApi.setPivotY(this.renderNode, geometry.SpendAuthViewModel.y(value));
    }
  }

  @Override
  public Matrix getMatrix() {
    // Returned matrices are shared and refilled on each call, so a caller that needs a stable
    // value must copy it.
    Matrix mutableCanvas = this.matrix;
    if (mutableCanvas == null) {
      mutableCanvas = new Matrix();
      this.matrix = mutableCanvas;
    }
    this.renderNode.getMatrix(mutableCanvas);
    return mutableCanvas;
  }

  @Override
  public void setPosition(int left, int top, long size) {
    // Width sits in the upper 32 bits of size and height in the lower 32. Example: left 10, top
    // 20, width 100, height 50 gives right 110 and bottom 70.
    RenderNodeApi.setPosition(
        this.renderNode, left, top, left + ((int) (size >> 32)), top + ((int) (size & 4294967295L)));
    this.size = util.Obstacle.toIntSize(size);
  }

  @Override
  public long getSpotShadowColor() {
    return this.spotShadowColor;
  }

  @Override
  public void setSpotShadowColor(long value) {
    this.spotShadowColor = value;
    RenderNodeApi.setSpotShadowColor(this.renderNode, ColorKt.toArgb(value));
  }

  @Override
  public void clearRenderEffect() {
    // RenderNode.setRenderEffect exists from API 31, so on older versions this call does nothing.
    if (Build.VERSION.SDK_INT >= 31) {
      Brush.INSTANCE.setRenderEffect(this.renderNode, null);
    }
  }

  @Override
  public void drawInto(Platform canvas) {
    KeyMaterial.canvasOf(canvas).drawRenderNode(this.renderNode);
  }

  @Override
  public void setOutline(Outline outline, long size) {
    Obstacle.setOutline(this.renderNode, outline);
    // The outline flag is updated before applyClipAndShadow runs, because the clipping choice
    // depends on it.
    this.hasOutline = outline != null;
    applyClipAndShadow();
  }

  @Override
  public void record(
      Density density,
      LayoutDirection layoutDirection,
      LayerScope layerScope,
      DrawBlock drawBlock) {
    DrawParams params = drawParams;
    // endRecording sits in the finally block so the node is never left in recording state if the
    // draw block throws.
    RecordingCanvas recordingCanvas = renderNode.beginRecording();
    try {
      CanvasState state = canvasState;
      draw.SpendAuthViewModel canvasHolder = state.canvasHolder;
      // The holder's current canvas is saved so it can be put back after the draw block has drawn
      // into the recording canvas.
      Canvas previousInternalCanvas = canvasHolder.canvas;
      canvasHolder.canvas = recordingCanvas;
      DrawScope drawScope = params.scope;
      drawScope.setDensity(density);
      drawScope.setLayoutDirection(layoutDirection);
      drawScope.block = layerScope;
      drawScope.setSize(this.size);
      drawScope.setCanvas(canvasHolder);
      // The block draws through params, whose scope now has this layer's density, direction, size
      // and the recording canvas.
      drawBlock.invoke(params);
      state.canvasHolder.canvas = previousInternalCanvas;
    } finally {
      this.renderNode.endRecording();
    }
  }
}
