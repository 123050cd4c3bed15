package com.pribelor.business.lesson.ugc

import logging.AppLoggerHolder
import app.userconfig.snapshot.UserToolsConfigSnapshotProxy

/**
 * 消费 UGC 课程创建配额，失败时仅记录日志
 */
internal suspend fun consumeUgcLessonQuotaAsync() {
    // Any failure, cancellation included, is only logged as a warning and never reaches the
    // caller.
    runCatching {
        UserToolsConfigSnapshotProxy.instance.consumeUgcLessonQuota()
    }.onFailure { error ->
        AppLoggerHolder.w(
            "LessonUgcCreateLauncher",
            "consume ugc lesson quota failed, error=${error.message}",
        )
    }
}
