package app.core.api.model.im

/**
 * The outcome of an IM call (join, send, emoji reply), handed to its callback.
 */
class IMResult
