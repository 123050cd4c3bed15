package app.core.business.ads.model

import com.ss.commonbusiness.ads.model.AdSdkLogParams
import com.ss.commonbusiness.ads.model.IAdEventListener
import com.ss.commonbusiness.ads.model.IRewardShowResult
import com.ss.commonbusiness.ads.model.ShowResult
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One showing of a splash or rewarded ad. The engine or the ad reports what happens (shown,
 * rewarded, closed, failed); the listeners of each event hear it. It ends once, closed or failed.
 */
class AdShowResult(val logParams: AdSdkLogParams?) : IRewardShowResult {
    var failure: RewardFailure? = null
        private set
    private val listeners = CopyOnWriteArrayList<IAdEventListener>()
    private var rewarded = false
    private var finished = false

    fun addListener(listener: IAdEventListener) {
        listeners += listener
    }

    fun onAdShow(handler: () -> Unit) = on(EVENT_SHOW) { handler() }

    fun onWatchEnd(handler: () -> Unit) = on(EVENT_CLOSE) { handler() }

    fun onAdError(handler: (code: Int, params: AdSdkLogParams?, error: RewardFailure?) -> Unit) =
        on(EVENT_ERROR) { handler(it, logParams, failure) }

    private fun on(name: String, handler: (Int) -> Unit) = addListener(object : IAdEventListener {
        override fun getEvents() = arrayOf(name)

        override fun onEvent(event: String, code: Int) = handler(code)
    })

    fun show() {
        isShowing = true
        logParams?.logAdShow()
        dispatch(EVENT_SHOW, 0)
    }

    fun click() {
        logParams?.logAdClick()
    }

    fun reward() {
        rewarded = true
        logParams?.logAdReward()
        dispatch(EVENT_REWARD, 0)
    }

    /** The ad was closed: watched to its reward, or skipped before it. */
    fun close() {
        if (finished) return
        finished = true
        isShowing = false
        if (rewarded) logParams?.logAdFinish() else logParams?.logAdSkip()
        logParams?.showResult(if (rewarded) ShowResult.REWARD else ShowResult.SKIP)
        dispatch(EVENT_CLOSE, 0)
    }

    /** code: -4 no engine or not initialised, -3 the load failed, -1 the ad failed to show. */
    fun fail(code: Int, errorCode: Int? = null, errorMessage: String? = null) {
        if (finished) return
        finished = true
        isShowing = false
        failure = RewardFailure(errorCode, errorMessage)
        logParams?.showResult(if (code == -4) ShowResult.NOT_INIT else ShowResult.ERROR, errorCode ?: code, errorMessage)
        dispatch(EVENT_ERROR, code)
    }

    private fun dispatch(event: String, code: Int) =
        listeners.filter { event in it.getEvents() }.forEach { it.onEvent(event, code) }

    override fun cancel() = listeners.clear()

    companion object {
        const val EVENT_SHOW = "on_ad_show"
        const val EVENT_REWARD = "on_ad_reward"
        const val EVENT_CLOSE = "on_ad_close"
        const val EVENT_ERROR = "on_ad_error"

        /** True from an ad's appearance until it is closed or fails. */
        @Volatile
        var isShowing = false
            private set
    }
}
