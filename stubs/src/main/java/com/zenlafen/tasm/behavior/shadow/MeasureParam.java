// Stand-in for the Lynx engine's measure constraints of a custom-measured node (the engine's layout
// is not served).
package com.zenlafen.tasm.behavior.shadow;

public class MeasureParam {
  public float width;
  public MeasureMode widthMode = MeasureMode.UNDEFINED;
  public float height;
  public MeasureMode heightMode = MeasureMode.UNDEFINED;
}
