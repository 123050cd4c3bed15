// Stand-in for the Lynx engine's measured size of a custom-measured node (the engine's layout is
// not served).
package com.zenlafen.tasm.behavior.shadow;

public class MeasureResult {
  public final float width;
  public final float height;

  public MeasureResult(float width, float height) {
    this.width = width;
    this.height = height;
  }
}
