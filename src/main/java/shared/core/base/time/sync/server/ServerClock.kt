package shared.core.base.time.sync.server

import app.core.main.common.util.time.ServerTime

/** The server clock in whole seconds. */
object ServerClock {
    fun now(): Long = ServerTime.now() / 1000
}
