// Stand-in for the Lynx engine's view group that element UIs draw in (the engine is a renderer no
// registry serves; its class keeps the short name the callers use): a plain frame layout.
package com.zenlafen.tasm.behavior.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
  public b_2(Context context) {
    super(context);
  }
}
