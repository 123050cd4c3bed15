// Stand-in for the Lynx engine's base of a native module that script calls (the engine is a
// renderer no registry serves): the module is made for one context with the parameter it was
// registered with, and destroyed with that context.
package com.zenlafen.jsbridge;

import android.content.Context;

public class LynxModule {
  protected final Context mContext;
  protected final Object mParam;

  public LynxModule(Context context) {
    this(context, null);
  }

  public LynxModule(Context context, Object param) {
    mContext = context;
    mParam = param;
  }

  public void destroy() {
  }
}
