/*
 * A Runnable that cancels the global loading indicator and then shows the search-feedback-failed
 * toast, using a builder from the toast factory's default creator.
 */
package com.pribelor.business.reading.search;

import com.bytedance.android.ehi.ui.view.toast.GToast;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.common.utility.extension.ResourceExtKt;
import com.ss.android.ui_standard.loading.GlobalLoadingHelper;

import java.lang.ref.WeakReference;

import app.toast.ToastManager;

public final class SearchFailedToastTask implements Runnable {
    @Override
    public final void run() {
        // Loading is cancelled before the toast appears, so a failure leaves no loading state on
        // screen behind the message.
        GlobalLoadingHelper.cancelLoading();
        WeakReference<GToast> currentToast = ToastManager.currentToast;
        ToastManager.ToastPresenter.show(ToastManager.ToastBuilderFactory.create$default(null, 0, 7), ResourceExtKt.getString(R.string.searching_feedback_failed_toast));
    }
}
