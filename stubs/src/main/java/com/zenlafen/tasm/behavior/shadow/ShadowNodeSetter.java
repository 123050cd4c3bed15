// Stand-in for the Lynx engine's contract of the generated shadow-node $$PropsSetter classes (the
// engine is not served).
package com.zenlafen.tasm.behavior.shadow;

import com.zenlafen.tasm.behavior.StylesDiffMap;

public interface ShadowNodeSetter {
  void setProperty(ShadowNode node, String name, StylesDiffMap props);
}
