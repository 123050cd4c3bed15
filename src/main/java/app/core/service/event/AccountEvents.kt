package app.core.service.event

/** Posted on the event bus when a sign-in from the start page succeeded. */
class LoginSuccessEvent

/** Posted on the event bus when the start page should ask for an invitation code again. */
class ShowInvitationEvent
