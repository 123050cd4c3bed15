/*
 * Extends the action handler with a bindRequester step that hands the handler a question SSE
 * requester.
 */
package com.pribelor.business.ppl.query.viewmodel.handler;

import com.pribelor.business.ppl.requester.QuestionSSERequester;

import org.jetbrains.annotations.NotNull;

/**
 * 需要依赖 Requester 的处理器接口。
 */
public interface RequesterAwareHandler extends ActionHandler {
    void bindRequester(@NotNull QuestionSSERequester questionSSERequester);
}
