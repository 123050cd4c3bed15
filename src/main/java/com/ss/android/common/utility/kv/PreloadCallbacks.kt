/*
 * Groups the executor and callbacks that all workers of one preload run share.
 */
package com.ss.android.common.utility.kv

internal class PreloadCallbacks(
    val executor: java.util.concurrent.Executor,
    val loader: (String) -> Unit,
    val onFailure: (String, Exception) -> Unit,
    val onComplete: (KevaRepoPreloadSummary) -> Unit
)
