/*
 * Base contract for handlers that each take one non-null view action per call.
 */
package com.pribelor.business.ppl.query.viewmodel.handler;

import org.jetbrains.annotations.NotNull;

import app.dispatch.ViewAction;

/**
 * 处理器基础接口。
 */
public interface ActionHandler {
    void handleAction(@NotNull ViewAction viewAction);
}
