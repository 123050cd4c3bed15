// Stand-in for the Lynx engine's text-style measure callback (the engine's layout is not served).
package com.zenlafen.tasm.behavior.shadow;

public interface MeasureFunc {
  long measure(LayoutNode node, float width, MeasureMode widthMode, float height, MeasureMode heightMode);
}
