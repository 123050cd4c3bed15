// Stand-in for the Lynx engine's swiper element UI (x-swiper; the engine is a renderer no registry
// serves): a plain element over a FrameLayout.
package com.zenlafen.tasm.behavior.ui.swiper;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class XSwiperUI extends LynxUI<FrameLayout> {
  public XSwiperUI(LynxContext context) {
    this(context, null);
  }

  public XSwiperUI(LynxContext context, Object param) {
    super(context, param);
  }

  @Override
  protected FrameLayout createView(Context context) {
    return new FrameLayout(context);
  }
}
