/*
 * Shows a waiting block in front of a machine-solved answer and removes it when the answer's
 * visible time passes, a rewarded ad succeeds, or a subscriber's load state turns to content. Two
 * LiveData sources from the parent fragment's AnswerViewModel feed bindAnswer, which binds once,
 * after both the solution and the answer have arrived. performBindAnswer then picks a solving
 * animation or a similar-question or community preview, starts a per-minute countdown for search
 * answers, and wires the ad and subscription buttons. The countdown, a successful ad and the
 * subscriber content state all end in showSolvedAnim. When that animation ends, isAdsExpiredLocal
 * is set and onAdsExpiredListener fires.
 */
package com.pribelor.business.solving.machine.answers

import android.animation.Animator
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.pribelor.business.solving.machine.MachineSolvingViewModel
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.card.LCardView
import com.ss.android.ui_standard.imageview.AutoSizeDraweeView
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.android.ui_standard.widgets.GradientLayout
import com.ss.android.ui_standard.widgets.PinnedLayout
import com.ss.commonbusiness.ads.business.AdBusiness
import com.ss.commonbusiness.ads.business.AdLogParams
import com.ss.commonbusiness.ads.business.AdService
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import logging.AppLogger
import core.common.base.net.time.sync.ServerTime
import core.common.base.pay.plus.SubscribeManager
import core.common.base.pay.plus.SubscribeParams
import core.common.base.ui.view.ext.getMinutesText
import core.common.base.ui.view.ext.hide
import core.common.base.ui.view.ext.makeVisible
import core.common.base.ui.view.ext.setOnClick
import core.common.base.ui.view.ext.show
import core.common.base.widget.toast.helper.DialogHelper
import core.common.commerce.ad.reward.AdResult
import core.common.commerce.client.plus.PlusEntryTracker
import core.model.question.ext.isAnswerVisible
import core.model.question.ext.isSearchAnswer
import core.model.question.ext.isVisibleTimeReached
import core.model.question.ext.toTosImage
import core.route.router.api.bridge.builder.entry.RouteBuilder
import core.solving.answer.card.page.BaseSolvingFragment
import core.solving.answer.card.page.model.AnswerViewModel
import core.track.event.builder.EventBuilder
import core.ui.app.main.res.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

@Keep
class AdsBlockFragment : BaseSolvingFragment() {
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; it supplies the
     * selected solution type, subscription state and subscribe load state.
     */
    internal val viewModels: MachineSolvingViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so this block reads the same solution and answer that the
     * parent holds.
     */
    private val answerViewModel: AnswerViewModel by viewModels({ requireParentFragment() })

    /**
     * Becomes true only through setAdsExpiredLocal, after the solved animation ends. It ends the
     * countdown loop, makes showSolvedAnim a no-op and makes the listener setter fire at once.
     */
    private var isAdsExpiredLocal = false
    /**
     * Set when the subscription button starts a purchase, so that a later subscribed=true emission
     * replays a get-answer click on this block.
     */
    private var clickSubscription = false
    /**
     * Set by onBlockShow; the plus entry show is logged only after this is true.
     */
    private var blockShow: Boolean = false
    /**
     * Keeps the plus entry show event to at most one per fragment instance.
     */
    private var reportPlusEntry = false
    /**
     * Drops repeat taps on the ad button while a request is running; the subscription observer
     * also uses it to redraw the button state.
     */
    private var isAdLoading = false
    /**
     * One-shot guard, so later emissions of either LiveData do not bind a second time.
     */
    private var hasBinded = false
    /**
     * The last minute count shown by the countdown, reused in the subscriber "minutes saved" text;
     * it stays 0 if no countdown ran.
     */
    private var minsLeft = 0

    /**
     * A listener assigned after the block has already expired is invoked immediately, so late
     * registrants still learn the block is gone; it is stored either way.
     */
    var onAdsExpiredListener: (() -> Unit)? = null
        set(value) {
            if (isAdsExpiredLocal) {
                value?.invoke()
            }
            field = value
        }
    /**
     * Lazy and built from requireView(), so first use must come after the view exists; the first
     * access also sets it to loop forever.
     */
    private val adWatchLoading by lazy {
        requireView().findViewById<SafeLottieView>(R.id.ad_watch_loading).apply {
            setAnimation("button_loading/button_loading.json")
            repeatCount = LottieDrawable.INFINITE
        }
    }

