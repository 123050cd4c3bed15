/*
 * Mirrors the account watcher for the password field. After notifying the fragment, it records
 * passwordEmpty and enables the sign-in button only if both passwordEmpty and accountEmpty are
 * false. Each watcher updates one flag and reads both, so the button reflects the latest state of
 * both fields whichever one was edited.
 */
package com.ss.android.business.account.signinup.signin;

import android.text.Editable;
import android.text.TextWatcher;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.textview.FlatButton;

public final class SignInPasswordWatcher implements TextWatcher {
  public final SignInFragment activity;

  public SignInPasswordWatcher(SignInFragment signinfragment) {
    this.activity = signinfragment;
  }

  @Override // android.text.TextWatcher
  public void beforeTextChanged(CharSequence charsequence, int i, int i2, int i3) {
  }

  @Override // android.text.TextWatcher
  public void onTextChanged(CharSequence charsequence, int i, int i2, int i3) {
  }

  @Override // android.text.TextWatcher
  public void afterTextChanged(Editable editable) {
    this.activity.onInputChanged();
    this.activity.passwordEmpty = (editable != null ? editable.length() : 0) == 0;
    FlatButton flatbutton = (FlatButton) this.activity._$_findCachedViewById(R.id.btn_sign_in);
    // Without the button view, only the flag is updated.
    if (flatbutton != null) {
      SignInFragment signinfragment = this.activity;
      boolean z = true;
      if (signinfragment.accountEmpty || signinfragment.passwordEmpty) {
        z = false;
      }
      flatbutton.setEnabled(z);
    }
  }
}
