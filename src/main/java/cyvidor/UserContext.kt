package cyvidor

/**
 * Holds user identity fields, each nullable and defaulting to empty, plus a required extra-info
 * map.
 */
data class UserContext(
    val region: String? = "",
    val userId: String? = "",
    val deviceId: String? = "",
    val userAction: String? = "",
    val extraInfo: Map<String, Any>
)
