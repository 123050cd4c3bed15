/*
 * Fills the community card of an answer page with the best answer from the user's own post, but
 * only when the coins switch is on. Otherwise it shows an empty placeholder card. bindAnswer lets
 * the base class bind first, then looks up every view by id through requireView(), so it may only
 * run once the fragment's view exists. Tapping the enter area checks login through the account
 * service, then routes to the community detail page with the post id. The same tap also logs a
 * click event through the activity when that activity is a track handler.
 */
package com.pribelor.business.solving.machine.answers

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.solving.machine.MachineSolvingTracker
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.account.IAccountService
import com.ss.android.ui_standard.textview.CommonTextView

import lib.core.base.config.coins.CoinsSwitch
import logging.AppLogger
import lib.core.base.ui.widget.view.ViewUtils
import lib.media.image.ext.loadCommentImage
import lib.media.image.ext.toTosImage
import lib.route.router.api.base.core.entry.Router
import lib.solving.ui.main.res.R
import lib.track.event.builder.EventBuilder

import kotlinx.coroutines.launch

class MyPostAnswerFragment : BaseAnswerFragment() {

    /**
     * Loaded once, on first access, which is the first tap on the enter area.
     */
    private val accountService: IAccountService by lazy {
        ClaymoreServiceLoader.load(
            IAccountService::class.java
        )
    }

    override fun bindAnswer(solution: PB_QUESTION.Solution, answerExt: PB_QUESTION.AnswerExt) {
        super.bindAnswer(solution, answerExt)
        if (CoinsSwitch.isCoinsOn()) {
            requireView().findViewById<ConstraintLayout>(R.id.communityCardContent)
                .setVisibility(View.VISIBLE)


            // If answer, postAnswer or postInfo is null, the card stays visible but nothing inside
            // it is bound and no click handler is set.
            answerExt.answer?.postAnswer?.apply {
                AppLogger.i("MyPostAnswerFragment", "bindAnswer postAnswer statusType: $postStatusType")
                postInfo?.let { info ->

                    info.bestAnswer?.let { bestAnswer ->
                        if (bestAnswer.answerInfo.isNullOrEmpty()) {
                            // Null or empty answer text hides the text view instead of leaving
                            // earlier text on screen.
                            requireView().findViewById<CommonTextView>(R.id.communityAnswerCardAnswerContent)
                                .setVisibility(View.GONE)
                        } else {
                            requireView().findViewById<CommonTextView>(R.id.communityAnswerCardAnswerContent)
                                .setText(bestAnswer.answerInfo)
                            requireView().findViewById<CommonTextView>(R.id.communityAnswerCardAnswerContent)
                                .setVisibility(View.VISIBLE)
                        }
                        // The image is hidden when commentImg is null or its webUri is null or
                        // empty. Otherwise it is loaded and made tappable.
                        if (bestAnswer.commentImg == null || bestAnswer.commentImg?.webUri.isNullOrEmpty()) {
                            requireView().findViewById<ImageView>(R.id.communityAnswerCardAnswerImg)
                                .setVisibility(View.GONE)
                        } else {
                            requireView().findViewById<SimpleDraweeView>(R.id.communityAnswerCardAnswerImg)
                                .apply {
                                    loadCommentImage(bestAnswer.commentImg)
                                    ViewUtils.setOnClick(this) {
                                        // The preview opens only when the conversion yields a
                                        // non-null image, and it is tagged with the answer image
                                        // source.
                                        bestAnswer.commentImg.toTosImage()?.apply {
                                            openImagePreViewPage(this, MachineSolvingTracker.ImageSource.ANSWER)
                                        }
                                    }
                                }
                            requireView().findViewById<ImageView>(R.id.communityAnswerCardAnswerImg)
                                .setVisibility(View.VISIBLE)

                        }

                    }
                    requireView().findViewById<ConstraintLayout>(R.id.enterCommunity).apply {
                        ViewUtils.setOnClick(this) {
                            // Read from info when the user taps, and shared by the route extras
                            // and the tracking params below.
                            val postId: Long = info.postID
                            // Runs in the activity's lifecycle scope, so a null activity means no
                            // login check and no navigation.
                            activity?.lifecycleScope?.launch {
                                // An empty page name is sent when pageInfo is null. The callback's
                                // flag, which tells whether login state changed, is forwarded to
                                // the detail page as account_changed.
                                accountService.checkLoginStatusBeforeAction(
                                    requireContext(),
                                    pageInfo?.pageName ?: "",
                                    "result_ugc",
                                    0,
                                    { isLoginStatusChange: Boolean ->
                                        val intent =
                                            Router.buildRoute(BaseApplication.Companion.getAppContext(), "pribelor://community_detail")
                                        intent.intent.putExtra("post_id", postId)
                                        intent.intent.putExtra("source", "question")
                                        intent.intent.putExtra("account_changed", isLoginStatusChange)
                                        intent.open()
                                    }
                                )
                            }


                            (activity as? ITrackHandler)?.let { iTrackHandler ->
                                val params = LogParams()
                                // All ids are sent as strings. The event is logged right after the
                                // launch, without waiting for the login check to finish.
                                params.put("question_id", solution.questionID.toString())
                                params.put("solution_id", solution.solutionID.toString())
                                params.put("answer_id", answerExt.answerID.toString())
                                params.put("post_id", postId.toString())
                                val event = EventBuilder.create("question_community_detail_click")
                                event.params.putAllIfNotExit(params)
                                EventLogger.Companion.log(iTrackHandler, event)
                            }
                        }
                    }
                }

            }
        } else {
            // With coins off, the content card is hidden and the empty placeholder card is shown
            // instead.
            requireView().findViewById<ConstraintLayout>(R.id.communityCardContent)
                .setVisibility(View.GONE)
            requireView().findViewById<ConstraintLayout>(R.id.communityCardEmpty)
                .setVisibility(View.VISIBLE)
        }
        // Fires after either branch, so the visibility report is sent whether or not the community
        // card is bound.
        onAnswerVisibleReport()
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.solving_my_post_answer_layout
    }
}
