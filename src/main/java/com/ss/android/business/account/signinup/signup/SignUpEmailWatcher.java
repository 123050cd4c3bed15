/*
 * Responds to edits of the sign-up email field on the sign-up fragment. If the fragment's
 * pageStatus is Fail, the edit returns it to Regular, hides the sign-up failure text, restores the
 * mail icon and resets the email field's background using the fragment's context. It then records
 * in emailEmpty whether the edited text is empty, and enables the next button only when it is not.
 */
package com.ss.android.business.account.signinup.signup;

import android.content.Context;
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

public final class SignUpEmailWatcher implements TextWatcher {
  public final SignUpFragment activity;

  public SignUpEmailWatcher(SignUpFragment signupfragment) {
    this.activity = signupfragment;
  }

  @Override // android.text.TextWatcher
  public void beforeTextChanged(CharSequence charsequence, int i, int i2, int i3) {
  }

  @Override // android.text.TextWatcher
  public void onTextChanged(CharSequence charsequence, int i, int i2, int i3) {
  }

  @Override // android.text.TextWatcher
  public void afterTextChanged(Editable editable) {
    if (this.activity.pageStatus == PageStatus.Fail) {
      this.activity.pageStatus = PageStatus.Regular;
      TextView textview = (GTextView) this.activity._$_findCachedViewById(R.id.tv_signup_fail);
      if (textview != null) {
        textview.setVisibility(8);
      }
      ImageView imageview = (ImageView) this.activity._$_findCachedViewById(R.id.iv_mail);
      if (imageview != null) {
        imageview.setImageResource(R.drawable.common_mail_icon);
      }
      EditText edittext = (EmailFixEditText) this.activity._$_findCachedViewById(R.id.et_email);
      // requireContext throws IllegalStateException if the fragment is not attached to a context.
      Context requireContext = this.activity.requireContext();
      edittext.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext, R.drawable.ui_standard_edit_text_bg));
    }
    // This is measured from the edited Editable itself, with null treated as empty. One character
    // is enough to enable the next button.
    this.activity.emailEmpty = (editable != null ? editable.length() : 0) == 0;
    FlatButton flatbutton = (FlatButton) this.activity._$_findCachedViewById(R.id.btn_next);
    if (flatbutton != null) {
      flatbutton.setEnabled(!this.activity.emailEmpty);
    }
  }
}
