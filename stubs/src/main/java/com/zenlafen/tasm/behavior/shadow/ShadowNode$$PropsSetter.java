// Stand-in for the Lynx engine's generated setter of the props every shadow node shares (the
// engine is not served); the stand-in declares none, so unknown names end here and are ignored.
package com.zenlafen.tasm.behavior.shadow;

import com.zenlafen.tasm.behavior.StylesDiffMap;

public class ShadowNode$$PropsSetter implements ShadowNodeSetter {
  @Override
  public void setProperty(ShadowNode node, String name, StylesDiffMap props) {
  }
}
