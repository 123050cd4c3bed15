package wsstate

/**
 * Told what the language-study websocket does: a connect starting, each connection state
 * (0 connecting, 2 connect failed, 3 closed, 4 connected), a connection error and the release.
 */
interface BackgroundStateNotifier {
    fun onConnectStart(url: String)

    fun onConnectionStateChanged(state: Int, url: String, error: String)

    fun notifyConnectionError(url: String, error: String)

    fun onRelease()
}
