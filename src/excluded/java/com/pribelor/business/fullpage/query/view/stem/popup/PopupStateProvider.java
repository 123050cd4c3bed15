/*
 * Gives popup code a y1_2 stream of QueryResultState values that it can observe.
 */
package com.pribelor.business.fullpage.query.view.stem.popup;

import kotlinx.coroutines.flow.y1_2;

import org.jetbrains.annotations.NotNull;

import app.event3.QueryResultState;

public interface PopupStateProvider {
    @NotNull
    y1_2<QueryResultState> observeState();
}
