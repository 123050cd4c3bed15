// Stand-in for the Lynx engine's generated setter of text element UIs (the engine is not served);
// the stand-in text UI declares no prop of its own, so every name goes on to the shared setter.
package com.zenlafen.tasm.behavior.ui.text;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.LynxUI$$PropsSetter;

public class UIText$$PropsSetter extends LynxUI$$PropsSetter {
  @Override
  public void setProperty(LynxBaseUI ui, String name, StylesDiffMap props) {
    super.setProperty(ui, name, props);
  }
}
