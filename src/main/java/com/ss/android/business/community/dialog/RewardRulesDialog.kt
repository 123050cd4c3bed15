package com.ss.android.business.community.dialog

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.welsato.common.track.TrackEvent as EventBuilder
import com.welsato.common.track.EventLogger
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetRemainVoteTimesReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetRemainVoteTimesResp
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.VoteCommentReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.VoteCommentResp
import com.welsato.h.service.proto.Pb_I_Service
import api.response.ResponseChecker
import com.ss.common.ehiaccount.provider.AccountProvider as UserOwnershipChecker
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.network.ErrorCodeUtils
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupLeftTitleFragment
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.android.ui_standard.textview.FlatButton
import shared.core.common.track.session.LogConstants
import com.ss.commonbusiness.context.BaseActivity
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bottom sheet that shows the reward rules before a vote. Its fields are only set by create(), so
 * instances must come from there and not from the bare constructor; its activity is the host's.
 */
class RewardRulesDialog() : BaseBottomSheetPopupLeftTitleFragment() {
    private var maxVoteTimes : Int = 0
    private var postId : Long = 0
    private var commentId : Long = 0
    private var voteCount : Int = 0
    /**
     * Receives the server's vote count after a successful vote, or -1 when the vote request throws
     * or its response is not a success.
     */
    private var callBack : (Long) -> Unit = {}
    /**
     * Resolved on every access through requireActivity(), so it throws when the fragment is not
     * attached, and the cast fails if the host is not a BaseActivity.
     */
    private val activity: BaseActivity get() = requireActivity() as BaseActivity
    companion object {
        /**
         * Read once from the application context when the companion is initialized, then shared by
         * both requests as the fallback error text.
         */
        private val networkErrorMessage =
            BaseApplication.instance.getString(R.string.ui_standard_network_exception)

        /**
         * Sends one vote for commentId under postId and reports the outcome through callBack.
         * isFirst is logged as is_first (0 from create when the rules sheet is skipped, 1 from the
         * sheet's button) and voteCount is logged as vote_gain. showVoteDialog decides whether
         * VoteSuccessDialog appears with the remaining vote times.
         */
        suspend fun voteAnswer(
            activity: BaseActivity,
            postId: Long,
            commentId: Long,
            isFirst: Int,
            voteCount: Int,
            showVoteDialog: Boolean,
            callBack: (Long) -> Unit
        ) {
            // Running on Main keeps the dialog, the error display and the callback on the UI
            // thread, whichever dispatcher the caller uses.
            withContext(Dispatchers.Main) {
                //投票
                val res: VoteCommentResp? = try {
                    // The sync request runs on IO; any exception it throws becomes null, which is
                    // then handled like a network failure.
                    withContext(Dispatchers.IO) {
                        val voteCommentReq = VoteCommentReq()
                        voteCommentReq.postID = postId
                        voteCommentReq.commentID = commentId
                        Pb_I_Service.voteCommentSync(voteCommentReq)
                    }
                } catch (e: Throwable) {
                    null
                }
                if (res != null) {
                    // Every non-null response goes through handleError, successful or not; only a
                    // successful one goes on to the dialog, event and callback.
                    ErrorCodeUtils.handleError(res.baseResp, networkErrorMessage)
                    if (ResponseChecker.isSuccess(res.baseResp)) {
                        if (showVoteDialog){
                            VoteSuccessDialog(res.remainVoteTime,activity).show()
                        }
                        val pairs = arrayOf<Pair<String, Any?>>(
                            Pair("post_id", postId),
                            Pair("log_id", LogConstants.logId),
                            Pair("answer_id", commentId),
                            Pair("is_first", isFirst),
                            Pair("vote_gain", voteCount)
                        )
                        val event = EventBuilder.create("pugc_vote")
                        // Pairs with a null value are left out of the event params rather than
                        // sent as null.
                        for ((key, value) in pairs) {
                            if (value != null) {
                                event.params.put(key, value)
                            }
                        }
                        if (activity != null) {
                            EventLogger.trackEvent(activity, event)
                        } else {
                            EventLogger.reportEvent(event)
                        }
                        // On success the server's count is passed on; the two failure branches
                        // below pass -1 instead.
                        callBack.invoke(res.voteCount)
                    } else {
                        callBack.invoke(-1)
                    }
                } else {
                    ErrorCodeUtils.showError(networkErrorMessage)
                    callBack.invoke(-1)
                }
            }
        }

        /**
         * Fetches the remaining vote times, then either shows the rules sheet or votes right away
         * with the success dialog. It returns at once because the work runs in the activity's
         * lifecycleScope, and callBack is invoked only from voteAnswer.
         */
        fun create(
            activity: BaseActivity, postId: Long, commentId: Long, voteCount: Int,
            callBack: (Long) -> Unit) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                //获取剩余票数
                val res: GetRemainVoteTimesResp? = try {
                    withContext(Dispatchers.IO) {
                        Pb_I_Service.getRemainVoteTimesSync(GetRemainVoteTimesReq())
                    }
                } catch (e: Throwable) {
                    null
                }

                if (res != null) {
                    ErrorCodeUtils.handleError(res.baseResp, networkErrorMessage)
                    if (ResponseChecker.isSuccess(res.baseResp)) {
                        // Only a successful response reaches this branch; an unsuccessful one
                        // passes through handleError above and then ends here without a vote.
                        val remainVoteTimes = res.remainTimes
                        // shown at most once per calendar day in the default time zone
                        val needShowCombinedRewardDialog = if (CommunitySettings.isLoggedInCached()) {
                            val currentTimeMillis = System.currentTimeMillis()
                            val lastShowTime = CommunitySp.lastRewardDialogShowTime
                            val zone = TimeZone.getDefault()
                            val interval = currentTimeMillis - lastShowTime
                            // The sheet is skipped only if the last show was less than one day
                            // (86400000 ms) away in either direction and both times fall on the
                            // same day number. For example, last shown at 08:00 and now 20:00 on
                            // the same day gives 12 hours and equal day numbers, so the sheet is
                            // skipped. Last shown at 23:00 and now 01:00 the next day gives 2
                            // hours but different day numbers, so it shows.
                            val isSameDay = interval < 86400000 && interval > -86400000 &&
                                    CommunitySettings.getDayNumber(currentTimeMillis, zone) ==
                                    CommunitySettings.getDayNumber(lastShowTime, zone)
                            if (!isSameDay) {
                                // The time is saved before the sheet is shown, so the day counts
                                // as used even if the user dismisses the sheet without voting.
                                CommunitySp.lastRewardDialogShowTime = currentTimeMillis
                                true
                            } else {
                                false
                            }
                        } else {
                            // Users who are not logged in (by the cached state) never see the
                            // sheet and go straight to voting.
                            false
                        }
                        if (needShowCombinedRewardDialog) {
                            val pairs = arrayOf<Pair<String, Any?>>(
                                Pair("post_id", postId),
                                Pair("answer_id", commentId),
                                Pair("log_id", LogConstants.logId)
                            )
                            val event = EventBuilder.create("vote_popup")
                            for ((key, value) in pairs) {
                                if (value != null) {
                                    event.params.put(key, value)
                                }
                            }
                            if (activity != null) {
                                EventLogger.trackEvent(activity, event)
                            } else {
                                EventLogger.reportEvent(event)
                            }
                            // The fields are set right after the bare constructor and before
                            // show(); setContentLayout reads them later, when the view is built.
                            RewardRulesDialog().apply {
                                maxVoteTimes = CommunitySettings.getPointAmount()
                                this.postId = postId
                                this.commentId = commentId
                                this.voteCount = voteCount
                                this.callBack = callBack
                            }.show(activity.supportFragmentManager, "reward_rules_dialog")
                        } else {
                            // isFirst is 0 on this path because the rules sheet was not shown.
                            voteAnswer(activity, postId,commentId,0,voteCount,true,callBack)
                        }
                    }
                } else {
                    // When the fetch throws, only the error is shown; no vote is sent and callBack
                    // is not called.
                    ErrorCodeUtils.showError(networkErrorMessage)
                }
            }
        }
    }
     init {
        UserOwnershipChecker.userInfo?.userId
    }

    /**
     * Inflates the rules layout, fills in the daily vote limit, connects the button to the vote,
     * and logs pugc_best_answer_toast each time the view is built. The view is inflated with
     * attachToRoot false because it is added to the container at the end.
     */
    override fun setContentLayout(container: FrameLayout) {
        val rulesView = LayoutInflater.from(context).inflate(
            R.layout.community_rules_reward_layout, container, false
        ) as LinearLayout
        val rulesSelectBtn = rulesView.findViewById<FlatButton>(R.id.button_select)
        rulesView.findViewById<CommonTextView>(R.id.ct_vote_change).text =
            resources.getString(R.string.community_chances, CommunitySettings.getVoteLimitPerDay())
        rulesSelectBtn.setOnClickListener {
            // voteAnswer suspends until the request finishes and the callback has run, so the
            // sheet stays open during the request and is dismissed only afterwards.
            lifecycleScope.launch(Dispatchers.Main) {
                voteAnswer(activity, postId, commentId,1, voteCount,true,callBack)
                dismiss()
            }
        }
        val pairs = arrayOf<Pair<String, Any?>>(
            Pair("post_id", postId),
            Pair("log_id", LogConstants.logId),
            Pair("answer_id", commentId)
        )
        val event = EventBuilder.create("pugc_best_answer_toast")
        for ((key, value) in pairs) {
            if (value != null) {
                event.params.put(key, value)
            }
        }
        if (activity != null) {
            EventLogger.trackEvent(activity, event)
        } else {
            EventLogger.reportEvent(event)
        }
        // Adding the view last means the listener and the text are in place before the layout
        // becomes visible.
        container.addView(rulesView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
