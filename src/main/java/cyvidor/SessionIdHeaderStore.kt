/*
 * Keeps session-id headers and their send frequency in companion fields, so every instance shares
 * one state. get pairs both values, and clear resets them to no headers and Never.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.SessionIdHeaderFrequency

class SessionIdHeaderStore : SessionConfigStore {
    override fun setHeaders(sessionIdEntry: Map<String, String>) {
        SessionIdHeaderStore.sessionIdEntry = sessionIdEntry
    }

    override fun setSessionIdHeaderFrequency(sessionIdHeaderFrequency: SessionIdHeaderFrequency) {
        frequency = sessionIdHeaderFrequency
    }

    override fun clear() {
        frequency = SessionIdHeaderFrequency.Never
        sessionIdEntry = null
    }

    override fun get() = HeaderSessionData(frequency, sessionIdEntry)

    companion object {
        // Volatile makes each write visible to other threads at once.
        @Volatile
        private var sessionIdEntry: Map<String, String>? = null

        @Volatile
        private var frequency: SessionIdHeaderFrequency = SessionIdHeaderFrequency.Never
    }
}
