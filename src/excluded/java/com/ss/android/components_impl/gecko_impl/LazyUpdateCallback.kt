/*
 * Adapts gecko update callbacks to a suspended coroutine that waits for a batch of packages. Every
 * success or per-package failure increments the shared updateCount. The continuation resumes with
 * true once that count equals packageNames.size, so true means all packages finished, not that all
 * succeeded. A failed server version check resumes with false at once, and the isActive checks
 * guard against resuming twice.
 */
package com.ss.android.components_impl.gecko_impl

import android.util.Pair
import com.bytedance.geckox.model.UpdatePackage
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import logging.Logger
import update.UpdateListener

class LazyUpdateCallback(
    val updateCount: Ref.IntRef,
    val packageNames: List<String>,
    val continuation: CancellableContinuation<Boolean>,
) : UpdateListener() {
    override fun onCheckServerVersionFail(
        packageVersions: Map<String?, List<Pair<String?, Long?>?>?>?,
        throwable: Throwable?,
    ) {
        Logger.appLogger.w("LazyUpdateGeckoManager", "onCheckServerVersionFail", throwable)
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    override fun onUpdateFailed(update: UpdatePackage?, throwable: Throwable?) {
        // Counting starts from whatever the caller's IntRef holds, so it must begin at zero for
        // the size comparison to line up.
        updateCount.element += 1
        Logger.appLogger.i(
            "LazyUpdateGeckoManager",
            "====onUpdateFailed $update updateSize ${updateCount.element}"
        )
        checkAllUpdatesDone()
    }

    override fun onUpdateFailedByName(accessKey: String?) {
        updateCount.element += 1
        Logger.appLogger.i(
            "LazyUpdateGeckoManager",
            "onUpdateFailed $accessKey updateSize ${updateCount.element}"
        )
        checkAllUpdatesDone()
    }

    override fun onUpdateFinish() {
        // A new Throwable is passed only so that the log captures the current stack trace.
        Logger.appLogger.w("LazyUpdateGeckoManager", "====onUpdateFinish", Throwable())
    }

    override fun onUpdateStart(update: UpdatePackage?) {
        Logger.appLogger.i("LazyUpdateGeckoManager", "===onUpdateStart ${update}")
    }

    override fun onUpdateSuccess(update: UpdatePackage?, duration: Long) {
        updateCount.element += 1
        Logger.appLogger.w(
            "LazyUpdateGeckoManager",
            "====onUpdateSuccess ${update},  updateSize ${updateCount.element}"
        )
        checkAllUpdatesDone()
    }

    private fun checkAllUpdatesDone() {
        // This is an exact equality check, so an empty package list, or a count that has already
        // passed the size, never resumes from here.
        if (updateCount.element == packageNames.size && continuation.isActive) {
            continuation.resume(true)
        }
    }
}
