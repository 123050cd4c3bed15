// Stand-in for the Lynx engine's plain view element UI (view, x-swiper-item; the engine is a
// renderer no registry serves): a plain element over a FrameLayout.
package com.zenlafen.tasm.behavior.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class UIView extends LynxUI<FrameLayout> {
  public UIView(LynxContext context, Object param) {
    super(context, param);
  }

  @Override
  protected FrameLayout createView(Context context) {
    return new FrameLayout(context);
  }
}
