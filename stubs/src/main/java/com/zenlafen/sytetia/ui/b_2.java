// Stand-in for the SyteTia animation SDK's animation view (a native renderer no registry serves;
// b_2 is its minified name): a TextureView that draws nothing itself. While it is attached it
// listens for the screen unlock (ACTION_USER_PRESENT) through the app's ScreenUnlockReceiver, which
// forces a redraw.
package com.zenlafen.sytetia.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import app.sytetia.ScreenUnlockReceiver;

public class b_2 extends TextureView {
  private ScreenUnlockReceiver unlockReceiver;

  public b_2(Context context) {
    super(context);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (unlockReceiver == null) {
      unlockReceiver = new ScreenUnlockReceiver(this);
      ContextCompat.registerReceiver(getContext(), unlockReceiver,
          new IntentFilter(Intent.ACTION_USER_PRESENT), ContextCompat.RECEIVER_NOT_EXPORTED);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (unlockReceiver != null) {
      getContext().unregisterReceiver(unlockReceiver);
      unlockReceiver = null;
    }
    super.onDetachedFromWindow();
  }
}
