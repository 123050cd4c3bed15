// Stand-in for the Lynx engine's text element UI (the engine is a renderer no registry serves): a
// plain element over the engine's text view.
package com.zenlafen.tasm.behavior.ui.text;

import android.content.Context;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class UIText extends LynxUI<AndroidText> {
  public UIText(LynxContext context, Object param) {
    super(context, param);
  }

  @Override
  protected AndroidText createView(Context context) {
    return new AndroidText(context);
  }
}
