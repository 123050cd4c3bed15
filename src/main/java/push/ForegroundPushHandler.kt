package push

/** A screen that may take a push arriving while the app is in front; true when it took it. */
interface ForegroundPushHandler {
    fun onForegroundPush(scene: String): Boolean
}
