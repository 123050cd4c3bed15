package payevents

/**
 * Posted on the app's EventBus when a purchase starts.
 */
class PayStartEvent
