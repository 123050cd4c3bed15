// Stand-in for the Lynx engine's text shadow node (the engine's text layout is not served): it
// keeps the line spacing and, lacking a text layout, measures to the size it is given.
package com.zenlafen.tasm.behavior.shadow.text;

import com.zenlafen.tasm.behavior.shadow.LayoutNode;
import com.zenlafen.tasm.behavior.shadow.MeasureFunc;
import com.zenlafen.tasm.behavior.shadow.MeasureMode;
import com.zenlafen.tasm.behavior.shadow.MeasureOutput;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class TextShadowNode extends ShadowNode implements MeasureFunc {
  public float lineSpacing;

  public TextShadowNode() {
    setMeasureFunc(this);
  }

  public void setLineSpacing(float lineSpacing) {
    this.lineSpacing = lineSpacing;
  }

  @Override
  public long measure(LayoutNode node, float width, MeasureMode widthMode, float height, MeasureMode heightMode) {
    return MeasureOutput.make(
        widthMode == MeasureMode.UNDEFINED ? 0f : width, heightMode == MeasureMode.UNDEFINED ? 0f : height);
  }
}
