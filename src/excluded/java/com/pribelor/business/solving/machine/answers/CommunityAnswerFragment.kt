/*
 * Shows one community answer card inside the machine-solving flow. On view creation it asks the
 * fragment-scoped AnswerViewModel to load the current question's answer. If both the solution and
 * the answer extension are ready, it binds the card. Binding picks the empty state, an ads gate
 * that unlocks the answer when the ads expire, or the answer content right away. The content step
 * fills the question and best-answer views, wires the image previews and community entry clicks,
 * lays out the feedback area and sends a one-time exposure report. State is shared through the
 * activity-scoped MachineSolvingViewModel and BookmarkViewModel and through the reported flag.
 */
package com.pribelor.business.solving.machine.answers

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.solving.machine.MachineSolvingTracker
import com.pribelor.business.solving.machine.MachineSolvingViewModel
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.account.IAccountService
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.commonbusiness.context.BaseActivity
import lib.core.app.ui.view.ext.ViewUtils
import lib.router.core.api.build.route.entry.RouteBuilder
import logging.AppLogger
import lib.core.app.trade.coins.CoinsSwitch
import lib.core.app.common.time.util.TimeUtils
import lib.kit.community.ext.CommunityExt
import lib.main.app.business.base.common.track.ChatPageTracker
import lib.main.app.business.solving.BaseSolvingFragment
import lib.main.app.business.solving.answer.AnswerViewModel
import lib.main.app.business.solving.bookmark.BookmarkViewModel
import lib.main.app.business.solving.report.CommunityAnswerReporter
import lib.solving.module.ui.res.R
import lib.track.event.builder.EventBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

@Keep
class CommunityAnswerFragment : BaseSolvingFragment() {
    companion object{
        /**
         * Tag for the AppLogger debug line written while binding the post answer.
         */
        const val TAG = "solving.community"
    }

    /**
     * Activity-scoped, so the question id, current answer, ad-block flag and tracker are the same
     * instance for every fragment of the hosting activity that uses activityViewModels.
     */
    private val viewModel by activityViewModels<MachineSolvingViewModel>()
    /**
     * Fragment-scoped, so the solution and answerExt read here belong to this card alone.
     */
    private val answerViewModel by viewModels<AnswerViewModel>()
    private val bookmarkViewModel by activityViewModels<BookmarkViewModel>()

    /**
     * Resolved lazily, so the service lookup happens the first time the community entry is tapped.
     */
    private val accountService by lazy {
        ClaymoreServiceLoader.b(IAccountService::class.java)
    }

