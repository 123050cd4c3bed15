/*
 * Shows one slot's ad from the cache once its preload finishes. With mode 1 it also waits until
 * the activity is resumed. onPreloadResult attaches a lifecycle observer and hooks the load
 * outcome. Both lifecycle events and load success call tryShow. The first successful show, or a
 * load failure, calls release, which clears activity so that later calls do nothing.
 */
package com.ss.commonbusiness.ads.engine

import app.core.business.ads.cache.AdCache
import app.core.business.ads.model.AdLoadResult
import app.core.business.ads.model.AdShowResult
import com.ss.commonbusiness.ads.model.IAdSlot
import logging.Logger

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class PreloadAndShowManager(
    activity: AppCompatActivity,
    private val slot: IAdSlot,
    private val adShowResult: AdShowResult,
    private val showMode: Int,
    private val cache: AdCache,
) {
    private var cacheReady = false
    /**
     * Nullable so that release can mark the work as finished; null means done.
     */
    private var activity: AppCompatActivity? = activity
    private var currentState = Lifecycle.State.RESUMED

    /**
     * On ON_DESTROY, release runs first, so the tryShow that follows returns null without showing.
     */
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            release()
        }
        currentState = source.lifecycle.currentState
        Logger.d("ad_engine", "show after preload with state $currentState")
        tryShow()
    }

    /**
     * Returns null once released and Unit otherwise, whether or not an ad was shown.
     */
    fun tryShow(): Unit? {
        val act = activity ?: return null
        // mode 1 waits until the activity is resumed
        val needShow = when (showMode) {
            1 -> cacheReady && currentState.isAtLeast(Lifecycle.State.RESUMED)
            else -> cacheReady
        }
        if (needShow) {
            // If cache.take gives no ad, the show fails with -3. In both cases release follows, so
            // at most one show happens.
            cache.take(slot)?.show(act, adShowResult) ?: adShowResult.fail(-3)
            release()
        }
        return Unit
    }

    fun onPreloadResult(result: AdLoadResult) {
        Logger.d("ad_engine", "show after preload cache ${slot.getSlotId()} : str:$showMode")
        activity?.lifecycle?.run {
            // Removing before adding keeps the observer registered only once if this method is
            // called again.
            removeObserver(lifecycleObserver)
            addObserver(lifecycleObserver)
        }
        result.onAdLoadError { _, _ ->
            cacheReady = true
            // An error that arrives after release is ignored.
            if (activity != null) {
                adShowResult.fail(-3, result.errorCode, result.errorMessage)
                release()
            }
        }
        result.onAdLoadSuccess {
            cacheReady = true
            tryShow()
        }
    }

    private fun release() {
        activity?.lifecycle?.removeObserver(lifecycleObserver)
        activity = null
        Logger.d("ad_engine", "show after preload finish")
    }
}
