package components

import contracts.SessionApi

/** The IAP session AppServices creates. */
class SessionManager : SessionApi {
    /** The session knows no trade host of its own: an empty one, which the trade requests refuse. */
    fun resolveChannel(): String = ""
}
