package com.ss.android.common.utility.context;

import capability.Capability;

import org.jetbrains.annotations.NotNull;

/**
 * 销毁能力 事件、接口
 */
public interface DismissObservable extends Capability {

    /**
     * 关闭
     */
    void dismiss();

    /**
     * 添加关闭监听
     *
     * @param listener 监听
     */
    void addDismissListener(@NotNull DismissListener listener);

    /**
     * 移除关闭监听
     *
     * @param listener 监听
     */
    void removeDismissListener(@NotNull DismissListener listener);
}
