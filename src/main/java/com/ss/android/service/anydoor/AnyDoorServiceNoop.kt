package com.ss.android.service.anydoor

import androidx.annotation.Keep

/**
 * The only built-in implementation: the switch stays off and a write is dropped.
 */
@Keep
class AnyDoorServiceNoop : IAnyDoorService {
    override var enabled: Boolean
        get() = false
        set(value) {}
}
