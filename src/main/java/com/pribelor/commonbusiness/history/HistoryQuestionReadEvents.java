/*
 * Holds one process-wide LiveEvent stream for HistoryQuestionReadEvent values.
 */
package com.pribelor.commonbusiness.history;

import com.ss.android.common.utility.utils.LiveEvent;

import org.jetbrains.annotations.NotNull;

public final class HistoryQuestionReadEvents {

    @NotNull
    public static final LiveEvent<HistoryQuestionReadEvent> events = new LiveEvent<>();
}
