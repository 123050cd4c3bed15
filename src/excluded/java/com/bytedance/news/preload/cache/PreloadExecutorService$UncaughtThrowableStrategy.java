/*
 * Hook for handling a Throwable; the only built-in instance, IGNORE, also exposed as DEFAULT,
 * merely reads TTPreload.debug and otherwise drops the throwable.
 */
package com.bytedance.news.preload.cache;

public interface PreloadExecutorService$UncaughtThrowableStrategy {
    PreloadExecutorService$UncaughtThrowableStrategy IGNORE = new PreloadExecutorService$UncaughtThrowableStrategy() {
        @Override
        public void handle(Throwable throwable) {
            if (throwable != null) {
                boolean debug = TTPreload.debug;
            }
        }
    };

    PreloadExecutorService$UncaughtThrowableStrategy DEFAULT = PreloadExecutorService$UncaughtThrowableStrategy.IGNORE;

    void handle(Throwable throwable);
}
