// Stand-in for the Lynx engine's generated setter of the props every element shares (the engine is
// not served). The stand-in declares no shared prop, so a name no element setter knows ends here
// and is ignored, as the engine ignores props an element does not declare.
package com.zenlafen.tasm.behavior.ui;

import com.zenlafen.tasm.behavior.StylesDiffMap;

public class LynxUI$$PropsSetter implements LynxUISetter {
  @Override
  public void setProperty(LynxBaseUI ui, String name, StylesDiffMap props) {
  }
}
