// Stand-in for the Keva key-value SDK's builder (not served): holds the context that repos open
// their SharedPreferences files with.
package com.bytedance.keva;

import android.content.Context;

public final class KevaBuilder {
  private static final KevaBuilder INSTANCE = new KevaBuilder();
  private volatile Context context;

  private KevaBuilder() {}

  public static KevaBuilder getInstance() {
    return INSTANCE;
  }

  public void setContext(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  Context getContext() {
    if (context == null) throw new IllegalStateException("KevaBuilder has no context");
    return context;
  }
}
