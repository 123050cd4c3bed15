/*
 * Declares the callbacks a presenter uses to report results to the question-answer view. They
 * cover joinable team lists, team question info, regrouping, team creation, joining and sharing,
 * ticket counts and ticket use. Several of them also pass a remaining remind count.
 */
package com.pribelor.business.solving.chat.legacy.widget.answer

import app.business.solving.chat.team.model.data.TeamInfo
import app.business.solving.chat.team.model.data.TeamJoinableInfo
import com.ss.android.common.utility.arch.mvp.IView

interface IQuestionAnswerView : IView {
    fun onJoinableTeamListLoaded(tag: String, joinableInfo: TeamJoinableInfo?)

    fun onParticipateSync(remind: Int)

    fun onRegroupFinish(tag: String, remindChance: Int, success: Boolean)

    fun onTeamCreate(teamInfo: TeamInfo?, remindChance: Int)

    fun onTeamJoinedFinish(teamId: Long, teamInfo: TeamInfo, remindChance: Int)

    fun onTeamQuestionInfoLoaded(tag: String, questionId: String?, teamInfo: TeamInfo?)

    fun onTeamSharedFinish()

    fun onTicketsCountLoaded(count: Int)

    fun onUseOneTicket(success: Boolean, ticketsEmpty: Boolean)
}
