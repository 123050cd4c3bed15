/*
 * Routes ad requests to a per-provider engine chosen by the slot's provider code, 1 for Pangle and
 * 2 for AdMob. init runs on the main thread. It splits the slots by provider, starts each engine
 * named in config.provider and registers it in engines. Later calls look up engines by
 * slot.getAdProvider() and fall back to a failed result when no engine is registered. initStatus
 * is shared by init, initCallback and registerInitListener: listeners queued before a result are
 * told once and then cleared, and later ones are answered at once.
 */
package com.ss.commonbusiness.ads.engine

import app.core.business.ads.cache.AdCache
import app.core.business.ads.model.AdLoadResult
import app.core.business.ads.model.AdShowResult
import app.core.business.ads.report.AdSlotReporter
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.commonbusiness.ads.model.IAdPreloadResult
import com.ss.commonbusiness.ads.model.IAdSlot
import logging.Logger

import android.content.Context
import android.util.SparseArray

import androidx.appcompat.app.AppCompatActivity

import com.ss.commonbusiness.ads.admob.AdMobEngine
import com.ss.commonbusiness.ads.pangle.PangleEngine

import kotlin.LazyThreadSafetyMode

object AdEngine {

    // 0: not started, 2: initializing, 1: success, -1: failed
    private var initStatus = 0

