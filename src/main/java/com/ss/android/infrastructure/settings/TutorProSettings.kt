package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

/**
 * The live tutor room's settings: whether its chat shows, and how often the room's state is polled
 * (milliseconds; while the class is live and otherwise).
 */
class TutorProSettings {

    @NameAlias("show_chat")
    var showChat: Boolean = false

    @NameAlias("request_interval")
    var requestInterval: Int = 3000

    @NameAlias("living_request_interval")
    var livingRequestInterval: Int = 3000
}
