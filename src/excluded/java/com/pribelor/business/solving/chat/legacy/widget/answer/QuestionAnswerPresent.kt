/*
 * A presenter that sends ticket and team RPCs for one question and reports each result to the
 * attached IQuestionAnswerView. attach registers the ticket listener and refreshes the ticket
 * count, and detach clears mView and removes that same listener. Every callback reaches the view
 * through mView?, so responses that arrive after detach are dropped. Question ids arrive as
 * strings and are parsed to Long; a parse failure is logged and the request is still sent.
 * Successful create and join responses lower the shared ParticipateRemind count, at most once per
 * team id, by posting to the main thread.
 */
package com.pribelor.business.solving.chat.legacy.widget.answer

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket.EIUseTicketReq
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket.EIUseTicketResp
import com.welsato.h.share.proto.PB_Share
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDReq
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDResp
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDReq
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDResp
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamReq
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamResp
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.infrastructure.region.RegionHelper
import com.ss.android.share.ShareManger
import com.ss.common.ehiaccount.provider.TicketsProvider

import app.core.common.network.response.util.ViewUtils
import app.core.common.ui.arch.mvp.presenter.BasePresenter
import app.core.common.widget.toast.helper.DialogHelper
import logging.AppLogger
import app.resource.ui.standard.strings.R
import app.business.solving.answer.team.tickets.model.TeamJoinableInfo
import app.business.solving.answer.team.tickets.model.TeamInfo
import app.business.solving.answer.team.tickets.helper.ParticipateRemind
import app.business.solving.answer.team.tickets.helper.ShareHelper
import app.service.track.event.EventBuilder
import app.service.rpc.api.client.RpcClient

class QuestionAnswerPresent : BasePresenter<IQuestionAnswerView>() {
    /**
     * Team ids whose create or join success has already lowered the participate count. It is read
     * and written only inside the block that reduceParticipateWith posts to the main thread.
     */
    private val joinedTeamIds = ArrayList<Long>()
    /**
     * Kept in a field so that attach and detach pass the same function instance to addListener and
     * removeListener. A null count is ignored, so the view only ever receives real values.
     */
    private val ticketChangeListener: (t: Int?) -> Unit = {
        if (it != null) {
            mView?.onTicketsCountLoaded(it)
        }
    }

    override fun attach(view: IQuestionAnswerView) {
        mView = view
        // The listener is registered before refresh so the count produced by this refresh reaches
        // the view.
        TicketsProvider.addListener(ticketChangeListener)
        TicketsProvider.refresh()
    }

    fun refreshParticipateRemind() {
        // The current count, if one is known, is pushed to the view at once, and the listener
        // added next delivers later changes.
        ParticipateRemind.participateCount?.let {
            mView?.onParticipateSync(it)
        }
        ParticipateRemind.addListener {
            mView?.onParticipateSync(it)
        }
    }

    fun showNetworkErrorToast() {
        // The top activity supplies both the dialog host and the localized string.
        DialogHelper.from(ActivityStack.getTopActivity())
            .show(ActivityStack.getTopActivity().getString(R.string.ui_standard_network_exception))
    }

    override fun detach() {
        mView = null
        TicketsProvider.removeListener(ticketChangeListener)
    }

    fun useOneTicket(questionId: String) {
        // When offline, no request is built and the view gets (false, false), the same result as
        // an RPC failure.
        if (!isNetworkAvailable) {
            showNetworkErrorToast()
            mView?.onUseOneTicket(false, false)
            return
        }
        val req = EIUseTicketReq()
        try {
            req.questionId = questionId.toLong()
        } catch (e: NumberFormatException) {
            AppLogger.d("QuestionAnswerView", "qid format exp:  $e")
        }
        val callback = object : RpcCallback<EIUseTicketResp> {
            override fun onSuccess(resp: EIUseTicketResp?) {
                // The first flag is true for any successful response. The second is true only when
                // baseResp.statusCode equals 39010001; a missing response or baseResp makes it
                // false.
                mView?.onUseOneTicket(true,
                    resp?.baseResp?.statusCode == 39010001)
                // The ticket count is re-fetched so ticketChangeListener pushes the new count to
                // the view.
                TicketsProvider.refresh()
            }

            override fun onFailure(error: RpcException) {
                mView?.onUseOneTicket(false, false)
            }
        }
        RpcClient.instance().call(req, callback)
    }

    /**
     * The value comes from NetworkUtils.e on the application instance. useOneTicket, createTeam,
     * joinTeam and shareTeam return early when it is false, but the other request methods do not
     * check it.
     */
    val isNetworkAvailable: Boolean
        get() = NetworkUtils.e(BaseApplication.instance)

