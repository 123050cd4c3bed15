// Stand-in for the Lynx engine's hook of nodes that measure and place their children themselves
// (the engine's layout is not served).
package com.zenlafen.tasm.behavior.shadow;

public interface CustomMeasureFunc {
  MeasureResult measure(MeasureContext context, MeasureParam param);

  void align(AlignParam param, AlignContext context);
}