    private fun bindAnswer(solution: PB_QUESTION.Solution, ext: PB_QUESTION.AnswerExt) {
        // Null when ext.answer is null, which sends binding to the empty state.
        val postAnswer = ext.answer?.postAnswer
        // The card is only filled when the community answer is online and coins are enabled
        val adsVisible =
            postAnswer != null && postAnswer.postStatusType == 1 && CoinsSwitch.isCoinsOn
        // Example: postStatusType 1 with coins on takes this branch, while postStatusType 2 or
        // coins off shows the empty view.
        if (adsVisible) {
            // When CommunityExt reports the answer as already visible, the ads gate is skipped and
            // the content is shown at once.
            if (CommunityExt.isAnswerVisible(ext)) {
                onAnswerVisible(solution, ext)
            } else {
                // The answer stays hidden behind the ads block until the ads expire
                val adsBlockView =
                    childFragmentManager.findFragmentById(R.id.communityCardAdView) as AdsBlockFragment
                // On expiry, the listener marks ext visible, shows the content and writes ext back
                // to currentAnswer only if it is still the answer the activity holds, so a switch
                // made in the meantime is not overwritten. It then clears the ad-block flag.
                adsBlockView.setOnAdsExpiredListener {
                    ext.visible = true
                    onAnswerVisible(solution, ext)
                    if (viewModel.currentAnswer().value?.answerID == ext.answerID) {
                        viewModel.currentAnswer().value = ext
                    }
                    viewModel.setAdBlockShowing(false)
                }
                // The expiry listener is registered before the block is shown, so it is in place
                // when the block starts.
                adsBlockView.onBlockShow()
                val activity = lifecycleActivity
                if (activity is ITrackHandler) {
                    // The third argument is true here for the ads-gated show and false in the one
                    // logged from onAnswerVisible.
                    ChatPageTracker.logCommunityCardShow(
                        activity,
                        viewModel.questionId().toString(),
                        true,
                        "community",
                        answerViewModel.solution().value?.solutionID.toString(),
                        answerViewModel.answerExt().value
                    )
                }
            }
            // Bookmarks are refreshed on both ads-path outcomes but not in the empty state.
            bookmarkViewModel.refresh()
        } else {
            // Empty state: the content and the ad container are hidden and only the empty view is
            // shown.
            requireView().findViewById<ConstraintLayout>(R.id.communityCardContent).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.communityCardEmpty).visibility =
                View.VISIBLE
            requireView().findViewById<FragmentContainerView>(R.id.communityCardAdView).visibility =
                View.GONE
        }
        // Runs after every branch and passes the same value that pageVisibleState gives to
        // onCardVisible.
        viewModel.onCardBound(4)
    }

    /**
     * Called directly from bindAnswer or later from the ads-expiry listener. Each sub-view is
     * filled from postInfo, and any view whose data is missing is hidden rather than left blank.
     */
    private fun onAnswerVisible(solution: PB_QUESTION.Solution, ext: PB_QUESTION.AnswerExt) {
        requireView().findViewById<FragmentContainerView>(R.id.communityCardAdView).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.communityCardContent).visibility =
            View.VISIBLE
        // Gives the tracker the unlocked answer so its later events carry it.
        viewModel.tracker().updateAnswerExt(ext)
        // Everything below, including the feedback layout and the exposure report, runs only when
        // postAnswer is non-null.
        ext.answer?.postAnswer?.let { postAnswer ->
            AppLogger.d(TAG, "bindAnswer postAnswer statusType: ${postAnswer.postStatusType}")
            postAnswer.postInfo?.let { postInfo ->
                if (!postInfo.content.isNullOrEmpty()) {
                    val questionText =
                        requireView().findViewById<CommonTextView>(R.id.communityAnswerCardQuestionText)
                    questionText.text = postInfo.content
                    questionText.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<CommonTextView>(R.id.communityAnswerCardQuestionText).visibility =
                        View.GONE
                }

                // Only the first post image is used, so a null or empty list hides the question
                // image.
                postInfo.images?.getOrNull(0)?.let { tosImage ->
                    val questionImg =
                        requireView().findViewById<SimpleDraweeView>(R.id.communityAnswerCardQuestionImg)
                    CommunityExt.loadTosImage(CommunityExt.fromPostImage(tosImage), questionImg, null)
                    // The click converts the image again, and the preview opens only if the
                    // conversion yields a non-null TosImage.
                    ViewUtils.onClick(questionImg) {
                        val image = CommunityExt.fromPostImage(tosImage)
                        if (image != null) {
                            openImagePreViewPage(image, MachineSolvingTracker.ImageSource.QUESTION)
                        }
                    }
                    questionImg.visibility = View.VISIBLE
                } ?: kotlin.run {
                    requireView().findViewById<SimpleDraweeView>(R.id.communityAnswerCardQuestionImg).visibility =
                        View.GONE
                }

                // Without a bestAnswer, the answer text and image views keep whatever visibility
                // they already had.
                postInfo.bestAnswer?.let { answer ->
                    if (!answer.answerInfo.isNullOrEmpty()) {
                        val answerText =
                            requireView().findViewById<CommonTextView>(R.id.communityAnswerCardAnswerContent)
                        answerText.text = answer.answerInfo
                        answerText.visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<CommonTextView>(R.id.communityAnswerCardAnswerContent).visibility =
                            View.GONE
                    }

                    val uri = answer.commentImg?.webUri
                    // A null or empty webUri hides the answer image.
                    if (uri != null && uri.isNotEmpty()) {
                        val answerImg =
                            requireView().findViewById<SimpleDraweeView>(R.id.communityAnswerCardAnswerImg)
                        CommunityExt.loadCommentImage(answerImg, answer.commentImg)
                        ViewUtils.onClick(answerImg) {
                            // The preview uses fromCommentImage, while the thumbnail above is
                            // loaded through loadCommentImage.
                            val image = CommunityExt.fromCommentImage(answer.commentImg)
                            if (image != null) {
                                openImagePreViewPage(
                                    image,
                                    MachineSolvingTracker.ImageSource.ANSWER
                                )
                            }
                        }
                        answerImg.visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<SimpleDraweeView>(R.id.communityAnswerCardAnswerImg).visibility =
                            View.GONE
                    }
                }

                requireView().findViewById<ConstraintLayout>(R.id.enterCommunity).also { view ->
                    ViewUtils.onClick(view) {
                        // The post id is read from postInfo when the tap happens.
                        val postId = postInfo.postID
                        // Launched in lifecycleActivity's lifecycleScope, not the fragment's, and
                        // skipped when lifecycleActivity is null.
                        lifecycleActivity?.lifecycleScope?.launch {
                            accountService.checkLoginStatusBeforeAction(
                                requireContext(),
                                pageInfo?.pageName ?: "", "result_ugc", 0
                            ) { accountChanged ->
                                val route = RouteBuilder.buildRoute(BaseApplication.getApp(), "pribelor://community_detail")
                                route.intent.putExtra("post_id", postId)
                                route.intent.putExtra("source", "question")
                                route.intent.putExtra("account_changed", accountChanged)
                                route.open()
                            }
                        }
                        // The click event is logged right away on tap, without waiting for the
                        // login check. The question, solution, answer and post ids are sent as
                        // strings.
                        val activity = lifecycleActivity
                        if (activity is ITrackHandler) {
                            val params = LogParams()
                            params.put("question_id", solution.questionID.toString())
                            params.put("solution_id", solution.solutionID.toString())
                            params.put("answer_id", ext.answerID.toString())
                            params.put("post_id", postId.toString())
                            val event = EventBuilder.create("question_community_detail_click")
                            event.params.putAllIfNotExit(params)
                            EventLogger.log(activity, event)
                        }
                    }
                }
            }

            // Exactly one of feedback and bottom_margin is visible, and the divider follows the
            // feedback.
            if (!viewModel.isFeedbackHidden()) {
                requireView().findViewById<FragmentContainerView>(R.id.feedback).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.dividerLine).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bottom_margin).visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.bottom_margin).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.dividerLine).visibility = View.GONE
                requireView().findViewById<FragmentContainerView>(R.id.feedback).visibility =
                    View.GONE
            }
            // The flag is set before the coroutine starts, so a second display within the delay
            // does not start another report for this fragment instance.
            if (!reported) {
                reported = true
                lifecycleScope.launch {
                    // The report is sent 500 ms after display and is dropped if the fragment's
                    // lifecycleScope is cancelled first, in which case reported stays true.
                    delay(500)
                    // A failed report allows the next display to report again
                    CommunityAnswerReporter.report(viewModel.questionId()) {
                        if (!it) {
                            reported = false
                        }
                    }
                }
                val activity = lifecycleActivity
                if (activity is ITrackHandler) {
                    // This non-gated show event is logged only on the display that flips reported
                    // from false to true.
                    ChatPageTracker.logCommunityCardShow(
                        activity,
                        viewModel.questionId().toString(),
                        false,
                        "community",
                        answerViewModel.solution().value?.solutionID.toString(),
                        answerViewModel.answerExt().value
                    )
                }
            }
        }
    }

    /**
     * Plain instance state, so a recreated fragment starts from false again.
     */
    var reported = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The answer extension and solution are read right after loadAnswer. If either is still
        // null at that point, the card is not bound here.
        viewModel.question().value?.let { question ->
            answerViewModel.loadAnswer(this, question)
            answerViewModel.answerExt().value?.let { answerExt ->
                answerViewModel.solution().value?.let { solution ->
                    bindAnswer(solution, answerExt)
                }
            }
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens a full-screen preview of a single image. If buildIntent returns null, nothing is
     * opened and nothing is logged.
     */
    private fun openImagePreViewPage(tosImage: TosImage, imageSource: MachineSolvingTracker.ImageSource) {
        val route = RouteBuilder.buildRoute(requireContext(), "pribelor://image_preview_page")
        route.intent.putExtra("tosImageList", arrayListOf(tosImage))
        val intent = route.buildIntent()
        if (intent != null) {
            lifecycleScope.launch {
                viewModel.tracker().logImageClick(
                    viewModel.question().value,
                    answerViewModel.solution().value,
                    answerViewModel.answerExt().value,
                    tosImage.imageUri(),
                    imageSource
                )
                // Duration is the now() difference around the awaited result, for example 1000
                // then 4500 gives 3500. If lifecycleActivity is not a BaseActivity, the await is
                // skipped and the logged duration is near zero.
                val startTime = TimeUtils.now()
                (lifecycleActivity as? BaseActivity)?.awaitActivityResult(intent, 0)
                val costTime = TimeUtils.now() - startTime
                viewModel.tracker().logImagePreviewDuration(
                    viewModel.question().value,
                    answerViewModel.solution().value,
                    answerViewModel.answerExt().value,
                    tosImage.imageUri(),
                    imageSource,
                    costTime
                )
            }
        }
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.solving_community_answer_layout
    }

    /**
     * Null before the view exists or after it is gone. Otherwise it is true while the ad container
     * is shown, and false once onAnswerVisible or the empty state hides it.
     */
    val adBlockVisibility: Boolean?
        get() {
            return view?.findViewById<FragmentContainerView>(R.id.communityCardAdView)?.isVisible
        }

    /**
     * Only a change to visible is reported to the view model. A change to hidden goes to super
     * alone.
     */
    override fun pageVisibleState(visible: Boolean) {
        super.pageVisibleState(visible)
        if (visible) {
            viewModel.onCardVisible(4)
        }
    }

}
