/*
 * Holds flow-layout settings read from XML attributes: orientation, debug drawing, default weight,
 * gravity and layout direction. The constructor pulls each value from the FlowLayout styleable and
 * routes it through the same setters callers use. Every value is therefore normalised the same
 * way, whichever path sets it.
 */
package com.fendedex.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import com.fendedex.sdk.r.R;

class LayoutConfiguration {
  private int orientation = 0;

  private boolean debugDraw = false;

  private float weightDefault = 0.0F;
  private int gravity = Gravity.TOP | Gravity.LEFT;
  private int layoutDirection = 0;

  public LayoutConfiguration(Context context, AttributeSet attrs) {
    // recycle sits in finally so the TypedArray is released even if reading an attribute throws.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
    try {
      setOrientation(a.getInteger(R.styleable.FlowLayout_android_orientation, 0));
      this.debugDraw = a.getBoolean(R.styleable.FlowLayout_debugDraw, false);
      setWeightDefault(a.getFloat(R.styleable.FlowLayout_weightDefault, 0.0F));
      setGravity(a.getInteger(R.styleable.FlowLayout_android_gravity, 0));
      setLayoutDirection(a.getInteger(R.styleable.FlowLayout_layoutDirection, 0));
    } finally {
      a.recycle();
    }
  }

  public final int getOrientation() {
    return this.orientation;
  }

  public final void setWeightDefault(float weightDefault) {
    // Negative weights clamp to 0, so -2.5 becomes 0.0.
    this.weightDefault = Math.max(0.0F, weightDefault);
  }

  /**
   * Only 0 and 1 are accepted; any other value falls back to 0, which is also the field's initial
   * value.
   */
  public final void setOrientation(int orientation) {
    if (orientation == 1 || orientation == 0)
      this.orientation = orientation;
    else
      this.orientation = 0;
  }

  public final void setDebugDraw(boolean debugDraw)
  {
    this.debugDraw = debugDraw;
  }

  // missing horizontal gravity defaults to left, missing vertical gravity to top
  public final void setGravity(int gravity) {
    // A gravity of 0 from a missing attribute has both masks empty, so it becomes 0 | 3 | 48 = 51,
    // the same as the field's initial TOP | LEFT. CENTER_HORIZONTAL (1) would become 49.
    if ((gravity & 0x7) == 0) {
      gravity |= 3;
    }
    if ((gravity & 0x70) == 0) {
      gravity |= 48;
    }
    this.gravity = gravity;
  }

  public final boolean isDebugDraw()
  {
    return this.debugDraw;
  }

  public final float getWeightDefault() {
    return this.weightDefault;
  }

  public final void setLayoutDirection(int layoutDirection) {
    if (layoutDirection == 1 || layoutDirection == 0)
      this.layoutDirection = layoutDirection;
    else
      this.layoutDirection = 0;
  }

  public final int getGravity() {
    return this.gravity;
  }

  public final int getLayoutDirection() {
    return this.layoutDirection;
  }
}
