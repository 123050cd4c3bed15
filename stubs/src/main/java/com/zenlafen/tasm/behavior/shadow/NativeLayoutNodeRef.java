// Stand-in for the Lynx engine's child node that the engine's own layout sizes (the engine's
// layout is not served). Without that layout the node takes the size it is given exactly, and
// keeps where it was placed.
package com.zenlafen.tasm.behavior.shadow;

public class NativeLayoutNodeRef extends ShadowNode {
  public MeasureResult measured;
  public AlignContext aligned;

  public MeasureResult measureNativeNode(MeasureContext context, MeasureParam param) {
    float width = param.widthMode == MeasureMode.EXACTLY ? param.width : 0f;
    float height = param.heightMode == MeasureMode.EXACTLY ? param.height : 0f;
    measured = new MeasureResult(width, height);
    return measured;
  }

  public void alignNativeNode(AlignContext context) {
    aligned = context;
  }
}
