/*
 * Renders a locked answer card: it styles the rating pill and header by the answer's block type,
 * loads a blurred preview of the answer image, and shows either a Plus subscription button or a
 * rewarded-ad unlock button. bindSolutionAnswer is the entry point. It stores the question,
 * solution and answer ids that the report methods and showRewardAd read later, so it has to run
 * before them. It also registers LiveData observers. Several of these are presenter objects that
 * receive this fragment, and the public show and switch methods change the unlock button's text,
 * counts, tag and padding. The tracking helpers send click and impression events, taking page
 * names from the hosting BaseActivity.
 */
package com.pribelor.business.solving.machine.answers.blockFragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.color
import app.base.gone
import app.base.isVisible
import logging.Logger
import app.base.openPlusPage
import app.base.service.plus.PlusRegisterConfig
import app.base.service.plus.PlusRegisterHelper
import app.base.service.runtime.AppRuntime
import app.base.setDebounceClickListener
import app.base.str
import app.base.ui.kit.activity.ActivityStack
import app.base.ui.kit.touch.ExpandTouchAreaRunnable
import app.base.ui.kit.util.EnvUtils
import app.base.ui.kit.util.ItemShowWatcher
import app.base.ui.kit.util.MainThreadUtils
import app.base.updateMarginEnd
import app.base.visible
import app.base.widget.loading.CacheFlowControlLoader
import app.base.widget.loading.DismissLoadingRunnable
import app.base.widget.toast.GToast
import app.base.widget.toast.showErrorToast
import app.base.widget.toast.showToast
import app.solving.adcard.AdCardPresenterAdErrorCode
import app.solving.adcard.AdCardPresenterHasFreePlan
import app.solving.adcard.AdCardPresenterRemainingChader
import app.solving.adcard.AdCardPresenterTicketNum
import app.solving.adcard.AdCardPresenterYlhShowAdcard
import app.solving.adcard.PlusFreePlanObserver
import app.solving.answer.AnswerExtWrapperUtil
import app.track.event.EhiEventLogAgent
import app.track.event.Event
import app.track.event.ITrackHandler
import app.ui.color.alpha
import app.ui.util.UiUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welsato.common.track.EventLogger
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADFinishWatchReq
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.common.ehiaccount.provider.TicketsProvider
import com.ss.commonbusiness.ads.business.AdBusiness
import com.ss.commonbusiness.ads.business.AdLogParams
import com.ss.commonbusiness.ads.business.AdService
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.android.synthetic.main.solving_adcard_block_layout.*
import kotlin.math.roundToInt

/**
 * Block fragment whose layout is solving_adcard_block_layout; views are reached through synthetic
 * properties, so view access is valid only while the fragment's view exists.
 */
class AdCardBlockFragment : BaseBlockFragment() {

    companion object{
        /**
         * Event parameter key; it is added only when the unlock-by-ad flag passed to the report
         * methods is non-null, with the value 1 or 0.
         */
        private const val ABLE_UNLOCK_ADS = "able_unlock_ads"
    }


    /**
     * Selects which of the two unlock buttons switchButtonType leaves visible; the other one is
     * set to gone.
     */
    enum class ButtonType {
        PLUS,
        AD_CARD
    }


    /**
     * The ids stay 0 until bindSolutionAnswer runs, and the reports and ad request send them as
     * strings, so an earlier call would send "0".
     */
    var questionId: Long = 0
    var solutionId: Long = 0
    var answerId: Long = 0

    /**
     * Kept lazy so the popup manager is created only on the first tap of the header description
     * icon; plusPopupManager delegates to it.
     */
    private val plusPopupManagerLazy = lazy {
        PlusQuestionPopupManager(lifecycle)
    }
    val plusPopupManager by plusPopupManagerLazy


