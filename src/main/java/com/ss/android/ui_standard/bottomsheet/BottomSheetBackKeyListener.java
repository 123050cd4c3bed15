/*
 * Reports the Back key as handled, so the dialog does not act on it; every other key passes
 * through.
 */
package com.ss.android.ui_standard.bottomsheet;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BottomSheetBackKeyListener implements DialogInterface.OnKeyListener {

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
