/*
 * Lets a coroutine wait for whichever of several views is clicked. The clicked view resumes the
 * continuation if it is still active, otherwise the continuation is cancelled, and then every
 * listed view loses its click listener.
 */
package com.ss.android.business.guide.content;

import android.view.View;

import java.util.Iterator;
import java.util.List;


public final class ContinuationViewClickListener implements View.OnClickListener {
    public final kotlinx.coroutines.CancellableContinuation<View> continuation;
    public final List<View> views;

    public ContinuationViewClickListener(kotlinx.coroutines.CancellableContinuation<View> continuation, List views) {

        this.continuation = continuation;
        this.views = views;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(view);
        } else {
            this.continuation.cancel(null);
        }
        // This runs in both branches, so only the first click on any listed view counts.
        Iterator<View> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setOnClickListener(null);
        }
    }
}
