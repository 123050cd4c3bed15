/*
 * Ties a timeout to a socket. When the watchdog fires, the socket is closed so any I/O blocked on
 * it fails, and timeouts surface as SocketTimeoutException.
 */
package timeout.util

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            BaseQueryActionHandler.Companion.logger.log(
                Level.WARNING, "Failed to close timed out socket " + socket, e
            )
        } catch (e: AssertionError) {
            // An AssertionError is only logged when isSocketCloseFailure accepts it; any other one
            // is rethrown on the watchdog thread.
            if (BatchAdjustRequest.Companion.isSocketCloseFailure(e)) {
                BaseQueryActionHandler.Companion.logger.log(
                    Level.WARNING, "Failed to close timed out socket " + socket, e
                )
            } else {
                throw e
            }
        }
    }
}