    override fun fragmentLayoutId() = R.layout.solving_ads_block_layout

    /**
     * Called from outside when the block is shown; it completes one of the conditions for logging
     * the plus entry.
     */
    fun onBlockShow() {
        blockShow = true
        checkExpressPlusEntry()
    }

    /**
     * Both observers call this, so binding happens when the second of the two values arrives; the
     * flag is set before binding so later emissions return early.
     */
    private fun bindAnswer(solution: Solution?, answer: AnswerExt?) {
        if (hasBinded) return
        if (solution == null || answer == null) return
        hasBinded = true
        performBindAnswer(solution, answer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        answerViewModel.answerExt().observe(viewLifecycleOwner) {
            bindAnswer(answerViewModel.solution().value, it)
        }
        answerViewModel.solution().observe(viewLifecycleOwner) {
            bindAnswer(it, answerViewModel.answerExt().value)
        }
        // With subscriptions on, each subscription state redraws the buttons. A subscribed state
        // hides the upsell; an unsubscribed one shows it and tries the entry log. With
        // subscriptions off, both the get-answer button and the upsell are hidden.
        if (SubscribeManager.isSubscribeFuncOpen()) {
            viewModels.subscribedState().observe(viewLifecycleOwner) {
                // Redrawn first because updateAdLoadingState picks which button to show from the
                // current subscription state.
                updateAdLoadingState(isAdLoading)
                if (it) {
                    requireView().findViewById<GradientLayout>(R.id.plus_subscription_layout)
                        ?.hide()
                    // Only the selected solution's block replays the click, and the flag is
                    // cleared first so the click happens once per purchase.
                    if (isCurrentSelect() && clickSubscription) {
                        clickSubscription = false
                        requireView().findViewById<GradientLayout>(R.id.btn_get_answer)
                            ?.performClick()
                    }
                } else {
                    requireView().findViewById<GradientLayout>(R.id.plus_subscription_layout)
                        ?.show()
                    checkExpressPlusEntry()
                }
            }
        } else {
            requireView().findViewById<GradientLayout>(R.id.btn_get_answer)
                ?.hide()
            requireView().findViewById<GradientLayout>(R.id.plus_subscription_layout)
                ?.hide()
        }
        // A change of selection can make this block the current one, which may complete the
        // conditions for the entry log.
        viewModels.selectedSolutionType().observe(viewLifecycleOwner) {
            checkExpressPlusEntry()
        }
    }

    /**
     * Matches the shared selected type against this block's solution type; shared events such as
     * load state only act on the matching block.
     */
    private fun isCurrentSelect(): Boolean {
        return viewModels.selectedSolutionType().value == answerViewModel.solution().value?.solutionType
    }

    /**
     * Logs the entry show only when the block has been shown, belongs to the selected solution,
     * and the user can subscribe but has not. Each caller may complete a different one of these
     * conditions. The source is "cache" or "community" from isFromCache().
     */
    private fun checkExpressPlusEntry() {
        if (blockShow && !reportPlusEntry && isCurrentSelect()
            && SubscribeManager.isSubscribeFuncOpen() && !SubscribeManager.isSubscribed()
        ) {
            PlusEntryTracker.logEntryShow(
                getLifecycleActivity(),
                if (viewModels.isFromCache()) "cache" else "community"
            )
            reportPlusEntry = true
        }
    }

    /**
     * Each pass turns visibleTime (in seconds) into remaining milliseconds, rounds up to whole
     * minutes, updates the text and sleeps until the next minute boundary. Example: 150000 ms
     * shows 3 and sleeps 30000; the next pass is near 120000 and shows 2. It returns once the time
     * is reached or the block expires. Callers then play the solved animation.
     */
    suspend fun updateRemainTimeDisplay(answerExt: AnswerExt, isSimilar: Boolean) {
        while (!answerExt.isVisibleTimeReached() && !isAdsExpiredLocal) {
            val remainingTime = answerExt.visibleTime * 1000L - ServerTime.currentTimeMillis()
            val mins = ceil(remainingTime.toFloat() / 60000).toInt()

            // The similar layout uses getMinutesText with single and plural resources; the plain
            // layout picks between two HTML strings by mins > 1.
            if (isSimilar) {
                requireView().findViewById<CommonTextView>(R.id.similar_minutes).text = getMinutesText(mins,
                    R.string.solving_take_minutes_single,
                    R.string.solving_answers_similar_waiting
                )
            } else {
                view?.findViewById<CommonTextView>(R.id.blocking_time)?.text = Html.fromHtml(
                    if (mins > 1) {
                        getString(R.string.solving_answers_ads_block_html, mins)
                    } else {
                        getString(R.string.solving_answers_ads_1_block_html, mins)
                    }
                )
            }
            // Kept so the subscriber text can say how many minutes were saved.
            minsLeft = mins
            // wait until the next whole minute is reached
            val delayMills = remainingTime % 60000
            delay(delayMills)
        }
    }

    /**
     * Search answers count as visible once their visible time is reached; other answers use
     * isAnswerVisible. A visible answer fires the listener directly, with no animation or buttons.
     */
    private fun performBindAnswer(solution: Solution, answer: AnswerExt) {
        val visible = if (answer.isSearchAnswer()) answer.isVisibleTimeReached() else answer.isAnswerVisible()
        if (visible) {
            onAdsExpiredListener?.invoke()
            return
        }

        // answer type 1: similar question, 5: community post
        val similarImg: TosImage? = when (answer.answerType) {
            1 -> answer.answer?.stemImg?.toTosImage()
            5 -> answer.answer?.postAnswer?.postInfo?.images?.getOrNull(0)
                ?.toTosImage()
            else -> null
        }
        // Empty when any link in the post chain is null.
        val similarText: String = answer.answer?.postAnswer?.postInfo?.content ?: ""
        // Chooses between the two layouts and is passed along to the unlock calls.
        val hasSimilar = similarImg != null || similarText.isNotEmpty()

        // With no preview, a looping solving animation plays. Search answers count down and then
        // play the solved animation; other answers wait for an ad or a subscription.
        if (!hasSimilar) {
            showSolvingAnim(solution, answer)
            if (answer.isSearchAnswer()) {
                lifecycleScope.launchWhenStarted {
                    updateRemainTimeDisplay(answer, false)
                    showSolvedAnim()
                }
            }
        } else {
            // The preview layout replaces the solving animation and the countdown text with a
            // title, an optional tappable image and optional text.
            requireView().findViewById<View>(R.id.solving_anim)?.hide()
            requireView().findViewById<View>(R.id.blocking_time)?.hide()
            requireView().findViewById<View>(R.id.similar_title)?.show()
            if (similarImg != null) {
                requireView().findViewById<AutoSizeDraweeView>(R.id.similar_qa_img)
                    ?.loadImage(similarImg)
                requireView().findViewById<AutoSizeDraweeView>(R.id.similar_qa_img)?.setOnClick {
                    toPreviewPage(similarImg)
                }
                requireView().findViewById<LCardView>(R.id.similar_container)?.show()
                if (answer.isSearchAnswer()) {
                    showSimilarLottie()
                }
            }
            // Type 1 gets the similar-question title; every other type gets the community title.
            requireView().findViewById<CommonTextView>(R.id.similar_title).text =
                if (answer.answerType == 1) getString(R.string.solving_answers_similar_question) else getString(
                    R.string.solving_answers_card_community_title
                )
            if (similarText.isNotEmpty()) {
                requireView().findViewById<CommonTextView>(R.id.similar_text).text =
                    similarText
                requireView().findViewById<CommonTextView>(R.id.similar_text)?.show()
            }
            // Search answers count down in the similar minutes text and then unlock.
            if (answer.isSearchAnswer()) {
                lifecycleScope.launchWhenStarted {
                    updateRemainTimeDisplay(answer, true)
                    awardWithAd(true)
                }
            }
        }

        // Needs an AppCompatActivity host and ignores taps while loading. Loading is switched on
        // before the request, and each callback switches it off; only a successful result unlocks.
        requireView().findViewById<LCardView>(R.id.watch_ads)?.setOnClickListener {
            val activity =
                lifecycleActivity as? AppCompatActivity ?: return@setOnClickListener
            if (isAdLoading) return@setOnClickListener
            setAdLoading(true)
            val logParams = AdLogParams().adsNum(0).adsLeft(1).traceId()
            logParams.addPageInfo(this)

            // Asset answers are also search answers, so this branch must come first. Each branch
            // sends an ADFinishWatchReq with its own biz type, the answer id and its own extra
            // ids.
            val isAsset = answer.isSearchAnswer() && answer.answer?.searchAnswer?.answerAssetType == 2
            when {
                isAsset -> {
                    val questionId = solution.questionID
                    val solutionId = solution.solutionID
                    val answerId = answer.answerID
                    val matrixId = answer.answer!!.searchAnswer.matrixID
                    val callback: (AdResult) -> Unit = {
                        setAdLoading(false)
                        if (it.success) {
                            awardWithAd(hasSimilar)
                        }
                    }
                    val req = PB_EI_COMMERCE_AD.ADFinishWatchReq()
                    req.bizType = 9
                    req.bizID = answerId
                    req.bizIDType = 3
                    req.extra = mapOf(
                        "matrix_id" to matrixId.toString(),
                        "question_id" to questionId.toString(),
                        "solution_id" to solutionId.toString()
                    )
                    AdService.watchRewardAd(
                        activity, req, AdBusiness.assetAnswer(), logParams, callback, bizType = 9
                    )
                }
                answer.isSearchAnswer() -> {
                    val questionId = solution.questionID
                    val solutionId = solution.solutionID
                    val answerId = answer.answerID
                    val matrixId = answer.answer!!.searchAnswer.matrixID
                    val callback: (AdResult) -> Unit = {
                        setAdLoading(false)
                        if (it.success) {
                            // A successful result with code -1 or -3 makes showSolvedAnim show the
                            // ad error toast instead of the solved toast.
                            awardWithAd(hasSimilar, it.code == -1 || it.code == -3)
                        }
                    }
                    // Only this branch adds the question, solution and answer ids to the log
                    // params.
                    logParams.questionId(questionId.toString())
                    logParams.solutionId(solutionId.toString())
                    logParams.answerId(answerId.toString())
                    val req = PB_EI_COMMERCE_AD.ADFinishWatchReq()
                    req.bizType = 2
                    req.bizID = answerId
                    req.bizIDType = 3
                    req.extra = mapOf(
                        "matrix_id" to matrixId.toString(),
                        "question_id" to questionId.toString(),
                        "solution_id" to solutionId.toString()
                    )
                    AdService.watchRewardAd(
                        activity, req, AdBusiness.searchAnswer(), logParams, callback, bizType = 2
                    )
                }
                answer.answerType == 5 -> {
                    val answerId = answer.answerID
                    // The community branch puts the best answer's comment id into extra, where
                    // search answers use the matrix id.
                    val commentId = answer.answer!!.postAnswer.postInfo.bestAnswer.commentID
                    val questionId = solution.questionID
                    val solutionId = solution.solutionID
                    val callback: (AdResult) -> Unit = {
                        setAdLoading(false)
                        if (it.success) {
                            awardWithAd(hasSimilar)
                        }
                    }
                    AppLogger.d("dev_user", "answerId: ${answerId}, commentId: ${commentId}, questionId: ${questionId}, solutionId: ${solutionId}")
                    val req = PB_EI_COMMERCE_AD.ADFinishWatchReq()
                    req.bizType = 5
                    req.bizID = answerId
                    req.bizIDType = 3
                    req.extra = mapOf(
                        "comment_id" to commentId.toString(),
                        "question_id" to questionId.toString(),
                        "solution_id" to solutionId.toString()
                    )
                    AdService.watchRewardAd(
                        activity, req, AdBusiness.communityAnswer(), logParams, callback, bizType = 5
                    )
                }
            }

        }
        // Bound once, together with the rest of performBindAnswer, so the load-state observer is
        // registered a single time.
        bindSubscribeInfo(solution, answer, hasSimilar)
    }

    private fun bindSubscribeInfo(solution: Solution, answer: AnswerExt, hasSimilar: Boolean) {
        // Ignored unless this block is the selected one. Content shows the get-answer button,
        // shows the minutes saved for search answers and unlocks. Error shows a network toast on
        // the top activity. Other states do nothing.
        viewModels.subscribeLoadState().observe(viewLifecycleOwner) { state ->
            if (!isCurrentSelect()) return@observe
            when (state ?: return@observe) {
                CommonLoadState.Content -> {
                    // plus 用户
                    requireView().findViewById<GradientLayout>(R.id.btn_get_answer)?.makeVisible()
                    requireView().findViewById<PinnedLayout>(R.id.pinnedGetAnswer)?.hide()
                    // 显示节省时间提示
                    if (answer.isSearchAnswer()) {
                        requireView().findViewById<LinearLayout>(R.id.plus_solved_text).visibility = View.VISIBLE
                        requireView().findViewById<CommonTextView>(R.id.solving_plus_save_minutes)?.let {
                            // Uses minsLeft from the latest countdown pass, so it reads 0 if no
                            // countdown ran.
                            it.text =
                                resources.getString(R.string.solving_plus_save_minutes, minsLeft)
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.plus_solved_text).visibility = View.GONE
                    }
                    awardWithAd(hasSimilar)
                }
                CommonLoadState.Error -> {
                    // plus error
                    DialogHelper.makeToast(ActivityStack.getTopActivity()).show(
                        ActivityStack.getTopActivity().getString(R.string.ui_standard_network_exception)
                    )
                }
                else -> {}
            }
        }
        // Proceeds only when tryGetAnswer returns true. The get_answer_click event is logged only
        // for BaseActivity hosts, through the activity's track handler, or through logEvent when
        // the handler is null.
        requireView().findViewById<GradientLayout>(R.id.btn_get_answer)?.setOnClick {
            if (viewModels.tryGetAnswer(solution.solutionID, answer.answerID)) {
                val activity = getLifecycleActivity()
                val sId = solution.solutionID.toString()
                val qId = solution.questionID.toString()
                val aId = answer.answerID.toString()
                if (activity is BaseActivity) {
                    val handler = activity as ITrackHandler?
                    val pairs = arrayOf<Pair<String, Any?>>(
                        "solution_id" to sId,
                        "question_id" to qId,
                        "answer_id" to aId
                    )
                    val event = EventBuilder.create("get_answer_click")
                    // Keeps only non-null values; here all three ids are strings.
                    for ((key, value) in pairs) {
                        if (value != null) {
                            event.params.put(key, value)
                        }
                    }
                    if (handler != null) {
                        EventLogger.trackEvent(handler, event)
                    } else {
                        EventLogger.logEvent(event)
                    }
                }
            }
        }
        // Marks the click before the purchase starts so the subscribed observer can replay
        // get-answer. It then logs the entry click and launches the purchase with REQUEST_CODE and
        // the cache or community source. If the user is still not subscribed when the call
        // returns, the mark is cleared.
        requireView().findViewById<GradientLayout>(R.id.btn_subscription)?.setOnClick {
            lifecycleScope.launch {
                if (context == null) return@launch
                clickSubscription = true
                PlusEntryTracker.logEntryClick(
                    getLifecycleActivity(),
                    if (viewModels.isFromCache()) "cache" else "community"
                )
                SubscribeManager.launchBuyMembershipForResult(
                    REQUEST_CODE,
                    SubscribeParams(
                        solution.solutionID.toString(),
                        if (!viewModels.isFromCache()) "community" else "cache"
                    ),
                    pageInfo?.pageName
                )
                if (!SubscribeManager.isSubscribed()) {
                    clickSubscription = false
                }
            }
        }
    }


    /**
     * The shared unlock entry used by the countdown, the ad callbacks and the subscriber state; it
     * hands isSdkError to showSolvedAnim.
     */
    internal fun awardWithAd(
        hasSimilar: Boolean, isSdkError: Boolean = false
    ) {
        showSolvedAnim(isSdkError)
    }

    /**
     * Loops the solving animation from app assets until the content is swapped.
     */
    private fun showSolvingAnim(solution: Solution, answer: AnswerExt) {
        requireView().findViewById<SafeLottieView>(R.id.solving_anim)?.apply {
            imageAssetsFolder = "search_solving/images"
            setAnimation("search_solving/data.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Reveals the bottom area and loops the answer animation under the preview image.
     */
    private fun showSimilarLottie() {
        requireView().findViewById<FrameLayout>(R.id.similar_bottom_view).visibility = View.VISIBLE
        requireView().findViewById<SafeLottieView>(R.id.similar_lottie)?.apply {
            imageAssetsFolder = "search_answer/images"
            setAnimation("search_answer/data.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Returns early once the block has expired or while the solved animation is running, so
     * overlapping unlocks give one toast and one animation. The toast needs the fragment attached.
     * The solving content is hidden, and the solved animation plays once.
     */
    private fun showSolvedAnim(isSdkError: Boolean = false) {
        if (isAdsExpiredLocal) return
        val animating = view?.findViewById<SafeLottieView>(R.id.solved_anim)?.isAnimating == true
        if (animating) return
        // 弹toast
        if (isAdded) {
            if (isSdkError) {
                DialogHelper.makeToast(getLifecycleActivity()).show(
                    getString(R.string.solve_search_ads_error_toast)
                )
            } else {
                DialogHelper.makeToast(getLifecycleActivity()).show(
                    getString(R.string.solving_answers_solved_successfully)
                )
            }
        }
        view?.findViewById<LinearLayoutCompat>(R.id.solving_content)?.visibility =
            View.INVISIBLE
        view?.findViewById<LinearLayoutCompat>(R.id.solved_content)?.visibility =
            View.VISIBLE
        view?.findViewById<SafeLottieView>(R.id.solved_anim)?.apply {
            imageAssetsFolder = "search_solved/images"
            this.setAnimation("search_solved/data.json")
            repeatCount = 0
            playAnimation()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                // Marks the block expired only after the animation finishes, which stops the
                // countdown at its next check.
                override fun onAnimationEnd(p0: Animator) {
                    setAdsExpiredLocal(true)
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
        }
    }

    /**
     * Only true has an effect, so the block never becomes unexpired. The listener is invoked
     * before the flag is stored.
     */
    private fun setAdsExpiredLocal(value: Boolean) {
        if (value) {
            onAdsExpiredListener?.invoke()
            isAdsExpiredLocal = value
        }
    }


    /**
     * Opens the image preview route with a one-item list under tosImageList; nothing happens
     * without an activity.
     */
    internal fun toPreviewPage(tosImage: TosImage) {
        getLifecycleActivity()?.let {
            val route = RouteBuilder.build(it, "exampleapp://image_preview_page")
            route.intent.putExtra("tosImageList", arrayListOf(tosImage))
            route.open()
        }
    }

    companion object {
        /**
         * Request code passed when the membership purchase is launched.
         */
        const val REQUEST_CODE = 200
    }

    /**
     * While loading, the ad spinner plays and both action buttons are hidden. When idle,
     * subscribers (with subscriptions on) see get-answer and the ad card is hidden; everyone else
     * sees the watch-ads button.
     */
    private fun updateAdLoadingState(isLoad: Boolean) {
        if (isLoad) {
            adWatchLoading.playAnimation()
            view?.findViewById<LinearLayoutCompat>(R.id.watch_ads_btn)?.hide()
            view?.findViewById<GradientLayout>(R.id.btn_get_answer)?.hide()
            adWatchLoading.show()
        } else {
            adWatchLoading.cancelAnimation()
            if (SubscribeManager.isSubscribed() && SubscribeManager.isSubscribeFuncOpen()) {
                view?.findViewById<GradientLayout>(R.id.btn_get_answer)?.show()
                view?.findViewById<LCardView>(R.id.watch_ads)?.hide()
            } else {
                view?.findViewById<LinearLayoutCompat>(R.id.watch_ads_btn)?.show()
                view?.findViewById<GradientLayout>(R.id.btn_get_answer)?.hide()
            }
            adWatchLoading.hide()
        }
    }

    /**
     * Keeps the flag and the views in step, because the subscription observer redraws from the
     * flag.
     */
    private fun setAdLoading(value: Boolean) {
        isAdLoading = value
        updateAdLoadingState(value)
    }
}
