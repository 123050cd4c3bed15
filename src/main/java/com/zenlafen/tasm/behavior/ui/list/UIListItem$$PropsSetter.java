/*
 * A property setter for UIListItem that handles no property names of its own; every call goes
 * straight to the UIComponent setter it extends.
 */
package com.zenlafen.tasm.behavior.ui.list;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.view.UIComponent$$PropsSetter;

public class UIListItem$$PropsSetter extends UIComponent$$PropsSetter {
  @Override
  public final void setProperty(
      LynxBaseUI uiImpl, String methodName, StylesDiffMap value) {
    super.setProperty(uiImpl, methodName, value);
  }
}
