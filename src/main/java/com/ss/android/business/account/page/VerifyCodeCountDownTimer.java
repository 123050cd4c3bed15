/*
 * Runs the resend countdown on the verification-code page. Each tick writes the whole seconds
 * remaining into tv_count_down. When the countdown ends, the count text is hidden, and the resend
 * icon and label get their active look and are enabled. The total length and tick interval come
 * from the constructor and go straight to CountDownTimer.
 */
package com.ss.android.business.account.page;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.common.utility.context.BaseApplication;

public final class VerifyCodeCountDownTimer extends CountDownTimer {
  public final VerifyCodeActivity activity;

  public VerifyCodeCountDownTimer(VerifyCodeActivity verifycodeactivity, long j, long j2) {
    super(j, j2);
    this.activity = verifycodeactivity;
  }

  @Override // android.os.CountDownTimer
  @SuppressLint("SetTextI18n")
  public void onTick(final long j) {
    TextView textview = (GTextView) this.activity.findCachedViewById(R.id.tv_count_down);
    if (textview != null) {
      // Integer division truncates, so 59500 ms remaining shows as "59s".
      textview.setText(j / ((long) 1000) + "s");
    }
  }

  @Override // android.os.CountDownTimer
  public void onFinish() {
    ImageView imageview = (ImageView) this.activity.findCachedViewById(R.id.iv_resend);
    if (imageview != null) {
      imageview.setImageResource(R.drawable.ui_standard_retry_active_icon);
    }
    TextView textview3 = (GTextView) this.activity.findCachedViewById(R.id.tv_count_down);
    if (textview3 != null) {
      // INVISIBLE (4) hides the text but keeps its layout space, unlike GONE.
      textview3.setVisibility(4);
    }
    TextView textview4 = (GTextView) this.activity.findCachedViewById(R.id.tv_resend);
    if (textview4 != null) {
      textview4.setTextColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.ui_standard_text_style_gray_color_press));
    }
    TextView textview5 = (GTextView) this.activity.findCachedViewById(R.id.tv_resend);
    if (textview5 != null) {
      textview5.setEnabled(true);
    }
    ImageView imageview2 = (ImageView) this.activity.findCachedViewById(R.id.iv_resend);
    if (imageview2 != null) {
      imageview2.setEnabled(true);
    }
  }
}
