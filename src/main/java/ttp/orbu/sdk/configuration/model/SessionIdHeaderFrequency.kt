/*
 * Defines three levels with raw values 1 to 3. fromInt maps an integer back to its level.
 */
package ttp.orbu.sdk.configuration.model

enum class SessionIdHeaderFrequency(val rawValue: Int) {
    Never(1),
    HeartbeatOnly(2),
    Always(3);

    companion object {
        fun fromInt(value: Int?): SessionIdHeaderFrequency? {
            // Null matches no entry. For example, 2 gives HeartbeatOnly and 4 gives null.
            for (e in values()) if (value?.let { e.rawValue == it } == true) return e
            return null
        }
    }
}