    @SuppressLint("")
    override fun bindSolutionAnswer(solution: Solution, answer: AnswerExt) {
        this.questionId = solution.questionID
        this.solutionId = solution.solutionID
        this.answerId = answer.answerID
        if (answer.overallRateInfo != null) {
            // Rounds the good-rate percentage to one decimal: 87.46 becomes 874.6, rounds to 875,
            // and divides back to 87.5.
            val goodRate = (answer.overallRateInfo.goodRatePct * 10.0).roundToInt() / 10.0
            if (goodRate.toString().contains("")) {
                adCardRateText.text =
                    "${goodRate.toInt()}%"
            } else {
                adCardRateText.text = "$goodRate%"
            }
        }
        // The exclusive branch tints the rate pill, its icon, the rate text and the header with
        // the plus4 colour, with the pill background at 10% alpha.
        if (AnswerExtWrapperUtil.getBlockType(answer) == SearchAnswerBlockType.PLUS_EXCLUSIVE_QUESTION) {
            rate_group?.delegate?.gradientDrawable?.setColor(R.color.ehi_ui_color_plus4.color().alpha(0.1f))
            ad_card_rate_icon?.background?.setTint(R.color.ehi_ui_color_plus4.color())
            adCardRateText?.setTextColor(R.color.ehi_ui_color_plus4.color())

            headerText?.setTextColor(R.color.ehi_ui_color_plus4.color())
            headerText?.setText(R.string.PLUS_exclusive_answers)
            plusQuestionHeaderDescription?.run {
                visible()
                setDebounceClickListener {
                    plusPopupManager.showPopup(
                        this,
                        plusExclusiveQuestionTips
                    )
                }
                // The 14 dp extension is converted to pixels and applied after the parent's next
                // layout pass through post.
                val margin = UiUtils.dp2px(BaseApplication.instance, 14f).toInt()
                // Enlarge the tap area of the icon once its parent is laid out
                (parent as? View)?.post(ExpandTouchAreaRunnable(this, margin))
            }
            cardParentStarBg?.visible()
        } else {
            // Non-exclusive answers use grey styling and hide the description icon and the star
            // background that the exclusive branch shows.
            rate_group?.delegate?.gradientDrawable?.setColor(R.color.ehi_ui_color_grey5.color())
            ad_card_rate_icon?.background?.setTint(R.color.ehi_ui_color_grey3.color())
            adCardRateText?.setTextColor(R.color.ehi_ui_color_grey2.color())

            headerText?.setTextColor(R.color.ehi_ui_color_grey2.color())
            headerText?.setText(R.string.gauth_solve_waitingcard_1)
            plusQuestionHeaderDescription?.gone()
            cardParentStarBg?.gone()
        }

        // Prefers the explanation image and falls back to the answer image; when both are null,
        // the whole preview load is skipped.
        val image = answer.answer?.explanationImg ?: answer.answer?.answerImg
        if (image != null) {
            val optimalSizeImage = AnswerExtWrapperUtil.toImageInfo(image)
            if (optimalSizeImage != null) {
                // The defaults are radius 7 with 5 iterations. In the BOE environment the debug
                // map can override them, but a non-numeric blurRadius entry gives 5 rather than
                // keeping 7, while a non-numeric iterations entry is ignored.
                var blurRadius = 7
                var iterations = 5
                if (EnvUtils.isBoe(BaseApplication.instance)) {
                    AppRuntime.debugMap?.get("blurRadius")?.let {
                        blurRadius = it.toIntOrNull() ?: 5
                    }
                    AppRuntime.debugMap?.get("iterations")?.toIntOrNull()?.let {
                        iterations = it
                    }
                }
                val hierarchy = ivSearchAnswerPlus.hierarchy as i.h.i0.f.a
                hierarchy.f(R.drawable.img_search_answer_default_block)
                hierarchy.e(R.drawable.img_search_answer_default_block)
                val imgUrl = optimalSizeImage.buildUrl()
                // Load the answer image blurred
                try {
                    // The decode options ask for ARGB_8888 bitmaps, and the request's
                    // postprocessor field is built from iterations and blurRadius.
                    val decodeOptionsBuilder = i.h.l0.f.d()
                    decodeOptionsBuilder.a(Bitmap.Config.ARGB_8888)
                    val decodeOptions = i.h.l0.f.c(decodeOptionsBuilder)
                    val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                    requestBuilder.f = decodeOptions
                    requestBuilder.m = i.h.l0.p.a(iterations, blurRadius)
                    val request: ImageRequest = requestBuilder.a()
                    val controllerBuilder = i.h.i0.a.a.c.c()
                    // The view's current controller is handed to the new builder before the new
                    // controller replaces it.
                    controllerBuilder.o = ivSearchAnswerPlus.controller
                    controllerBuilder.d = request
                    ivSearchAnswerPlus.controller = controllerBuilder.a()
                } catch (e: Exception) {
                    Logger.e("FrescoUtils", "loadBlurImage error")
                }
            }
        }
        val isPlusAllBlockExclusive =
            AnswerExtWrapperUtil.getBlockType(answer) == SearchAnswerBlockType.PLUS_EXCLUSIVE_QUESTION
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        PlusRegisterHelper.plusFreePlanLiveData.observe(viewLifecycleOwner, PlusFreePlanObserver(this, answer))

        // True only for ONLY_AD and PLUS_AD. It is sent as the able_unlock_ads value in both the
        // click and the impression events of the Plus button.
        val useAD = AnswerExtWrapperUtil.getBlockType(answer) == SearchAnswerBlockType.ONLY_AD || AnswerExtWrapperUtil.getBlockType(answer) == SearchAnswerBlockType.PLUS_AD
        answerPlusUnlockButton.setButtonText(
            R.string.plustutor_answers_button.str())
        answerPlusUnlockButton.setDebounceClickListener {
            // "plus_nb" for exclusive answers, otherwise "cache". The same value goes into the
            // entry-click event and into PlusRegisterConfig.
            val type = if (isPlusAllBlockExclusive) "plus_nb" else "cache"
            val currentActivity = activity
            if (currentActivity is BaseActivity) {
                val handler = currentActivity as ITrackHandler
                val event = Event.create("subscribe_page_entry_click")
                event.params["type"] = type
                EventLogger.log(handler, event)
            }
            // The item type is recomputed here at click time, so it reflects the trial tag's
            // visibility at the moment of the tap.
            reportButtonClick(getUnlockItemType(isPlusAllBlockExclusive), useAD)
            PlusRegisterHelper.openPlusPage(
                activity,
                PlusRegisterConfig(solutionId.toString(), type),
                currentPageInfo?.pageName
            )
        }
        // Computed once at bind time, so impressions use the trial tag's visibility as it was
        // during binding, unlike the click report.
        val itemType = getUnlockItemType(isPlusAllBlockExclusive)
        val adUnlockEnable: Boolean? = useAD
        // Logs an impression when the Plus button becomes visible, with immediate triggering
        // enabled.
        ItemShowWatcher(lifecycle, true).watch(answerPlusUnlockButton) {
            reportItemShow(itemType, adUnlockEnable)
        }
        // PLUS_AD keeps the banner visible with an 18 dp end margin. The other three known types
        // hide it with the 24 dp margin. Any other type leaves button and banner visibility
        // unchanged.
        when (AnswerExtWrapperUtil.getBlockType(answer)) {
            SearchAnswerBlockType.PLUS_AD -> {
                switchButtonType(ButtonType.PLUS)
                adCardSpace.updateMarginEnd(UiUtils.dp2px(BaseApplication.instance, 18f).toInt())
                adCardBanner.visible()
                setupPlusBlock()
            }

            SearchAnswerBlockType.ONLY_AD -> {
                switchButtonType(ButtonType.AD_CARD)
                hideAdCardBanner()
            }

            SearchAnswerBlockType.ONLY_PLUS -> {
                switchButtonType(ButtonType.PLUS)
                hideAdCardBanner()
                setupPlusBlock()
            }

            SearchAnswerBlockType.PLUS_EXCLUSIVE_QUESTION -> {
                switchButtonType(ButtonType.PLUS)
                hideAdCardBanner()
                setupPlusBlock()
            }

            else -> {
            }
        }
        // Registered after the block layout is set up, so the presenters' updates apply to the
        // button that was just chosen.
        observeViewModels()

        adViewModel.allowYlhShowAdcard.observe(viewLifecycleOwner, AdCardPresenterYlhShowAdcard(this))

        // EquityProvider is observed twice per bind: here with the free-plan presenter and in
        // observeViewModels with the ticket-count presenter.
        EquityProvider.instance.observe(viewLifecycleOwner, AdCardPresenterHasFreePlan(this, answer))
    }

