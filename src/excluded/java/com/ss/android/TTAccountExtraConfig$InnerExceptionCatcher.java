package com.ss.android;

/**
 * 捕捉账号组件内部异常
 */
public interface TTAccountExtraConfig$InnerExceptionCatcher {
    /**
     * Receives each throwable that the account component reports from inside itself.
     */
    void onException(Throwable throwable);
}
