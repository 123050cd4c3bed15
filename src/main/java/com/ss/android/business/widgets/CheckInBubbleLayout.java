/*
 * Shows a countdown given in seconds as four digit views, splitting it into minutes and seconds
 * and skipping any repeated value. Child views are found through a lazily built cache that maps
 * ids to views.
 */
package com.ss.android.business.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvenia.android.h.intelligence.R;
import logging.Logger;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInBubbleLayout extends ConstraintLayout {
    public HashMap _$_findViewCache;
    /**
     * Starts at -1, so the first update with any non-negative value always renders.
     */
    public long lastCountDown = -1;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null lookup result is stored too, but it reads back as null, so that id is searched
        // again next time.
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public final void updateCountDown(long countDown) {
        // A value equal to the previous one returns without logging or touching the views.
        if (this.lastCountDown != countDown) {
            this.lastCountDown = countDown;
            Logger.log("CheckInBubbleLayout", "updateCountDown " + countDown);
            long minuteLtLong = 60;
            // For 754 seconds, minutes is 12, so hour1 shows 1 and hour2 shows 2; seconds is 754 -
            // 720 = 34, so min1 shows 3 and min2 shows 4. From 100 minutes up, hour1 shows more
            // than one digit.
            long minutes = countDown / minuteLtLong;
            TextView textView = (TextView) _$_findCachedViewById(R.id.hour1);
            if (textView != null) {
                textView.setText(String.valueOf(minutes / 10));
            }
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.hour2);
            if (textView2 != null) {
                textView2.setText(String.valueOf(minutes % 10));
            }
            long seconds = countDown - (minutes * minuteLtLong);
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.min1);
            if (textView3 != null) {
                textView3.setText(String.valueOf(seconds / 10));
            }
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.min2);
            if (textView4 != null) {
                textView4.setText(String.valueOf(seconds % 10));
            }
        }
    }

    public CheckInBubbleLayout(Context context) {
        // Each constructor rejects a null context after the superclass call, through Intrinsics.
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public CheckInBubbleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public CheckInBubbleLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }
}