    /**
     * Four outcomes: for example, a visible free-trial tag on a non-exclusive answer gives
     * "cache_get_trial", and no tag on an exclusive answer gives "gauth_plus_buy".
     */
    fun getUnlockItemType(isPlusAllBlockExclusive: Boolean): String {
        return if (btnFreeTrialTag.isVisible()) {
            if (isPlusAllBlockExclusive) "gauth_get_trial" else "cache_get_trial"
        } else {
            if (isPlusAllBlockExclusive) "gauth_plus_buy" else "cache_plus_buy"
        }
    }

    /**
     * Intentionally empty: unlock state changes need no reaction from this block.
     */
    override fun onUnlockStateChanged(isUnlocked: Boolean) {
    }


    override fun fragmentLayoutId(): Int {
        return R.layout.solving_adcard_block_layout
    }

    /**
     * Available-unlock look: brand1 background, grey1 text, the watch-ads caption and a pluralized
     * count of chances left. showFreeUnlockTag toggles the tag together with the matching padding.
     */
    fun showUnlockState(times: Int, showFreeUnlockTag: Boolean) {
        tvAdCardUnlockBtn.setTextColor(R.color.ehi_ui_color_grey1.color())
        answerAdCardUnlockButton.setLayoutBackgroundColor(
            resources.getColor(R.color.ehi_ui_color_brand1)
        )
        adcardDes1.text = R.string.free_unlock_watch_ads.str()
        tvAnswerAdCardUnlockButton.text = R.string.free_unlock_watch_ads.str()

        // If the fragment is detached, context is null, so text is null and both count labels are
        // cleared.
        val text = context?.resources?.getQuantityString(
            R.plurals.Unlock_chances_left,
            times,
            times
        )
        answerCardCount1.text = text
        answerCardCount2.text = text
        if (showFreeUnlockTag) {
            btnAnswerAdCardUnlockTag.visible()
            setButtonPadding(true)
        } else {
            btnAnswerAdCardUnlockTag.gone()
            setButtonPadding(false)
        }
        icAdCardUnlockBtn.visible()
    }

