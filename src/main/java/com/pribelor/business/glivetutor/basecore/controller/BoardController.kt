package com.pribelor.business.glivetutor.basecore.controller

import com.pribelor.business.glivetutor.basecore.GWsContext
import java.util.concurrent.locks.ReentrantLock

/**
 * 白板交互
 */
class BoardController(
        private val gWsContext: GWsContext,
) {
    /**
     * Prefix for this controller's log lines. It is not among LogHelper's forwarded tags.
     */
    val tag = "[GWsBoardController]"

    /** The data center's lock, which guards the blackboard flag. */
    val lock: ReentrantLock
        get() = gWsContext.dataCenter.lock

    /** The page's blackboard web view is loaded; the audio controller waits on it. */
    var isBlackboardWebReady: Boolean
        get() = gWsContext.dataCenter.blackBoardReady
        set(value) = gWsContext.dataCenter.setBlackBoardReady(value)

}
