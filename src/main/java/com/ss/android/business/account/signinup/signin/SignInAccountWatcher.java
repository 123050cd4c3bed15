/*
 * Tracks whether the sign-in account field is empty and updates the sign-in button to match. After
 * notifying the fragment of the change, it stores accountEmpty on the fragment, and
 * SignInPasswordWatcher sets passwordEmpty there. The button is enabled only when neither flag is
 * set.
 */
package com.ss.android.business.account.signinup.signin;

import android.text.Editable;
import android.text.TextWatcher;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.textview.FlatButton;

public final class SignInAccountWatcher implements TextWatcher {
  public final SignInFragment activity;

  public SignInAccountWatcher(SignInFragment signinfragment) {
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
    // A null Editable counts as empty, the same as zero length.
    this.activity.accountEmpty = (editable != null ? editable.length() : 0) == 0;
    FlatButton flatbutton = (FlatButton) this.activity._$_findCachedViewById(R.id.btn_sign_in);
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