    /**
     * Remaining-chances look: same colours as showUnlockState, but with the unlock-card captions,
     * no tag or icon, and a different plural resource for the count.
     */
    fun showRemainingChances(times: Int) {
        tvAdCardUnlockBtn.setTextColor(R.color.ehi_ui_color_grey1.color())
        answerAdCardUnlockButton.setLayoutBackgroundColor(
            resources.getColor(R.color.ehi_ui_color_brand1)
        )
        adcardDes1.text = R.string.gauth_solve_left_bottom_botton_1.str()
        tvAnswerAdCardUnlockButton.text =
            R.string.gauth_solve_unlock_answercard_1.str()
        btnAnswerAdCardUnlockTag.gone()
        icAdCardUnlockBtn.gone()
        setButtonPadding(false)

        val text = context?.resources?.getQuantityString(
            R.plurals.gauth_solve_left_bottom_botton_2,
            times,
            times
        )
        answerCardCount1.text = text
        answerCardCount2.text = text
    }

    /**
     * true leaves room for the free-unlock tag with asymmetric 12/9/16/9 dp padding; false uses
     * symmetric 20/8/20/8 dp.
     */
    fun setButtonPadding(gear: Boolean) {
        if (gear) {
            adCardUnlockBtn.setPadding(
                UiUtils.dp2px(BaseApplication.instance, 12f).toInt(),
                UiUtils.dp2px(BaseApplication.instance, 9f).toInt(),
                UiUtils.dp2px(BaseApplication.instance, 16f).toInt(),
                UiUtils.dp2px(BaseApplication.instance, 9f).toInt()
            )
        } else {
            adCardUnlockBtn.setPadding(
                UiUtils.dp2px(BaseApplication.instance, 20f).toInt(),
                UiUtils.dp2px(BaseApplication.instance, 8f).toInt(),
                UiUtils.dp2px(BaseApplication.instance, 20f).toInt(),
                UiUtils.dp2px(BaseApplication.instance, 8f).toInt()
            )
        }
    }

