package com.ss.android.ui_standard.loading;

import com.ss.android.common.utility.extension.ExtensionUtils;

public final class LoadingDismissRunnable implements Runnable {

  @Override
  public final void run() {
    // Switches to the main thread, so run may be called from any thread.
    ExtensionUtils.runOnMainThread(GlobalLoadingHelper$dismissInternal$1.INSTANCE);
  }
}
