// Stand-in for the Lynx engine's generated setter of text shadow nodes (the engine is not served);
// the stand-in declares no text prop of its own.
package com.zenlafen.tasm.behavior.shadow.text;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.shadow.ShadowNode$$PropsSetter;

public class TextShadowNode$$PropsSetter extends ShadowNode$$PropsSetter {
  @Override
  public void setProperty(ShadowNode node, String name, StylesDiffMap props) {
    super.setProperty(node, name, props);
  }
}