    /**
     * Exhausted look: brand2 background, grey3 text, the limit message on both captions and the
     * reset hint on both count labels.
     */
    fun showUnlockLimitReached() {
        adcardDes1.text = R.string.cache_free_unlock_limit.str()
        tvAnswerAdCardUnlockButton.text = R.string.cache_free_unlock_limit.str()
        answerCardCount1.text = R.string.cache_free_unlock_reset.str()
        answerCardCount2.text = R.string.cache_free_unlock_reset.str()
        tvAdCardUnlockBtn.setTextColor(R.color.ehi_ui_color_grey3.color())
        answerAdCardUnlockButton.setLayoutBackgroundColor(
            resources.getColor(R.color.ehi_ui_color_brand2)
        )
        btnAnswerAdCardUnlockTag.gone()
        icAdCardUnlockBtn.gone()
        setButtonPadding(false)
    }

    /**
     * Visibility is exclusive: exactly one of the two unlock buttons is visible after each call.
     */
    fun switchButtonType(type: ButtonType) {
        when (type) {
            ButtonType.AD_CARD -> {
                answerAdCardUnlockButton.visible()
                answerPlusUnlockButton.gone()
            }

            ButtonType.PLUS -> {
                answerAdCardUnlockButton.gone()
                answerPlusUnlockButton.visible()
            }
        }
    }


