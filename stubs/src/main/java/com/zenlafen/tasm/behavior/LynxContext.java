// Stand-in for the Lynx engine's per-view context (the engine is a renderer no registry serves):
// the Android context the elements build their views with, plus the engine parts they reach
// through it.
package com.zenlafen.tasm.behavior;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;

import com.zenlafen.tasm.event.EventEmitter;

public class LynxContext extends ContextWrapper {
  public final EventEmitter eventEmitter = new EventEmitter();
  public final UIBody uiBody = new UIBody();
  public final DisplayMetrics screenMetrics;

  public LynxContext(Context base) {
    this(base, base.getResources().getDisplayMetrics());
  }

  public LynxContext(Context base, DisplayMetrics screenMetrics) {
    super(base);
    this.screenMetrics = screenMetrics;
  }
}
