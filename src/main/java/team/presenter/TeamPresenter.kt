package team.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.pribelor.business.solving.chat.legacy.util.share.ShareHelper
import com.pribelor.business.solving.chat.legacy.util.share.ShareParams
import com.ss.android.share.ShareManger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.share.proto.PB_Share.ShareType
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp
import network.isSuccess
import team.model.TeamInfo

/** The team read for a question, with the tag of the request that read it; null when none came. */
data class TeamDataState(val tag: String, val teamInfo: TeamInfo?)

/** The end of an invite (the share panel closed) or of a regroup (the new team, null when refused). */
data class TeamGroupState(val isRegroup: Boolean, val teamInfo: TeamInfo?)

/** The team panel's requests: the question's team, a new team after a timeout, and invites to it. */
class TeamPresenter {
    private val teamData = MutableLiveData<TeamDataState>()
    private val teamGroup = MutableLiveData<TeamGroupState>()

    fun teamDataState(): LiveData<TeamDataState> = teamData

    fun teamGroupState(): LiveData<TeamGroupState> = teamGroup

    fun requestTeamQuestionInfo(questionId: Long, solutionId: Long, tag: String) {
        val req = GetTeamInfoByQuestionIDReq().apply { questionID = questionId }
        val read = { resp: GetTeamInfoByQuestionIDResp -> if (resp.baseResp.isSuccess()) TeamInfo.parse(resp.teamInfo, resp.nowTime) else null }
        Pb_I_Service.getTeamInfoByQuestionIDAsync(req, teamCallback(read) { teamData.postValue(TeamDataState(tag, it)) })
    }

    /** Opens the share panel with the team's invite link; the team is handed back once it closes. */
    fun invite(teamInfo: TeamInfo?, trackHandler: ITrackHandler?, questionId: String, ticketCount: String) {
        val params = LogParams()
        trackHandler?.handleTrackEvent(params)
        params.put("share_scene", "team_group")
        params.put("question_id", questionId)
        params.put("tickets_left", ticketCount)
        val shareParams = ShareParams(questionId.toLongOrNull() ?: 0L, ShareType.ShareType_TeamGrouping, ShareManger.ShareTitleType.team_group_invite)
        ShareHelper.share(shareParams, params, object : ShareManger.ShareCallBack {
            override fun dismiss() = teamGroup.postValue(TeamGroupState(false, teamInfo))

            override fun fail() = teamGroup.postValue(TeamGroupState(false, teamInfo))

            override fun onShow() {}

            override fun onLinkLoad(link: String?) {}

            override fun success() {}
        })
    }

    /** Starts a new team for the question after the last one timed out. */
    fun regroup(questionId: Long, solutionId: Long, tag: String) {
        val req = UserCreateTeamReq().apply { questionID = questionId }
        val read = { resp: UserCreateTeamResp -> if (resp.baseResp.isSuccess()) TeamInfo.parse(resp.teamInfo, resp.nowTime) else null }
        Pb_I_Service.userCreateTeamAsync(req, teamCallback(read) { teamGroup.postValue(TeamGroupState(true, it)) })
    }

    /** Hands the team an answer carries to [post]; a refused or failed request hands null. */
    private fun <T> teamCallback(read: (T) -> TeamInfo?, post: (TeamInfo?) -> Unit) = object : RpcCallback<T> {
        override fun onSuccess(response: T?) = post(response?.let(read))

        override fun onFailure(error: RpcException) = post(null)
    }
}
