/*
 * Ties a ChatInputView to the soft keyboard. When the keyboard shows, the view becomes visible
 * with bottom padding equal to the keyboard height. When the keyboard hides, the view is gone and
 * its bottom padding is reset to zero.
 */
package com.ss.android.ui_standard.input;

import android.view.View;

import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener;
import com.ss.android.common.utility.ui.PaddingUtils;

public final class ChatInputKeyboardListener implements KeyboardVisibilityListener {

  public final ChatInputView view;

  public ChatInputKeyboardListener(final ChatInputView view) {
    this.view = view;
  }

  @Override
  public final void onKeyboardShown(int keyboardHeight) {
    view.setVisibility(View.VISIBLE);
    PaddingUtils.setBottomPadding(keyboardHeight, view);
  }

  @Override
  public final void onKeyboardHidden(int keyboardHeight) {
    view.setVisibility(View.GONE);
    PaddingUtils.setBottomPadding(0, view);
  }
}
