package cyvidor

import ttp.orbu.sdk.configuration.model.SessionIdHeaderFrequency

/**
 * Session id header data holder
 *
 * @property sessionIdHeaderFrequency determines which requests get the session id data
 * @property sessionIdEntry the session id header entries, if any
 */
data class HeaderSessionData(
    val sessionIdHeaderFrequency: SessionIdHeaderFrequency,
    val sessionIdEntry: Map<String, String>? = null

)
