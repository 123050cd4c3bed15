// Stand-in for the SyteTia animation SDK's sytetia-view element (the SDK is a native renderer no
// registry serves): a Lynx UI holding the SDK's animation view (b_2). The source set on it is kept
// and logged; nothing is drawn.
package com.zenlafen.sytetia;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;
import com.zenlafen.sytetia.ui.b_2;
import com.zenlafen.sytetia.util.SyteTiaLog;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class UISyteTia extends LynxUI<FrameLayout> {
  /** Priority of the prop actions queued on the player. */
  public static UISyteTiaPropsPrioritySetter.ExecutionPriority priority =
      UISyteTiaPropsPrioritySetter.ExecutionPriority.DEFAULT;

  public String src;

  public UISyteTia(LynxContext context) {
    super(context);
  }

  @Override
  protected FrameLayout createView(Context context) {
    FrameLayout view = new FrameLayout(context);
    view.addView(new b_2(context));
    return view;
  }

  public void updateSrc(String src) {
    this.src = src;
  }

  public void notifySrc(String src) {
    SyteTiaLog.i("UISyteTia", "src: " + src);
  }
}
