/*
 * Stage names sent as the scene field of create-note tech events.
 */
package com.pribelor.business.note.create.upload.util

enum class NoteScene(val value: String) {
    INIT("init"),
    UPLOAD("upload"),
    UPLOAD_FINISH("upload_finish"),
    CREATE("create"),
    CREATE_FINISH("create_finish")
}
