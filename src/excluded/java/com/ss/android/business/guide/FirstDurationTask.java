package com.ss.android.business.guide;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.infrastructure.tracking.NewUserDurationSession;
import com.ss.android.infrastructure.tracking.NewUserFirstDurationTracker;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class FirstDurationTask implements Runnable {
    public final View view;

    public FirstDurationTask(ConstraintLayout layout) {
        this.view = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewUserFirstDurationTracker.INSTANCE.getClass();
        try {
            Result.Companion companion = Result.Companion;
            ((NewUserDurationSession) NewUserFirstDurationTracker.session$delegate.getValue()).startSessionIfNeeded();
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(error));
        }
    }
}
