/*
 * Routes info, error and debug logging to the share controller's event sink, which is notified
 * through onLog() without the tag or message.
 */
package app.share2;

import share.ShareController;
import share.config.EventSink;

public final class ShareLogger {
    /**
     * Single logger instance, created when its holder class is first initialized.
     */
    public static final DefaultLogger logImpl = DefaultLogger.DefaultLoggerHolder.instance;

    public abstract static class BaseLogger {
    }

    public static final class DefaultLogger extends BaseLogger {

        public static final class DefaultLoggerHolder {
            public static final DefaultLogger instance = new DefaultLogger();
        }
    }

    /**
     * Only a null message is dropped; the tag is not checked and may be null.
     */
    public static void logInfo(String str, String str2) {
        if (str2 == null) {
            return;
        }
        logImpl.getClass();
        EventSink eventSink = ShareController.InstanceHolder.INSTANCE.resourceProvider;
        if (eventSink != null) {
            eventSink.onLog();
        }
    }

    /**
     * A null message produces no sink call.
     */
    public static void logError(String str) {
        if (str != null) {
            logImpl.getClass();
            EventSink eventSink = ShareController.InstanceHolder.INSTANCE.resourceProvider;
            if (eventSink != null) {
                eventSink.onLog();
            }
        }
    }

    /**
     * Behaves like logInfo, so debug output reaches the same sink.
     */
    public static void logDebug(String str, String str2) {
        if (str2 == null) {
            return;
        }
        logImpl.getClass();
        EventSink eventSink = ShareController.InstanceHolder.INSTANCE.resourceProvider;
        if (eventSink != null) {
            eventSink.onLog();
        }
    }
}
