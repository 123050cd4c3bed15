package app.core.business.ads.cell

import android.app.Activity
import android.os.SystemClock
import app.core.business.ads.model.AdShowResult
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ss.commonbusiness.ads.model.IAdCell
import com.ss.commonbusiness.ads.model.IAdShowResult

/**
 * A loaded ad in an engine's cache: shown once, and usable for an hour after its load. Its show
 * reports to the AdShowResult it is given.
 */
abstract class CachedAd(private val adSource: String) : IAdCell {
    private val loadedAt = SystemClock.elapsedRealtime()
    private var shown = false

    final override fun show(activity: Activity, result: IAdShowResult) {
        shown = true
        show(activity, result as? AdShowResult)
    }

    protected abstract fun show(activity: Activity, result: AdShowResult?)

    override fun getAdSource() = adSource

    override fun isNotExpire() = !shown && SystemClock.elapsedRealtime() - loadedAt < EXPIRE_MILLIS

    private companion object {
        const val EXPIRE_MILLIS = 3_600_000L
    }
}

/** Reports an AdMob full-screen ad's events. */
private class ShowCallback(private val result: AdShowResult?) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        result?.show()
    }

    override fun onAdDismissedFullScreenContent() {
        result?.close()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        result?.fail(-1, error.code, error.message)
    }

    override fun onAdClicked() {
        result?.click()
    }
}

class CachedRewardAd(private val ad: RewardedAd, adSource: String) : CachedAd(adSource) {
    override fun show(activity: Activity, result: AdShowResult?) {
        ad.setFullScreenContentCallback(ShowCallback(result))
        ad.show(activity) { result?.reward() }
    }
}

class CachedAppOpenAd(private val ad: AppOpenAd, adSource: String) : CachedAd(adSource) {
    override fun show(activity: Activity, result: AdShowResult?) {
        ad.setFullScreenContentCallback(ShowCallback(result))
        ad.show(activity)
    }
}

class PangleCachedAd(private val ad: TTRewardVideoAd) : CachedAd("pangle") {
    override fun show(activity: Activity, result: AdShowResult?) {
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                result?.show()
            }

            override fun onAdVideoBarClick() {
                result?.click()
            }

            override fun onAdClose() {
                result?.close()
            }

            override fun onRewardVerify(rewardVerify: Boolean) {
                if (rewardVerify) result?.reward()
            }

            override fun onVideoError() {
                result?.fail(-1)
            }
        })
        ad.showRewardVideoAd(activity)
    }
}
