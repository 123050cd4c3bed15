package com.ss.android.service.idladdtionaldef.fe.galrotro

/**
 * Codes pair with GalroTroChannel one to one, though these names are lowercase.
 */
enum class GalroTroEventType(val value: Int) {
    Unknown(0),
    create(1),
    history(2),
    demo(3);
}
