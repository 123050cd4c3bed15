package team.model

import app.solving.data.model.chat.ticket.team.Member
import org.json.JSONObject

/**
 * A solving team of the team-ticket offer, read from the JSON text the team RPCs carry
 * (GetTeamInfoByQuestionIDResp.teamInfo, UserCreateTeamResp.teamInfo). [endTime] and [nowTime]
 * are the server's seconds, so the time left does not depend on the phone's clock.
 */
data class TeamInfo(
    val groupToken: String,
    /** 2: the grouping timed out; any other: the team is grouping */
    val teamStatus: Int,
    val endTime: Long,
    val nowTime: Long,
    /** the tickets the team needs, one a member */
    val teamTicktes: Int,
    val members: List<Member>,
) {
    /** Seconds left to complete the team; negative once the end time has passed. */
    fun remainingTime(): Long = endTime - nowTime

    /** The members who bought into the team, shown by their avatars. */
    fun buyerAvatars(): List<Member> = members

    companion object {
        /** Null for an empty or unreadable text. */
        fun parse(json: String?, nowTime: Long): TeamInfo? {
            if (json.isNullOrEmpty()) return null
            return runCatching {
                val team = JSONObject(json)
                val members = team.optJSONArray("members")
                TeamInfo(
                    team.optString("group_token"),
                    team.optInt("team_status"),
                    team.optLong("end_time"),
                    nowTime,
                    team.optInt("team_tickets"),
                    List(members?.length() ?: 0) { i ->
                        members!!.getJSONObject(i).let { Member(it.optString("icon_url"), it.optBoolean("is_self")) }
                    }
                )
            }.getOrNull()
        }
    }
}
