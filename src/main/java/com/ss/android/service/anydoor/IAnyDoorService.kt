package com.ss.android.service.anydoor

/**
 * The debug "any door" switch, found through ClaymoreServiceLoader by this interface.
 */
interface IAnyDoorService {
    var enabled: Boolean
}
