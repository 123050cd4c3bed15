/*
 * Engine error-reporting hook that ignores both message and exception.
 */
package com.ss.android.common.utility.kv

/**
 * 引擎打点 no-op：错误上报钩子（单例）。
 */
internal object EngineNoopErrorHandler : Function2<String, Exception, Unit> {
    override fun invoke(p1: String, p2: Exception) = Unit
}
