package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

/**
 * The live tutor room's settings: whether its chat shows, how often the room's state is polled
 * (milliseconds; while the class is live and otherwise), how long before the paid time ends the
 * renewal tip shows (seconds; 300 as the live room's own example gives it).
 */
class TutorProSettings {

    @NameAlias("show_chat")
    var showChat: Boolean = false

    @NameAlias("request_interval")
    var requestInterval: Int = 3000

    @NameAlias("living_request_interval")
    var livingRequestInterval: Int = 3000

    @NameAlias("renewal_tip_window")
    var renewalTipWindow: Long = 5 * 60L
}
