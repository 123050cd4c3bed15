/*
 * Applies a named style property to an image UI by passing it unchanged to the LynxUI setter, so
 * no property gets image-specific handling here.
 */
package com.zenlafen.tasm.image;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.LynxUI$$PropsSetter;

public class LynxImageUI$$PropsSetter extends LynxUI$$PropsSetter {
  @Override
  public void setProperty(LynxBaseUI ui, String name, StylesDiffMap value) {
    super.setProperty(ui, name, value);
  }
}