    //通过题目id获取组队信息列表
    fun requestJoinableTeamList(questionId: String, tag: String) {
        val req = GetJoinableTeamListByQuestionIDReq()
        try {
            req.questionID = questionId.toLong()
        } catch (e: NumberFormatException) {
            AppLogger.d("QuestionAnswerView", "qid format exp:  " + e.toString())
        }
        req.region = RegionHelper.getRegion().value
        // The tag given by the caller is passed back unchanged so the view can match the result to
        // its request. A failure reports null in place of a TeamJoinableInfo.
        val callback: RpcCallback<GetJoinableTeamListByQuestionIDResp> =
            object : RpcCallback<GetJoinableTeamListByQuestionIDResp> {
                override fun onSuccess(resp: GetJoinableTeamListByQuestionIDResp?) {
                    AppLogger.d("QuestionAnswerView",
                        "request joinable team success - " + resp?.baseResp?.logId + " - " + resp?.baseResp?.error?.code)
                    mView?.onJoinableTeamListLoaded(tag, TeamJoinableInfo(resp))
                }

                override fun onFailure(error: RpcException) {
                    AppLogger.d("QuestionAnswerView",
                        "request joinable team failed:  " + error.code)
                    mView?.onJoinableTeamListLoaded(tag, null)
                }
            }
        RpcClient.instance().call(req, callback)
    }

    //通过题号获取组队信息
    private fun requestTeamInfo(
        qid: String,
        tag: String,
        currentTime: Int,
        totalTimes: Int,
        callback: (t: TeamInfo?) -> Unit,
    ) {
        val req = GetTeamInfoByQuestionIDReq()
        try {
            req.questionID = qid.toLong()
        } catch (e: NumberFormatException) {
            AppLogger.d("QuestionAnswerView", "qid format exp:  $e")
        }
        // nextTime is the attempt count after this call. The request is repeated while the server
        // returns no teamInfo or fails, and while nextTime < totalTimes. For example, with
        // totalTimes = 3 and teamInfo always null, attempts 0, 1 and 2 run, and then the callback
        // receives TeamInfo.create(null, nowTime). With totalTimes of 1, 0 or below, only one
        // attempt is made.
        val nextTime = currentTime + 1
        val rpcCallback: RpcCallback<GetTeamInfoByQuestionIDResp?> =
            object : RpcCallback<GetTeamInfoByQuestionIDResp?> {
                override fun onSuccess(getTeamInfoByQuestionIDResp: GetTeamInfoByQuestionIDResp?) {
                    AppLogger.d("QuestionAnswerView", "request team detail success")
                    if (getTeamInfoByQuestionIDResp?.teamInfo == null && nextTime < totalTimes) {
                        requestTeamInfo(qid, tag, nextTime, totalTimes, callback)
                        return
                    }
                    // A missing nowTime is passed as 0. The callback gets whatever TeamInfo.create
                    // builds, even when teamInfo is still null after the last attempt.
                    callback(
                        TeamInfo.create(getTeamInfoByQuestionIDResp?.teamInfo,
                            getTeamInfoByQuestionIDResp?.nowTime ?: 0)
                    )
                }

                override fun onFailure(error: RpcException) {
                    AppLogger.d("QuestionAnswerView",
                        "request team detail failed:  " + error.code)
                    // Only after the last allowed attempt does a failure reach the callback, as
                    // null.
                    if (nextTime >= totalTimes) {
                        callback(null)
                        return
                    }

                    requestTeamInfo(qid, tag, nextTime, totalTimes, callback)
                }
            }
        RpcClient.instance().call(req, rpcCallback)
    }

    fun requestTeamInfoByQuestionId(
        questionId: String,
        tag: String = "",
        totalTimes: Int = 1,
    ) {
        // Attempts start at 0. The question id and tag are sent back to the view with the result.
        requestTeamInfo(questionId, tag, 0, totalTimes) {
            mView?.onTeamQuestionInfoLoaded(tag, questionId, it)
        }
    }

