// Stand-in for the Lynx engine's built-in image element UI (the engine is a renderer no registry
// serves): a plain element over an ImageView.
package com.zenlafen.tasm.ui.image;

import android.content.Context;
import android.widget.ImageView;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class UIImage<T> extends LynxUI<ImageView> {
  public UIImage(LynxContext context) {
    super(context);
  }

  @Override
  protected ImageView createView(Context context) {
    return new ImageView(context);
  }
}
