package event

/** Posted on the event bus when a sign-in leads to the activation page. */
class ActivationEvent
