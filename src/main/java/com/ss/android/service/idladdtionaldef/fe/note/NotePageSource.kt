/*
 * Integer codes for where a note page was opened from.
 */
package com.ss.android.service.idladdtionaldef.fe.note

enum class NotePageSource(val value: Int) {
    Unknown(0),
    FromCreateEmpty(1),
    FromHistory(2),
    FromScanPhotos(3),
    FromLocalDoc(4);

    companion object
}
