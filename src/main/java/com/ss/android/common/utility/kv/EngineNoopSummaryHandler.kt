/*
 * Engine summary hook that discards every preload summary it is given.
 */
package com.ss.android.common.utility.kv

/**
 * 引擎打点 no-op：汇总钩子（单例）。
 */
internal object EngineNoopSummaryHandler : Function1<KevaRepoPreloadSummary, Unit> {
    override fun invoke(p1: KevaRepoPreloadSummary) = Unit
}
