// Stand-in for the Lynx engine's generated setter of the component element (the engine is not
// served); the component declares no props of its own.
package com.zenlafen.tasm.behavior.ui.view;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.LynxUI$$PropsSetter;

public class UIComponent$$PropsSetter extends LynxUI$$PropsSetter {
  @Override
  public void setProperty(LynxBaseUI ui, String name, StylesDiffMap props) {
    super.setProperty(ui, name, props);
  }
}
