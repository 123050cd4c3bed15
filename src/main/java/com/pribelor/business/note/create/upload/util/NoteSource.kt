/*
 * Page-source values sent as the from_source field of tech events.
 */
package com.pribelor.business.note.create.upload.util

enum class NoteSource(val value: String) {
    SCAN_PHOTOS("scan_photos"),
    LOCAL_DOC("local_doc"),
    BLANK_NOTE("blank_note")
}
