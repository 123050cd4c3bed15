package com.ss.android.service.idladdtionaldef.fe.galrotro

/**
 * Codes 0 to 3 match GalroTroEventType. The empty companion allows extension functions.
 */
enum class GalroTroChannel(val value: Int) {
    UNKNOWN(0),
    CREATE(1),
    HISTORY(2),
    DEMO(3);

    companion object
}
