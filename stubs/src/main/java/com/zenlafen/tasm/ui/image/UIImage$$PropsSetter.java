// Stand-in for the Lynx engine's generated setter of the image element's props (the engine is not
// served): "src" goes to the element's setSource, the rest to the image's shared setter.
package com.zenlafen.tasm.ui.image;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.image.LynxImageUI$$PropsSetter;

public class UIImage$$PropsSetter extends LynxImageUI$$PropsSetter {
  @Override
  public void setProperty(LynxBaseUI ui, String name, StylesDiffMap value) {
    if ("src".equals(name)) {
      ((UIImage<?>) ui).setSource(value.getString(name));
    } else {
      super.setProperty(ui, name, value);
    }
  }
}