    private val pangleEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PangleEngine()
    }
    private val admobEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AdMobEngine()
    }

    /**
     * Keyed by provider code and filled only inside init. Before init, or for a provider that was
     * not started, every lookup misses and callers get the failure fallback.
     */
    val engines = SparseArray<IEngine>()

    private val initListeners = mutableListOf<InitListener>()

    /**
     * Handed to every started engine, and also called directly when nothing starts. Each pending
     * listener is notified and the list is cleared, so a queued listener hears at most one result
     * from a single call.
     */
    val initCallback: (Boolean) -> Unit = {
        initStatus = if (it) 1 else -1
        initListeners.forEach { listener ->
            listener.onInitResult(it)
        }
        initListeners.clear()
    }

    fun init(context: Context, ads: List<IAdSlot>, config: Config) {
        MainThreadHandler.runOnMainThread {
            Logger.d("ad_engine", "begin init: $initStatus")
            // Any status other than 0 means init already ran or is running, so repeated calls are
            // ignored.
            if (initStatus != 0) {
                return@runOnMainThread
            }
            val pangleSlots = mutableListOf<IAdSlot>()
            val admobSlots = mutableListOf<IAdSlot>()
            // slot type and provider: 1 = Pangle, 2 = AdMob
            for (slot in ads) {
                // Slots whose provider is neither 1 nor 2 go to no engine.
                when (slot.getAdProvider()) {
                    2 -> {
                        admobSlots += slot
                    }
                    1 -> {
                        pangleSlots += slot
                    }
                    else -> {}
                }
            }
            // Set before the engines start, so registerInitListener queues listeners instead of
            // answering while engines are initializing.
            initStatus = 2
            for (it in config.provider) {
                when (it) {
                    2 -> {
                        admobEngine.init(context, admobSlots, config, initCallback)
                        // Keyed by the same code as slot.getAdProvider(), so the engines lookups below find
                        // this provider.
                        engines.put(2, admobEngine)
                    }
                    1 -> {
                        pangleEngine.init(context, pangleSlots, config, initCallback)
                        engines.put(1, pangleEngine)
                    }
                    else -> {}
                }

            }
            // No known provider was started: report failure and leave init open for another call.
            if (engines.size() == 0) {
                initCallback(false)
                // initCallback has just set the status to -1, and this puts it back to 0. For
                // example, provider = [3] starts nothing: queued listeners get false,
                // getInitStatus returns 0, and init can be called again.
                initStatus = 0
            }
        }
    }

    fun getSplashAd(slot: IAdSlot): IAdPreloadResult {
        // Served by the engine's preloadSplashAd. With no registered engine, the result is
        // returned already completed with code -2.
        return engines[slot.getAdProvider()]?.preloadSplashAd(slot) ?: AdLoadResult(slot).also {
            it.code = -2
            it.complete()
        }
    }

    fun preloadSplashAd(slot: IAdSlot): IAdPreloadResult {
        val provider = engines[slot.getAdProvider()]
        return provider?.preloadSplashAd(slot) ?: AdLoadResult(slot).also {
            it.code = -2
            it.complete()
            Logger.d("ad_engine", "preload splash fail: not init")
        }
    }

    fun registerInitListener(register: Boolean, listener: InitListener) {
        MainThreadHandler.runOnMainThread {
            if (register) {
                when (initStatus) {
                    // Not finished yet: the listener is queued for initCallback, and a listener
                    // already in the list is not added twice.
                    0, 2 -> {
                        if (!initListeners.contains(listener)) {
                            initListeners += listener
                        }
                    }
                    else -> {
                        // Already finished: the answer is given at once, true for status 1 and
                        // false for -1.
                        listener.onInitResult(initStatus == 1)
                    }
                }
            } else {
                initListeners.remove(listener)
            }
        }
    }

    /**
     * Only engines registered by init receive the new config. The engines map and initStatus are
     * unchanged.
     */
    fun updateConfig(config: Config) {
        engines[1]?.updateConfig(config)
        engines[2]?.updateConfig(config)
    }

    fun getInitStatus(): Int {
        return initStatus
    }

    fun showSplashAd(activity: AppCompatActivity, slot: IAdSlot?, order: Int): AdShowResult {
        // Null when slot is null. The failures are posted, so they reach the handlers that the
        // caller adds to the returned result.
        val params = slot?.let { AdSlotReporter.get(it) }
        if (slot == null) {
            return AdShowResult(params).also { ret ->
                MainThreadHandler.post {
                    ret.fail(-4)
                }
            }
        }
        // If the engine returns something that is not an AdShowResult, the as? cast yields null
        // and the same posted -4 failure is used.
        return engines[slot.getAdProvider()]?.showSplashAd(activity, slot, order, params) as? AdShowResult ?: AdShowResult(params).also { ret ->
            MainThreadHandler.post {
                ret.fail(-4)
            }
        }
    }

    /**
     * Follows showSplashAd: a null slot or an unregistered provider gives a result that fails with
     * -4 after a post.
     */
    fun showRewardedAd(activity: AppCompatActivity, slot: IAdSlot?, order: Int): AdShowResult {
        val params = slot?.let { AdSlotReporter.get(it) }
        if (slot == null) {
            return AdShowResult(params).also { ret ->
                MainThreadHandler.post {
                    ret.fail(-4)
                }
            }
        }
        return engines[slot.getAdProvider()]?.showRewardedAd(activity, slot, order, params) as? AdShowResult ?: AdShowResult(params).also { ret ->
            MainThreadHandler.post {
                ret.fail(-4)
            }
        }
    }

    fun getSlotInfo(slot: IAdSlot): AdCache? {
        // Null when the slot's provider has no registered engine.
        return engines[slot.getAdProvider()]?.adCache
    }

    interface InitListener {
        fun onInitResult(success: Boolean)
    }

    /**
     * provider lists the codes init starts, in order. The default empty list starts nothing, so
     * init reports failure.
     */
    data class Config(
        val provider: List<Int> = mutableListOf(),
        val appid: String = "",

        /**
         * COPPA（儿童在线隐私保护法案）的合规设置，可选。
         * */
        val coppa: Int? = null,
        /**
         * GDPR（通用数据保护法案）的合规设置，可选。
         * */
        val gdpr: Int? = null,
        /**
         * CCPA（加州消费者隐私法案）的合规设置，可选。
         * */
        val ccpa: Int? = null,

        val isDebug: Boolean = false,
    )
}
