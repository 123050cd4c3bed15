package wsstate

import app.lifecycle3.ActivityStackManager
import com.ss.common.wschannel.ws_cronet.client.WsInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

/**
 * The shared state of the language-study websocket: whether the app is in the background, the
 * socket's last connection state, the last connection info and a debug log of its events.
 */
object BackgroundState : BackgroundStateNotifier {
    private const val MAX_LOG_LINES = 200

    private val background = MutableStateFlow(ActivityStackManager.inBackground)

    /** True while no activity of the app is shown. */
    val isBackground: StateFlow<Boolean> = background.asStateFlow()

    private val socket = MutableStateFlow(-1)

    /** The last connection state reported (-1 before any). */
    val socketState: StateFlow<Int> = socket.asStateFlow()

    /** The last connection info the socket reported. */
    val wsInfoState = MutableStateFlow<WsInfo?>(null)

    private val logLines = ArrayDeque<String>()

    // Held here, since the stack manager keeps its listeners weakly.
    private val foregroundListener = object : ActivityStackManager.ForegroundListener() {
        override fun onForeground() {
            background.value = false
        }

        override fun onBackground() {
            background.value = true
        }
    }

    init {
        ActivityStackManager.addForegroundListener(foregroundListener)
    }

    /** Adds a line to the debug log, dropping the oldest beyond [MAX_LOG_LINES]. */
    fun appendLog(message: String) {
        synchronized(logLines) {
            logLines.addLast(message)
            while (logLines.size > MAX_LOG_LINES) logLines.removeFirst()
        }
        Logger.d("DrabeTiaWsState", message)
    }

    override fun onConnectStart(url: String) {
        socket.value = 0
        appendLog("[I] connect start: $url")
    }

    override fun onConnectionStateChanged(state: Int, url: String, error: String) {
        socket.value = state
    }

    override fun notifyConnectionError(url: String, error: String) {
        appendLog("[E] connection error: $error")
    }

    override fun onRelease() {
        socket.value = -1
        appendLog("[I] release")
    }
}
