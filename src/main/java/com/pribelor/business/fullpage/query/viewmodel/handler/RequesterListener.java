/*
 * Adds a notice that a QuestionSSERequester is ready to the query result callback, so one listener
 * receives both.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler;

import com.pribelor.business.fullpage.requester.QuestionSSERequester;

import org.jetbrains.annotations.NotNull;

public interface RequesterListener extends QueryListener {
    void onRequesterReady(@NotNull QuestionSSERequester requester);
}
