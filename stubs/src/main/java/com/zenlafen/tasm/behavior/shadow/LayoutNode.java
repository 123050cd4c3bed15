// Stand-in for the Lynx engine's layout node (the engine's layout is not served): a node whose
// size the layout asks of its measure callback.
package com.zenlafen.tasm.behavior.shadow;

public class LayoutNode {
  private MeasureFunc measureFunc;

  public void setMeasureFunc(MeasureFunc measureFunc) {
    this.measureFunc = measureFunc;
  }

  /** What the layout calls; a node without a measure callback takes no space. */
  public long measure(float width, MeasureMode widthMode, float height, MeasureMode heightMode) {
    if (measureFunc == null) {
      return MeasureOutput.make(0f, 0f);
    }
    return measureFunc.measure(this, width, widthMode, height, heightMode);
  }
}
