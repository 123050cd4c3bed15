/*
 * Flush callback that forces the ALog logger to write out its buffered entries synchronously
 * whenever flush() is invoked.
 */
package logging2;

import com.bytedance.pumbaa.common.impl.logger.AlogLoggerImpl;
import com.ss.android.agilelogger.ALog;

import alog.AlogInstance;

import java.util.concurrent.ConcurrentHashMap;

import flush.FlushCallback;
import logging.LogKey;

public final class LogFlusher implements FlushCallback {
    @Override
    public final void flush() {
        ConcurrentHashMap<LogKey, AlogInstance> loggers = AlogLoggerImpl.a;
        // syncFlush blocks until buffered log data is written, so callers can rely on the logs
        // being persisted once flush returns.
        ALog.syncFlush();
    }
}
