/*
 * Defines a session state contract with a title read and written as a non-null string and an
 * integer status; getCount adds a count that has no setter.
 */
package com.pribelor.business.ppl.query.sub.copilot.util;

import org.jetbrains.annotations.NotNull;

/**
 * 会话状态接口
 */
public interface CopilotSessionState {
    /**
     * 设置会话标题
     */
    void setSessionTitle(@NotNull String title);

    /**
     * 获取会话标题
     */
    @NotNull
    String getSessionTitle();

    /**
     * 获取会话状态
     */
    int getStatus();

    int getCount();

    /**
     * 设置会话状态
     */
    void setStatus(int status);
}
