/*
 * A bottom sheet shown when the user lacks coins offers three routes: opening the coins page,
 * opening the solve-questions route, or watching a rewarded ad for coins. Param travels in the
 * fragment arguments, and its bizType (7 or 8) picks the ad switch, the coin amount shown and the
 * ad request sent. show logs the popup events, and createContent inflates and binds the items,
 * starts an async ad-availability check and observes the view model's result code. Tapping the ad
 * item checks the view model's remaining watch count, and watchAd suspends until an award arrives
 * before showing the coins-gained dialog.
 */
package com.ss.android.business.points.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD
import router.RouteBuilder
import com.ss.android.business.points.CoinsNotEnoughViewModel
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.points.widgets.CoinsNotEnoughItem
import logging.AppLogger
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.FragmentParam
import app.lifecycle3.ActivityStackManager
import app.common.base.coins.page.CoinsPageParams
import com.ss.android.service.points.CoinsSwitch
import com.ss.android.service.points.Type
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.android.ui_standard.bottomsheet.PagerBottomSheetBehavior
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.ads.business.AdBusiness
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADConfig
import com.ss.commonbusiness.ads.business.AdLogParams
import com.ss.commonbusiness.ads.business.AdService
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.points.PointsCountView
import com.ss.commonbusiness.points.PointsProvider
import kotlin.coroutines.resume
import kotlin.reflect.full.primaryConstructor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CoinsNotEnoughDialog @JvmOverloads constructor(private val itemClickListener: ((Type) -> Unit)? = null): BaseBottomSheetPopupFragment() {
    /**
     * Parcelable bundle of the business type and optional question id; the creator must read
     * fields in the same order writeToParcel writes them, Int first and then the nullable String.
     */
    class Param(val bizType: Int, val questionId: String?): FragmentParam<CoinsNotEnoughDialog> {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = ParamCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(bizType)
            parcel.writeString(questionId)
        }

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(source: Parcel): Param {
                // Reads bizType then questionId, mirroring writeToParcel; swapping the order would
                // misread the parcel.
                return Param(source.readInt(), source.readString())
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var contentView: View? = null

    // The ad switches of the last loaded ad config
    private fun adConfig(): ADConfig? = AdBusiness.publicAdConfigLiveData.value?.adConfig

    /**
     * Scoped to this fragment, so the remaining-watch count set after an ad lives only as long as
     * this dialog.
     */
    private val viewModel: CoinsNotEnoughViewModel by viewModels()

    // Reads the Param from the arguments, falling back to its primary constructor
    private fun fragmentParam(): Param {
        val args = arguments
        // The arguments key is the fully qualified class name of Param, so whoever fills the
        // arguments must use that same key.
        return args?.getParcelable<Param>(Param::class.java.name)
            ?: Param::class.primaryConstructor!!.callBy(emptyMap())
    }

    /**
     * The events are sent only after super.show, and only when the top activity of the stack is an
     * ITrackHandler; otherwise nothing is logged.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)

        (ActivityStackManager.getTopActivity() as? ITrackHandler)?.also { iTrackNode ->
            val popupEvent = TrackEvent.create("center_popup_show")
            popupEvent.params.put("popup_id", "0coin")
            EventLogger.trackEvent(iTrackNode, popupEvent)

            val coinsLeft = PointsProvider.coinsCount
            val params = LogParams()
            params.put("scene", "pugc_publish")
            params.put("coins_left", coinsLeft)
            val scarcityEvent = TrackEvent.create("coins_scarcity_pop")
            scarcityEvent.params.putAllIfNotExit(params)
            EventLogger.trackEvent(iTrackNode, scarcityEvent)
        }
    }

    /**
     * The super call's result is discarded: the peek height is forced to 0 without animation and
     * the fixed state 3 is always returned.
     */
    override fun getInitialState(bottomSheetBehavior: PagerBottomSheetBehavior<FrameLayout>?): Int {
        super.getInitialState(bottomSheetBehavior)
        bottomSheetBehavior?.setPeekHeight(0,false)
        return 3
    }

    override fun createContent(container: FrameLayout) {
        val context = container.context
        val layout = View.inflate(context, R.layout.dialog_coins_not_enough, null)

        // Opens the coins page without auto-show, logs the click with the question id ("" when it
        // is null), then always dismisses the sheet.
        layout.findViewById<PointsCountView>(R.id.pointsCountView)?.setOnClickListener {
            CoinsSwitch.openCoinsPage(CoinsPageParams(autoShow = false))
            (activity as? ITrackHandler)?.also { iTrackNode ->
                val questionId = fragmentParam().questionId
                val params = LogParams()
                params.put("question_id", questionId ?: "")
                val event = TrackEvent.create("ticket_coin_enter_click")
                event.params.putAllIfNotExit(params)
                EventLogger.trackEvent(iTrackNode, event)
            }
            dismiss()
        }

        layout.findViewById<CoinsNotEnoughItem>(R.id.itemSolveQuestions)?.also {
            val icon = R.drawable.icon_solve_questions
            val title = getString(R.string.solve_questions)
            val subTitle = getString(R.string.solve_questions_desc)
            it.bindItem(icon, title, subTitle) {
                val bundle = Bundle().apply {
                    putBoolean("key_force_refresh", true)
                }
                val route = RouteBuilder.buildRoute(BaseApplication.getAppContext(), "pribelor://takePhoto")
                route.intent.putExtra("arguments", bundle)
                route.intent.putExtra("key_tab_id", "community_fragment")
                route.open()
                (activity as? ITrackHandler)?.also { iTrackNode ->
                    val questionId = fragmentParam().questionId
                    val params = LogParams()
                    params.put("question_id", questionId ?: "")
                    val event = TrackEvent.create("pugc_solve_start_click")
                    event.params.putAllIfNotExit(params)
                    EventLogger.trackEvent(iTrackNode, event)
                }
                // invoke returns Unit, which is non-null, so dismiss runs only when no listener
                // was passed; with a listener the sheet stays open.
                itemClickListener?.invoke(Type.solve_question) ?: dismiss()
            }
        }

        val watchAdItem = layout.findViewById<CoinsNotEnoughItem>(R.id.itemWatchAds)
        watchAdItem?.also {
            val param = fragmentParam()
            // bizType 7 shows the community-post amount, and every other value, 8 included, shows
            // the crowd-unlock amount in the subtitle.
            val coins = if (param.bizType == 7) PointsProvider.getPointsConf().aDCommunityPostPoint
            else PointsProvider.getPointsConf().aDCrowdUnlockPoint
            val icon = R.drawable.icon_watch_ads
            val title = getString(R.string.solving_tutors_watchads)
            val subTitle = getString(R.string.watch_ads_desc, "$coins")
            it.bindItem(icon, title, subTitle) {
                // A value of -1 means the count is not known yet, so loading is shown and the ad
                // starts only from the sync check's callback; 0 sets result code -1 for
                // ResultCodeObserver to handle; any other value starts the ad at once.
                when (viewModel.getAdWatchTimesRemain()) {
                    -1 -> {
                        GlobalLoadingHelper.showLoading()
                        viewModel.checkWatchAdAvailableSync(fragmentParam().bizType, 0, 0) {
                            watchAd()
                        }
                    }
                    0 -> {
                        viewModel.setResultCode(-1)
                    }
                    else -> {
                        GlobalLoadingHelper.showLoading()
                        watchAd()
                    }
                }
                // Runs for all three branches above, even when no ad is started; unlike the solve
                // item, this item never dismisses the sheet itself.
                itemClickListener?.invoke(Type.watch_ad)
            }
        }

        val param = fragmentParam()
        // Only types 7 and 8 can show the ad item, and only when the matching switch is on; a
        // missing config or a missing switch counts as false and hides it.
        val needShowAd = when(param.bizType) {
            7 -> { adConfig()?.communityPostPoint?.switch_ ?: false }
            8 -> { adConfig()?.crowdUnlockPoint?.switch_ ?: false }
            else -> false
        }
        if (needShowAd) {
            watchAdItem?.visibility = View.VISIBLE
            val topActivity = ActivityStackManager.getTopActivity()
            if (topActivity is ITrackHandler) {
                // The impression is logged only when the item is visible and the top activity can
                // take track events.
                AdLogParams().logAdWatchImpression(topActivity, fragmentParam().bizType)
            }
        } else {
            watchAdItem?.visibility = View.GONE
        }

        contentView = layout

        container.addView(layout, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ))
        // Called only after the layout is in the container, so the base sheet sees the final
        // content.
        onContentAdded()
        AppLogger.d("CoinsNotEnoughDialog", "CoinsNotEnoughDialog initData")
        // Refreshes the coin account and starts the async availability check so the remaining
        // count can be known before the first tap.
        PointsProvider.loadPointsAccount()
        viewModel.checkWatchAdAvailableAsync(fragmentParam().bizType, 0, 0)
        // Bound to viewLifecycleOwner, so the observer detaches when the sheet's view is
        // destroyed.
        viewModel.getResultCodeLiveData()
            .observe(viewLifecycleOwner, ResultCodeObserver(this))
    }

    private fun watchAd() {
        lifecycleScope.launch {
            // watchAdCoroutine resumes only when an award is granted; in any other case this
            // coroutine stays suspended until lifecycleScope cancels it with the fragment.
            val coins = watchAdCoroutine() ?: return@launch
            GlobalLoadingHelper.cancelLoading()
            // Waits 500 ms after loading ends, then only hides the content; the sheet is dismissed
            // from the coins dialog's callback.
            delay(500)
            contentView?.visibility = View.GONE
            CoinsSwitch.service.showCoinsGetDialog(coins) {
                this@CoinsNotEnoughDialog.dismiss()
            }
        }
    }

    /**
     * Resumes with the award count from the ad result, for example an awardCount of 20 yields 20,
     * and only for a BaseActivity host with bizType 7 or 8.
     */
    suspend fun watchAdCoroutine(): Int? = suspendCancellableCoroutine { cont ->
        (activity as? BaseActivity)?.also { activity ->
            val logParams = AdLogParams().adsNum(0).adsLeft(1).traceId()
                .questionId(fragmentParam().questionId)
            // Page info comes from the current BaseActivity, so the ad logs carry the page the
            // sheet was opened on.
            logParams.addPageInfo(activity.currentPageInfo)
            when(fragmentParam().bizType) {
                // The two branches differ only in bizType, rewardType and the log text; bizID and
                // bizIDType are always 0.
                7 -> {
                    //社区问题
                    val req = PB_EI_COMMERCE_AD.ADFinishWatchReq().also {
                        it.bizType = 7
                        it.bizID = 0
                        it.bizIDType = 0
                    }
                    AdService.showRewardsAds(activity, req, null, logParams, {
                        AppLogger.d("CoinsNotEnoughDialog", "community watch ad result: ${it.isSuccess}, watchAck: ${it.canAward}, code: ${it.errorCode}")
                        GlobalLoadingHelper.cancelLoading()
                        if (it.isSuccess) {
                            if (it.canAward) { cont.resume(it.awardCount.toInt()) }
                            // The remaining count is stored on every successful result, award or
                            // not, so the next tap takes the 0 branch or the direct branch instead
                            // of re-checking.
                            viewModel.setAdWatchTimesRemain(it.remainAwardNum.toInt())
                        }
                    }, rewardType = 7)
                }
                8 -> {
                    //多人问题
                    val req = PB_EI_COMMERCE_AD.ADFinishWatchReq().also {
                        it.bizType = 8
                        it.bizID = 0
                        it.bizIDType = 0
                    }
                    AdService.showRewardsAds(activity, req, null, logParams, {
                        AppLogger.d("CoinsNotEnoughDialog", "crowd watch ad result: ${it.isSuccess}, watchAck: ${it.canAward}, code: ${it.errorCode}")
                        GlobalLoadingHelper.cancelLoading()
                        if (it.isSuccess) {
                            if (it.canAward) { cont.resume(it.awardCount.toInt()) }
                            // Same as the community branch: a success with remainAwardNum 0 makes
                            // the next tap set result code -1.
                            viewModel.setAdWatchTimesRemain(it.remainAwardNum.toInt())
                        }
                    }, rewardType = 8)
                }
            }
        }
    }

    override fun onDestroy() {
        AppLogger.d("CoinsNotEnoughDialog", "CoinsNotEnoughDialog onDestroy")
        // Resets the shared remaining count before super.onDestroy, while the view model can still
        // be reached.
        viewModel.resetAdWatchTimesRemain()
        super.onDestroy()
    }
}