    //创建组队信息
    fun createTeam(questionId: String) {
        if (!isNetworkAvailable) {
            showNetworkErrorToast()
            // -1 marks the offline case for the view, while RPC failures pass the RpcException
            // code.
            mView?.onTeamCreate(null, -1)
            return
        }
        val req = UserCreateTeamReq()
        try {
            req.questionID = questionId.toLong()
        } catch (e: NumberFormatException) {
            AppLogger.d("QuestionAnswerView", "qid format exp:  $e")
            mView?.onTeamCreate(null, 0)
        }
        req.region = RegionHelper.getRegion().value
        val callback: RpcCallback<UserCreateTeamResp?> = object : RpcCallback<UserCreateTeamResp?> {
            override fun onSuccess(resp: UserCreateTeamResp?) {
                AppLogger.d("QuestionAnswerView",
                    "request create team success: " + resp?.baseResp?.logId)
                // For code 100009 a dialog shows an application string on the top activity, if
                // there is one. The view is still notified below with the team info and the code.
                if (resp?.baseResp?.error?.code == 100009) {
                    ActivityStack.getTopActivity()?.let {
                        DialogHelper.from(it)
                            .show(BaseApplication.instance.getString(R.string.flutter_no_chance_left_toast))
                    }
                }
                // The code is 0 when baseResp or error is missing.
                mView?.onTeamCreate(TeamInfo.create(resp?.teamInfo,
                    resp?.nowTime ?: 0), resp?.baseResp?.error?.code ?: 0)
                // Only responses that carry teamInfo lower the participate count, keyed by the
                // team id the server returned.
                resp?.teamInfo?.let {
                    reduceParticipateWith(it.teamID)
                }
            }

            override fun onFailure(error: RpcException) {
                AppLogger.d("QuestionAnswerView",
                    "request create team failed:  " + error.code)
                mView?.onTeamCreate(null, error.code)
            }
        }
        RpcClient.instance().call(req, callback)
    }

    //加入组队信息
    fun joinTeam(questionId: String, teamId: Long) {
        if (!isNetworkAvailable) {
            showNetworkErrorToast()
            mView?.onTeamJoinedFinish(teamId, null, -1)
            return
        }
        val req = UserJoinTeamReq()
        // The teamId argument is also passed to every view callback, so the view can tell which
        // join finished, even offline or on failure.
        req.region = RegionHelper.getRegion().value
        req.teamID = teamId
        try {
            req.questionID = questionId.toLong()
        } catch (e: NumberFormatException) {
            AppLogger.d("QuestionAnswerView", "qid format exp:  $e")
        }
        val callback: RpcCallback<UserJoinTeamResp?> = object : RpcCallback<UserJoinTeamResp?> {
            override fun onSuccess(userJoinTeamResp: UserJoinTeamResp?) {
                AppLogger.d("QuestionAnswerView",
                    "request join team with code: " + userJoinTeamResp?.status + "   " + userJoinTeamResp?.baseResp?.logId)
                // Each of the three error codes shows a different string resource in a dialog on
                // the top activity. Any other code shows nothing, and the view is notified in
                // every case.
                when (userJoinTeamResp?.baseResp?.error?.code) {
                    100002 -> {
                        ActivityStack.getTopActivity()?.let {
                            DialogHelper.from(it)
                                .show(it.getString(R.string.photosearch_group_is_full))
                        }
                    }
                    100003 -> {
                        ActivityStack.getTopActivity()?.let {
                            DialogHelper.from(it)
                                .show(it.getString(R.string.flutter_grouping_is_over))
                        }
                    }
                    100009 -> {
                        ActivityStack.getTopActivity()?.let {
                            DialogHelper.from(it)
                                .show(BaseApplication.instance.getString(R.string.flutter_no_chance_left_toast))
                        }
                    }
                }
                mView?.onTeamJoinedFinish(teamId,
                    TeamInfo.create(userJoinTeamResp?.teamInfo, userJoinTeamResp?.nowTime ?: 0),
                    userJoinTeamResp?.baseResp?.error?.code ?: 0)
                // As in createTeam, the decrement is keyed by the returned team id, so joining a
                // team already counted does not lower the count twice.
                userJoinTeamResp?.teamInfo?.let {
                    reduceParticipateWith(it.teamID)
                }
            }

            override fun onFailure(error: RpcException) {
                AppLogger.d("QuestionAnswerView",
                    "request join team failed: " + "$teamId  " + error.code + " ")
                // RpcException code 2 shows the same group-full string as server code 100002, then
                // the view gets the raw RPC code.
                if (error.code == 2) {
                    DialogHelper.from(ActivityStack.getTopActivity())
                        .show(ActivityStack.getTopActivity().getString(R.string.photosearch_group_is_full))
                }
                mView?.onTeamJoinedFinish(teamId, null, error.code)
            }
        }
        RpcClient.instance().call(req, callback)
    }

