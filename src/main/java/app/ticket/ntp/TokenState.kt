package app.ticket.ntp

/** A token (X-Tt-Token), its ts_sign and the user it belongs to. */
class TokenState(val token: String?, val tsSign: String?, val uid: String?) {
    /** The token with all but its first and last 4 characters masked, for logs. */
    fun loggableToken(): String {
        val t = token ?: return ""
        return if (t.length <= 8) "*".repeat(t.length) else t.take(4) + "*".repeat(t.length - 8) + t.takeLast(4)
    }
}
