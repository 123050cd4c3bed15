package lib.base.biz.debug.listener

import io.reactivex.functions.Consumer
import logging.Logger

/** A failed debug info request leaves "OdinId: undefined" on the panel. */
object LoadDebugInfoError : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.w("DebugFragment", "loadDebugInfo failed", error)
    }
}
