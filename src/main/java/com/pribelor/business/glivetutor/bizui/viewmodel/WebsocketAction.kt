/*
 * Tags the kind of downward data WsPlatform forwards to its page.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import androidx.annotation.Keep

@Keep
enum class WebsocketAction {
    BLACKBOARD,
    SUBTITLE,
    AI_ANSWER_START,
    AI_ANSWER_END
}
