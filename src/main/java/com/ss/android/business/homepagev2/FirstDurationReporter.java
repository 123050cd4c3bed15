/*
 * Runnable that reports the home page's first duration for a new user. When it runs, it checks
 * that the fragment's page is visible. It then takes the pending resume duration from the shared
 * new-user duration session and attaches it as "first_duration" to an enter event. That event goes
 * to the most recent page-visit tracker that the fragment holds. If any step yields nothing, no
 * event is sent: no visible page, no duration, no tracker deque, or an empty deque.
 */
package com.ss.android.business.homepagev2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsato.common.track.PageVisitTracker;
import com.ss.android.infrastructure.tracking.NewUserDurationSession;
import com.ss.android.infrastructure.tracking.NewUserFirstDurationTracker;

import java.util.Deque;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FirstDurationReporter implements Runnable {
    public final View view;
    public final HomeGridFragment fragment;

    @Override
    public final void run() {
        // When the page is hidden, consumeResumeDuration is not called, so the pending duration
        // stays in the session for a later run.
        if (this.fragment.pageVisible) {
            // A failure while reading the duration is treated as "no duration", and a null
            // duration sends no event.
            Integer durationValue;
            // A ClassCastException from the session cast is caught by the same catch as a failure
            // inside consumeResumeDuration.
            try {
                durationValue = ((NewUserDurationSession) NewUserFirstDurationTracker.session.getValue())
                        .consumeResumeDuration();
            } catch (Throwable e) {
                durationValue = null;
            }
            if (durationValue != null) {
                Deque<PageVisitTracker> pageTrackManagerList = this.fragment.getPageTrackManagerList();
                if (pageTrackManagerList != null) {
                    // peekLast returns the tail of the deque, or null when the deque is empty, so
                    // an empty deque sends nothing.
                    PageVisitTracker pageTrackManager = pageTrackManagerList.peekLast();
                    if (pageTrackManager != null) {
                        pageTrackManager.sendEnterEvent(MapsKt.mapOf(new Pair<>("first_duration", durationValue)));
                    }
                }
            }
        }
    }

    public FirstDurationReporter(ConstraintLayout layout, HomeGridFragment fragment) {
        this.view = layout;
        this.fragment = fragment;
    }
}
