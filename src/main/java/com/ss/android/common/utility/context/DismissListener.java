package com.ss.android.common.utility.context;

/**
 * 关闭监听器
 */
public interface DismissListener {

    /**
     * 关闭
     */
    void onDismiss();
}
