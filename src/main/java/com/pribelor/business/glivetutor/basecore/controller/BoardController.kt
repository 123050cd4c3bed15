package com.pribelor.business.glivetutor.basecore.controller

import com.pribelor.business.glivetutor.basecore.GWsContext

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

}
