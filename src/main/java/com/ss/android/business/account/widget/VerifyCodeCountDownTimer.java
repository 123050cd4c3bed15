/*
 * Drives the action label of a VerifyCodeEditText during a one-minute wait. Each tick shows the
 * remaining whole seconds. On finish it restores the label text and enables the action only when
 * the input's validator approves.
 */
package com.ss.android.business.account.widget;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.common.utility.extension.UiExtensions;

import kotlin.jvm.functions.Function0;

public final class VerifyCodeCountDownTimer extends CountDownTimer {

    public final VerifyCodeEditText codeInput;

    public VerifyCodeCountDownTimer(VerifyCodeEditText verifyCodeEditText) {
        // A 60000 ms total with a 1000 ms interval gives roughly sixty ticks before onFinish runs.
        super(60000L, 1000L);
        this.codeInput = verifyCodeEditText;
    }

    @Override
    public final void onFinish() {
        ((GTextView) this.codeInput.findCachedViewById(R.id.actionTextView)).setText(UiExtensions.getString(R.string.gauth_verify_bottom_profile_6));
        TextView textView = (GTextView) this.codeInput.findCachedViewById(R.id.actionTextView);
        Function0<Boolean> function0 = this.codeInput.validator;
        // When no validator is set, the action stays disabled; otherwise its boolean result
        // decides.
        textView.setEnabled(function0 != null ? function0.invoke().booleanValue() : false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onTick(long millisUntilFinished) {
        ((GTextView) this.codeInput.findCachedViewById(R.id.actionTextView)).setText((millisUntilFinished / 1000) + "s");
    }
}
