/*
 * A callback contract for a view receiving results of ticket, team, regroup and participation
 * operations, one method per outcome, with nullable team payloads and Int codes not defined here.
 */
package com.ss.android.business.flutter.solution.chat.widget.answer

import com.ss.android.common.utility.arch.mvp.IView
import e.q.a.g.j.j.a.z.JoinableTeamList
import e.q.a.g.j.j.a.z.TeamInfo

interface IQuestionAnswerView : IView {
    fun onUseOneTicket(success: Boolean, ticketsEmpty: Boolean)
    fun onTicketsCountLoaded(count: Int)
    fun onTeamQuestionInfoLoaded(sessionId: String, participant: String?, teamData: TeamInfo?)
    fun onTeamSharedFinish()
    /**
     * Unlike the load callbacks, this takes the session id as a Long.
     */
    fun onTeamJoinedFinish(sessionId: Long, teamData: TeamInfo?, result: Int)
    fun onJoinableTeamListLoaded(sessionId: String, teamData: JoinableTeamList?)
    fun onRegroupFinish(tag: String, remindChance: Int, success: Boolean)
    fun onTeamCreate(teamInfo: TeamInfo?, result: Int)
    fun onParticipateSync(remind: Int)
}
