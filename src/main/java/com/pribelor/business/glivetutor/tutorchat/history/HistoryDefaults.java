/*
 * Data-free singleton UiEvent; its single shared INSTANCE lets it be matched by identity.
 */
package com.pribelor.business.glivetutor.tutorchat.history;

import app.dispatch.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class HistoryDefaults implements UiEvent {

    @NotNull
    public static final HistoryDefaults INSTANCE;

    static {
        INSTANCE = new HistoryDefaults();
    }
}
