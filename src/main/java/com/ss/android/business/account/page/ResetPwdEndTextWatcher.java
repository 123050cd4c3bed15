/*
 * Drives the reset-password end page's sign-in button from the et_pwd field after every edit. When
 * the activity's pageStatus is Fail, the edit moves it back to Regular, hides the tv_fail text and
 * calls showNormalState on the password field. Afterwards the button is enabled only if the
 * password length is at least the activity's minPasswordLength.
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

public final class ResetPwdEndTextWatcher implements TextWatcher {
  public final ResetPwdEndActivity activity;

  public ResetPwdEndTextWatcher(ResetPwdEndActivity resetpwdendactivity) {
    this.activity = resetpwdendactivity;
  }

  @Override // android.text.TextWatcher
  public void beforeTextChanged(CharSequence charsequence, int i, int i2, int i3) {
  }

  @Override // android.text.TextWatcher
  public void onTextChanged(CharSequence charsequence, int i, int i2, int i3) {
  }

  @Override // android.text.TextWatcher
  public void afterTextChanged(Editable editable) {
    // The status becomes Regular here, so later edits skip this block until the page marks another
    // failure.
    if (this.activity.pageStatus == PageStatus.Fail) {
      this.activity.pageStatus = PageStatus.Regular;
      ResetPwdEndActivity resetpwdendactivity = this.activity;
      int i5 = R.id.tv_fail;
      TextView textview3 = (GTextView) resetpwdendactivity.findCachedViewById(i5);
      if (textview3 != null) {
        textview3.setVisibility(8);
      }
      ResetPwdEndActivity resetpwdendactivity2 = this.activity;
      int i6 = R.id.et_pwd;
      PasswordEditText passwordedittext = (PasswordEditText) resetpwdendactivity2.findCachedViewById(i6);
      if (passwordedittext != null) {
        passwordedittext.showNormalState();
      }
    }
    FlatButton flatbutton = (FlatButton) this.activity.findCachedViewById(R.id.btn_sign_in);
    PasswordEditText passwordedittext2 = (PasswordEditText) this.activity.findCachedViewById(R.id.et_pwd);
    Editable password;
    // An absent field or null text gives length 0. With a minimum of 6, five characters keep the
    // button off and six turn it on.
    flatbutton.setEnabled(((passwordedittext2 == null || (password = passwordedittext2.getText()) == null) ? 0 : password.length()) >= this.activity.minPasswordLength);
  }
}
