package com.ss.android.ui_standard.loading;

import com.ss.android.common.utility.extension.ExtensionUtils;

import kotlin.Unit;

public final class LoadingDismissRunnable implements Runnable {

  @Override
  public final void run() {
    // Switches to the main thread, so run may be called from any thread.
    ExtensionUtils.runOnMainThread(() -> {
      // dismissInternal is internal to the module "app", so Java names it by its module suffix.
      GlobalLoadingHelper.INSTANCE.dismissInternal$app();
      return Unit.INSTANCE;
    });
  }
}
