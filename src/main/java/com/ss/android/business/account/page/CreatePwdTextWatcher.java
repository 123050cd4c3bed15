/*
 * Keeps the create-password page's sign-up button in step with the et_pwd field after every edit.
 * If the activity's pageStatus is Fail, the edit first switches it to Regular, hides the tv_fail
 * text and puts the password field back in its normal state. The button is then enabled only when
 * the entered length reaches the activity's minPasswordLength.
 */
package com.ss.android.business.account.page;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.business.account.utils.PageStatus;
import com.ss.android.business.account.widget.PasswordEditText;
import com.ss.android.ui_standard.textview.FlatButton;

public final class CreatePwdTextWatcher implements TextWatcher {
  public final CreatePwdActivity activity;

  public CreatePwdTextWatcher(CreatePwdActivity createpwdactivity) {
    this.activity = createpwdactivity;
  }

  @Override // android.text.TextWatcher
  public void beforeTextChanged(CharSequence charsequence, int i, int i2, int i3) {
  }

  @Override // android.text.TextWatcher
  public void onTextChanged(CharSequence charsequence, int i, int i2, int i3) {
  }

  @Override // android.text.TextWatcher
  public void afterTextChanged(Editable editable) {
    // Only the first edit after a failure does this reset, because pageStatus is Regular from then
    // on.
    if (this.activity.pageStatus == PageStatus.Fail) {
      this.activity.pageStatus = PageStatus.Regular;
      CreatePwdActivity createpwdactivity = this.activity;
      int i5 = R.id.tv_fail;
      TextView textview3 = (GTextView) createpwdactivity.findCachedViewById(i5);
      if (textview3 != null) {
        textview3.setVisibility(8);
      }
      CreatePwdActivity createpwdactivity2 = this.activity;
      int i6 = R.id.et_pwd;
      PasswordEditText passwordedittext = (PasswordEditText) createpwdactivity2.findCachedViewById(i6);
      if (passwordedittext != null) {
        passwordedittext.showNormalState();
      }
    }
    FlatButton flatbutton = (FlatButton) this.activity.findCachedViewById(R.id.btn_sign_up);
    PasswordEditText passwordedittext2 = (PasswordEditText) this.activity.findCachedViewById(R.id.et_pwd);
    Editable password;
    // A missing field or null text counts as length 0. With a minimum of 8, seven characters
    // disable the button and eight enable it.
    flatbutton.setEnabled(((passwordedittext2 == null || (password = passwordedittext2.getText()) == null) ? 0 : password.length()) >= this.activity.minPasswordLength);
  }
}
