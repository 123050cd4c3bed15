/*
 * Enables the school-verification button only when both inputs are usable, checking again after
 * every edit. It first tells the activity that the input changed. It then passes the etEmail text
 * to AccountValidator.isValidEmail and checks the length of the codeEditText text. btnVerify is
 * switched on only for a valid email together with a code of the required length.
 */
package com.ss.android.business.account.page;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.business.account.utils.AccountValidator;
import com.ss.android.ui_standard.textview.FlatButton;
import com.ss.android.ui_standard.widgets.EmailFixEditText;

public final class SchoolVerifyButtonTextWatcher implements TextWatcher {
  public final SchoolVerifyActivity activity;

  public SchoolVerifyButtonTextWatcher(SchoolVerifyActivity schoolverifyactivity) {
    this.activity = schoolverifyactivity;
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
    SchoolVerifyActivity schoolverifyactivity = this.activity;
    int defaultValue = AccountValidator.defaultValue;
    EmailFixEditText emailfixedittext = (EmailFixEditText) schoolverifyactivity.findCachedViewById(R.id.etEmail);
    String email = null;
    Editable emailText;
    // A missing field or null text leaves email as null, and that null is what the validator
    // receives.
    if (emailfixedittext != null && (emailText = emailfixedittext.getText()) != null) {
      email = emailText.toString();
    }
    boolean isValidEmail = AccountValidator.isValidEmail(email);
    AppCompatEditText appcompatedittext = (AppCompatEditText) schoolverifyactivity.findCachedViewById(R.id.codeEditText);
    TextView textview = (FlatButton) schoolverifyactivity.findCachedViewById(R.id.btnVerify);
    // When the button view is absent, nothing is changed.
    if (textview != null) {
      boolean z = true;
      Editable codeText;
      // The verification code must be exactly six characters long
      if (!isValidEmail || appcompatedittext == null || (codeText = appcompatedittext.getText()) == null || codeText.length() != 6) {
        // A valid email with a five-character code lands here and disables the button. So does a
        // six-character code with an invalid email.
        z = false;
      }
      textview.setEnabled(z);
    }
  }
}
