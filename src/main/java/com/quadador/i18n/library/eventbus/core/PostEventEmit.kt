/*
 * Suspends the caller for timeMillis, then emits value; a non-positive delay emits at once.
 */
package com.quadador.i18n.library.eventbus.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 延迟向内部 SharedFlow 发射事件值
 */
internal suspend fun postEventAfterDelay(flow: MutableSharedFlow<Any?>, value: Any?, timeMillis: Long) {
    delay(timeMillis)
    flow.emit(value)
}
