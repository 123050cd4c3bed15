package app.core.api.model.im

/**
 * What an IM message refers to (the message it quotes).
 */
class RefInfo
