package team.presenter

import androidx.lifecycle.Observer
import com.pribelor.business.solving.chat.team.TeamView

/**
 * The question's team reached the panel: a finished question shows the success page; a failed
 * read offers a refresh; the answer to a timeout check confirms the bound team; any other shows the
 * team while it groups.
 */
class TeamDataObserver(private val view: TeamView) : Observer<TeamDataState> {
    override fun onChanged(value: TeamDataState) {
        val team = value.teamInfo
        when {
            value.tag == "tag_team_question_info_finish_arrive" -> {
                view.updateState(16, value.tag)
                view.showSuccessPage(team)
            }
            team == null -> view.showRefreshState()
            value.tag == "tag_team_question_time_out_confirm" -> view.updateTeamItem(team)
            else -> view.setTeamGroupingInfo(team)
        }
    }
}

/** An invite or regroup ended: the team is shown again (its button leaves loading); a refused regroup stays timed out. */
class TeamGroupObserver(private val view: TeamView) : Observer<TeamGroupState> {
    override fun onChanged(value: TeamGroupState) {
        val team = value.teamInfo
        if (team != null) view.setTeamGroupingInfo(team) else if (value.isRegroup) view.showGroupTimeOut()
    }
}