    /**
     * Without the banner the spacer's end margin is 24 dp, compared with the 18 dp set when
     * PLUS_AD shows the banner.
     */
    fun hideAdCardBanner() {
        adCardBanner.gone()
        adCardSpace.updateMarginEnd(UiUtils.dp2px(BaseApplication.instance, 24f).toInt())
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they stop with the view and are
     * added again on every bind.
     */
    fun observeViewModels() {
        viewModel.adErrorCode.observe(viewLifecycleOwner, AdCardPresenterAdErrorCode(this))

        EquityProvider.instance.observe(viewLifecycleOwner, AdCardPresenterTicketNum(this))

        adViewModel.remainingChader.observe(viewLifecycleOwner, AdCardPresenterRemainingChader(this))
    }

    /**
     * Page names fall back to "" when the activity is not a BaseActivity, and ticket_num falls
     * back to 0 when the provider has no value.
     */
    fun reportButtonClick(itemType: String, isAllBlockVisible: Boolean?) {
        val fromPageName = (activity as? BaseActivity)?.fromPageInfo?.pageName ?: ""
        val currentPageName = (activity as? BaseActivity)?.currentPageInfo?.pageName ?: ""
        val params = hashMapOf<String, Any?>(
            "item_type" to itemType,
            "answer_result" to viewModel.getFeedbackResultSource(),
            "question_id" to questionId.toString(),
            "ticket_num" to (TicketsProvider.ticketNum ?: 0),
            "button_type" to "enter",
            "trace_id" to viewModel.getClickLoadingExtra().traceId
        )
        if (isAllBlockVisible != null) {
            params[ABLE_UNLOCK_ADS] = if (isAllBlockVisible) 1 else 0
        }
        EhiEventLogAgent.logButtonClick(
            fromPageName = fromPageName,
            currentPageName = currentPageName,
            params = params
        )
    }

    /**
     * Lighter click report with only the item type, question id and button type; ClickUnLockAction
     * uses it for the ad-unlock tap.
     */
    fun reportEnterClick(itemType: String) {
        val fromPageName = (activity as? BaseActivity)?.fromPageInfo?.pageName ?: ""
        val currentPageName = (activity as? BaseActivity)?.currentPageInfo?.pageName ?: ""
        EhiEventLogAgent.logButtonClick(
            fromPageName = fromPageName,
            currentPageName = currentPageName,
            params = hashMapOf<String, Any?>(
                "item_type" to itemType,
                "question_id" to questionId.toString(),
                "button_type" to "enter",
            )
        )
    }

    /**
     * Same parameters as reportButtonClick except button_type, logged as an impression instead of
     * a click.
     */
    fun reportItemShow(itemType: String, isAllBlockVisible: Boolean?) {
        val fromPageName = (activity as? BaseActivity)?.fromPageInfo?.pageName ?: ""
        val currentPageName = (activity as? BaseActivity)?.currentPageInfo?.pageName ?: ""
        val params = hashMapOf<String, Any?>(
            "item_type" to itemType,
            "answer_result" to viewModel.getFeedbackResultSource(),
            "question_id" to questionId.toString(),
            "ticket_num" to (TicketsProvider.ticketNum ?: 0),
            "trace_id" to viewModel.getClickLoadingExtra().traceId
        )
        if (isAllBlockVisible != null) {
            params[ABLE_UNLOCK_ADS] = if (isAllBlockVisible) 1 else 0
        }
        EhiEventLogAgent.logItemShow(
            fromPageName = fromPageName,
            currentPageName = currentPageName,
            params = params
        )
    }

    /**
     * Extension usable on any view inside this fragment; it logs an impression with only the item
     * type and question id, scoped to the fragment's lifecycle.
     */
    fun View.onItemShow(type: String) {
        val enableImmediatelyTrigger = true
        ItemShowWatcher(this@AdCardBlockFragment.lifecycle, enableImmediatelyTrigger).watch(this) {
            val fromPageName = (activity as? BaseActivity)?.fromPageInfo?.pageName ?: ""
            val currentPageName = (activity as? BaseActivity)?.currentPageInfo?.pageName ?: ""
            EhiEventLogAgent.logItemShow(
                fromPageName = fromPageName,
                currentPageName = currentPageName,
                params = hashMapOf<String, Any?>(
                    "item_type" to type,
                    "question_id" to questionId.toString(),
                )
            )
        }
    }

    /**
     * The loading overlay is shown first. A second call while isLoadingAd is true returns at once,
     * so only one ad request runs at a time. The callback dismisses the overlay, clears the flag
     * and shows a toast for the outcome.
     */
    fun showRewardAd() {
        CacheFlowControlLoader.showCacheFlow(cancelable = true)
        val activity = activity as? AppCompatActivity ?: return

        if (adViewModel.isLoadingAd.value == true) return
        adViewModel.setLoadingAd(true)
        // Log params for one reward ad, carrying the page info and the three bound ids.
        val basicLogParams = AdLogParams().adsNum(0).adsLeft(1).traceId()
        basicLogParams.addPageInfo(this)
        basicLogParams.questionId(questionId.toString())
        basicLogParams.solutionId(solutionId.toString())
        basicLogParams.answerId(answerId.toString())
        val req = ADFinishWatchReq()
        // The business type 13 and the id type 3 are fixed, answerId is the business id, and the
        // same business type is passed again to showRewardAd.
        req.bizType = 13
        req.bizID = answerId
        req.bizIDType = 3
        req.extra = hashMapOf(
            "question_id" to questionId.toString(),
            "solution_id" to solutionId.toString(),
            "answer_id" to answerId.toString()
        )
        AdService.showRewardAd(
            activity,
            req,
            AdBusiness.answerCardBusiness(),
            basicLogParams,
            { result ->
                val decorView = ActivityStack.topActivity()?.window?.decorView
                // With no top activity window, the overlay is dismissed on the main thread;
                // otherwise the dismissal is posted to the decor view.
                if (decorView == null) {
                    MainThreadUtils.runOnMain { DismissLoadingRunnable.run() }
                } else {
                    decorView.post(DismissLoadingRunnable)
                }
                adViewModel.setLoadingAd(false)
                // On success the unlock is recorded first. The origin codes -1 and -3 then choose
                // the ads-error toast instead of the unlocked toast. A cancelled ad shows no
                // toast.
                if (result.isSuccess) {
                    adViewModel.onClickUnlock()
                    if (result.originCode == -1 || result.originCode == -3) {
                        GToast.create().showToast(R.string.solve_search_ads_error_toast.str())
                    } else {
                        GToast.create().showToast(R.string.gauth_solve_afterunlocked_1.str())
                    }
                } else if (!result.isCancel()) {
                    GToast.create().showErrorToast(R.string.ui_standard_network_exception.str())
                }
            },
            bizType = 13
        )
    }

}
