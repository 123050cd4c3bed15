/*
 * Declares logging hooks: leveled tag-and-message methods, a leveled stack-trace call, and methods
 * to write a video log line or report one with its play entity.
 */
package com.ss.android.videoshop.log;

import app.modules.video.player.entity.PlayEntity;

public interface VideoLogger$IVideoLoggerImpl {
    void alogD(String tag, String message);

    void alogE(String tag, String message);

    void alogI(String tag, String message);

    void alogStackTrace(int level, String tag, StackTraceElement[] stackTrace);

    void alogV(String tag, String message);

    void alogW(String tag, String message);

    void reportVideoLog(PlayEntity playEntity, String log);

    void writeVideoLog(String log, boolean force);
}
