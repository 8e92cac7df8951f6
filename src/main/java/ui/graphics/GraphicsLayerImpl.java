/*
 * Contract for a graphics layer backend. It covers transform, alpha, shadow, elevation and
 * compositing properties, pivot, position and outline setters, and recording, drawing and
 * discarding a display list. Only getHasDisplayList has a default, which returns true.
 * GraphicsLayer implements the contract on a RenderNode and overrides that default to ask the
 * node.
 */
package ui.graphics;

import app.nav.DrawBlock;

import draw.Platform;

import android.graphics.Matrix;
import android.graphics.Outline;

import units.Density;
import units.LayoutDirection;

/** Backend of a graphics layer. */
public interface GraphicsLayerImpl {
  /**
   * Interface constant, set from SpendAuthViewModel.instance when the interface is initialized.
   */
  SpendAuthViewModel Default = SpendAuthViewModel.instance;

  /** Whether the graphics layer is going to keep a display list. */
  default boolean getHasDisplayList() {
    // A backend that does not override this always reports a display list, even before anything
    // has been recorded.
    return true;
  }

  void clearRenderEffect();

  void drawInto(Platform canvas);

  void record(
      Density density,
      LayoutDirection layoutDirection,
      LayerScope layerScope,
      DrawBlock drawBlock);

  /**
   * In GraphicsLayer, the clip flag combines with the outline set by setOutline to choose between
   * bounds and outline clipping.
   */
  void setClip(boolean z);

  float getAlpha();

  void setAlpha(float f);

  long getAmbientShadowColor();

  void setAmbientShadowColor(long j);

  int getCompositingStrategy();

  void setCompositingStrategy(int i);

  float getElevation();

  void setElevation(float f);

  void discardDisplayList();

  float getRotationY();

  void setRotationY(float f);

  float getRotationZ();

  void setRotationZ(float f);

  float getScaleX();

  void setScaleX(float f);

  float getScaleY();

  void setScaleY(float f);

  float getRotationX();

  void setRotationX(float f);

  float getCameraDistance();

  void setCameraDistance(float f);

  float getTranslationX();

  void setTranslationX(float f);

  float getTranslationY();

  void setTranslationY(float f);

  Matrix getMatrix();

  /**
   * In GraphicsLayer, size packs width into the upper 32 bits and height into the lower 32 bits.
   */
  void setPosition(int left, int top, long size);

  long getSpotShadowColor();

  void setSpotShadowColor(long j);

  int getDefaultCompositingStrategy();

  void setPivot(long j);

  void setOutline(Outline outline, long j);
}
