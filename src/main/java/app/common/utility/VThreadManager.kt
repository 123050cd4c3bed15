package app.common.utility

import java.util.concurrent.Executors

/** Runs work off the calling thread on a shared IO pool. */
object VThreadManager {
    private val io = Executors.newCachedThreadPool()

    fun iO(block: () -> Unit) {
        io.execute(block)
    }
}
