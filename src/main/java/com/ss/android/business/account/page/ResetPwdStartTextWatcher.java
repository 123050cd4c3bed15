/*
 * Keeps the reset-password start page's reset button in step with the et_email field. After each
 * edit, a Fail pageStatus is switched to Regular, the tv_fail text is hidden, the iv_mail icon
 * goes back to the plain mail drawable, and the email field gets the standard edit-text background
 * again. The button is then enabled whenever the email field holds at least one character.
 */
package com.ss.android.business.account.page;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.business.account.utils.PageStatus;
import com.ss.android.ui_standard.textview.FlatButton;
import com.ss.android.ui_standard.widgets.EmailFixEditText;

public final class ResetPwdStartTextWatcher implements TextWatcher {
  public final ResetPwdStartActivity activity;

  public ResetPwdStartTextWatcher(ResetPwdStartActivity resetpwdstartactivity) {
    this.activity = resetpwdstartactivity;
  }

  @Override // android.text.TextWatcher
  public void beforeTextChanged(CharSequence charsequence, int i, int i2, int i3) {
  }

  @Override // android.text.TextWatcher
  public void onTextChanged(CharSequence charsequence, int i, int i2, int i3) {
  }

  @Override // android.text.TextWatcher
  public void afterTextChanged(Editable editable) {
    // This is cleared once per failure, because the next edits find Regular and skip the restore.
    if (this.activity.pageStatus == PageStatus.Fail) {
      this.activity.pageStatus = PageStatus.Regular;
      ResetPwdStartActivity resetpwdstartactivity = this.activity;
      int i5 = R.id.tv_fail;
      TextView textview = (GTextView) resetpwdstartactivity.findCachedViewById(i5);
      if (textview != null) {
        textview.setVisibility(8);
      }
      ImageView imageview = (ImageView) this.activity.findCachedViewById(R.id.iv_mail);
      if (imageview != null) {
        imageview.setImageResource(R.drawable.common_mail_icon);
      }
      EditText edittext = (EmailFixEditText) this.activity.findCachedViewById(R.id.et_email);
      // The activity itself serves as the Context for loading the background drawable.
      edittext.setBackground(androidx.core.content.ContextCompat.getDrawable(resetpwdstartactivity, R.drawable.ui_standard_edit_text_bg));
    }
    FlatButton flatbutton = (FlatButton) this.activity.findCachedViewById(R.id.btn_reset);
    EmailFixEditText emailfixedittext = (EmailFixEditText) this.activity.findCachedViewById(R.id.et_email);
    Editable email;
    // A null field or null text counts as 0, so only an empty entry disables the button. A single
    // character such as "a" enables it.
    flatbutton.setEnabled(((emailfixedittext == null || (email = emailfixedittext.getText()) == null) ? 0 : email.length()) > 0);
  }
}
