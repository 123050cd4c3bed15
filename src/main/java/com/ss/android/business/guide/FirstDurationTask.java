package com.ss.android.business.guide;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.infrastructure.tracking.NewUserDurationSession;
import com.ss.android.infrastructure.tracking.NewUserFirstDurationTracker;

public final class FirstDurationTask implements Runnable {
    public final View view;

    public FirstDurationTask(ConstraintLayout layout) {
        this.view = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A failure while starting the session is dropped; the guide goes on without it.
        try {
            ((NewUserDurationSession) NewUserFirstDurationTracker.session.getValue()).startSessionIfNeeded();
        } catch (Throwable error) {
        }
    }
}
