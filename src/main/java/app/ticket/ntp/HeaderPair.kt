package app.ticket.ntp

/** One response header. */
class HeaderPair(val name: String, val value: String)
