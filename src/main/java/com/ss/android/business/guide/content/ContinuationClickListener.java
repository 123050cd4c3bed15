/*
 * Resumes a suspended coroutine when a view is clicked. An active continuation gets Unit as a
 * successful result, while one that is no longer active is cancelled with no cause.
 */
package com.ss.android.business.guide.content;

import android.view.View;

import kotlin.Result;
import kotlin.Unit;

public final class ContinuationClickListener implements View.OnClickListener {
    public final kotlinx.coroutines.CancellableContinuation<Unit> continuation;

    public ContinuationClickListener(kotlinx.coroutines.CancellableContinuation<Unit> continuation) {

        this.continuation = continuation;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.continuation.isActive()) {
            kotlinx.coroutines.CancellableContinuation<Unit> target = this.continuation;
            Result.Companion companion = Result.Companion;
            // Once resumed, isActive turns false, so any later click takes the cancel branch
            // instead.
            target.resumeWith(Unit.INSTANCE);
        } else {
            this.continuation.cancel(null);
        }
    }
}
