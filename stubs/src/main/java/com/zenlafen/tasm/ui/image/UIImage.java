// Stand-in for the Lynx engine's built-in image element UI (the engine is a renderer no registry
// serves): the engine's image element, which loads its source and placeholder (LynxImageUI).
package com.zenlafen.tasm.ui.image;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.image.LynxImageUI;

public class UIImage<T> extends LynxImageUI {
  public UIImage(LynxContext context) {
    super(context);
  }
}
