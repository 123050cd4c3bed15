package com.pribelor.business.galrotro.convertentry.createprocess.util

/**
 * Every scene string written into an event's scene field comes from these entries.
 */
enum class NoteScene(val value: String) {
    INIT("init"),
    UPLOAD("upload"),
    UPLOAD_FINISH("upload_finish"),
    CREATE("create"),
    CREATE_FINISH("create_finish"),
}
