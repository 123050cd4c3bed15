package app.model.tickets.team.group.member.entity

/** A member of a ticket team: the avatar shown for them, and whether it is the user. */
class TeamMember(
    val avatar: String?,
    val isSelf: Boolean
)