    fun shareTeam(
        teamInfo: TeamInfo?,
        trackHandler: ITrackHandler?,
        questionId: String,
        ticketCount: String,
    ) {
        if (!isNetworkAvailable) {
            showNetworkErrorToast()
            mView?.onTeamSharedFinish()
            return
        }
        // The share_click event is logged before the teamInfo check, so a tap is tracked even when
        // there is no team to share.
        val params = LogParams()
        params.put("share_scene", "group")
        params.put("question_id", questionId)
        params.put("tickets_left", ticketCount)
        val event = EventBuilder("share_click")
        event.params.putAllIfNotExit(params)
        EventLogger.log(trackHandler, event)
        if (teamInfo == null) {
            mView?.onTeamSharedFinish()
            return
        }
        // A separate LogParams is filled by the track handler first. The three share keys are put
        // after that and travel with the share request.
        val logParams = LogParams()
        trackHandler?.handleTrackEvent(logParams)
        logParams.put("share_scene", "group")
        logParams.put("tickets_left", ticketCount)
        logParams.put("question_id", questionId)
        // The request carries the team's invite link. The view is told the share finished on fail
        // and on onLinkLoad, while success, onShow and dismiss do nothing.
        ShareHelper.share(ShareHelper.ShareRequest(questionId.toLong(),
            PB_Share.ShareType.ShareType_TeamGrouping, ShareManger.ShareTitleType.team_group_invite,
            teamInfo.inviteLink, true), logParams, object : ShareManger.ShareCallBack {
            override fun fail() {
                mView?.onTeamSharedFinish()
            }

            override fun success() {}

            override fun onShow() {}

            override fun dismiss() {}

            override fun onLinkLoad(s: String) {
                mView?.onTeamSharedFinish()
            }
        })
    }

    //重新组队
    fun regroup(questionId: String, teamID: Long, tag: String) {
        val req = DelTeamInfoByQuestionIDReq()
        try {
            // Region and questionID are set inside the same try, so a bad id leaves questionID
            // unset but region already assigned.
            req.region = RegionHelper.getRegion().value
            req.questionID = questionId.toLong()
        } catch (e: NumberFormatException) {
            AppLogger.d("QuestionAnswerView", "qid format exp:  $e")
        }
        req.teamID = teamID
        val callback: RpcCallback<DelTeamInfoByQuestionIDResp?> =
            object : RpcCallback<DelTeamInfoByQuestionIDResp?> {
                override fun onSuccess(delTeamInfoByQuestionIDResp: DelTeamInfoByQuestionIDResp?) {
                    AppLogger.d("QuestionAnswerView",
                        "regroup success:  " + delTeamInfoByQuestionIDResp?.baseResp?.logId)
                    // The defaults (false, -1) are what the view gets when the response or its
                    // baseResp is null, or when ViewUtils.isSuccess rejects it.
                    var isSuccess = false
                    var participateCount = -1
                    if (delTeamInfoByQuestionIDResp != null && delTeamInfoByQuestionIDResp.baseResp != null) {
                        isSuccess = ViewUtils.isSuccess(delTeamInfoByQuestionIDResp.baseResp)
                    }
                    if (isSuccess) {
                        val participateTotal: Long =
                            delTeamInfoByQuestionIDResp?.participateTotal ?: -1
                        val hasMemberTotal: Long = delTeamInfoByQuestionIDResp?.regionTotal ?: -1
                        // The count is regionTotal minus participateTotal, floored at 0, or -1
                        // when regionTotal is missing or not positive. For example, 5 and 2 give
                        // 3; 5 and 7 give -2, which becomes 0; 0 and anything give -1.
                        participateCount =
                            if (hasMemberTotal <= 0) -1 else (hasMemberTotal - participateTotal).toInt()
                                .coerceAtLeast(0)
                        ParticipateRemind.participateCount = participateCount
                        // The value is read back from ParticipateRemind, so the view receives what
                        // the shared holder now stores, with -1 for null.
                        participateCount = ParticipateRemind.participateCount ?: -1
                    }
                    mView?.onRegroupFinish(tag, participateCount, isSuccess)
                }

                override fun onFailure(error: RpcException) {
                    AppLogger.d("QuestionAnswerView",
                        "regroup failed:  " + error.code)
                    mView?.onRegroupFinish(tag, -1, false)
                }
            }
        RpcClient.instance().call(req, callback)
    }

    private fun reduceParticipateWith(teamId: Long) {
        // The check and the update run on the main thread, so joinedTeamIds and the count change
        // on one thread even though RPC callbacks may arrive on others.
        MainThreadHandler.postToMainThread {
            AppLogger.d("QuestionAnswerView", "reduce participate with team: $teamId")
            if (!joinedTeamIds.contains(teamId)) {
                joinedTeamIds.add(teamId)
                // A null or negative count is left unchanged. A count of 3 becomes 2, and 0 stays
                // 0 because of the floor.
                ParticipateRemind.participateCount?.let { participateCount ->
                    if (participateCount >= 0) {
                        ParticipateRemind.participateCount = (participateCount - 1).coerceAtLeast(0)
                    }
                }
                // This pushes the new count to the view and registers another ParticipateRemind
                // listener each time it runs.
                refreshParticipateRemind()
            }
        }
    }
}
