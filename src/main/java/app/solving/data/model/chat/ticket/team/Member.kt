package app.solving.data.model.chat.ticket.team

/** One member of a solving team: the avatar shown in the team panel, and whether it is the user. */
data class Member(val iconUrl: String, val isSelf: Boolean)
