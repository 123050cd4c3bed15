package com.ss.android;

public final class TTAccountExtraConfig {
    private TTAccountExtraConfig() {
    }

    /**
     * 捕捉账号组件内部异常
     */
    public interface InnerExceptionCatcher {
        /**
         * Receives each throwable that the account component reports from inside itself.
         */
        void onException(Throwable throwable);
    }
}
