/*
 * Keeps a list of observers typed as e0_2. postValue wraps this instance and the value in a
 * LiveEvent$postValue$1 task and hands that task to MainThreadUtils.post.
 */
package com.ss.android.common.utility.utils;

import java.util.ArrayList;

import com.pribelor.commonbusiness.history.HistoryQuestionReadEvent;

import org.jetbrains.annotations.NotNull;

public final class LiveEvent<T> {
    public static final class LiveEventMarker {
    }

    @NotNull
    public final ArrayList<androidx.lifecycle.e0_2<T>> observers = new ArrayList<>();

    public final void postValue(HistoryQuestionReadEvent value) {
        LiveEvent$postValue$1 mainThreadTask = new LiveEvent$postValue$1((LiveEvent<Object>) this, value);
        MainThreadUtils.post(mainThreadTask);
    }
}
