/*
 * A single create-flow tech event record: three required fields, and optional ones that stay null
 * unless a scene supplies them.
 */
package com.pribelor.business.galrotro.convertentry.createprocess.util

import app.binding3.NameAlias

/**
 * reportCreateEvent writes these keys as string literals, so changing an alias here does not
 * change what it logs.
 */
data class ConvertCreateTechEvent(
    @NameAlias("local_note_id")
    val localNoteId: String,
    @NameAlias("from_source")
    val fromSource: String,
    @NameAlias("scene")
    val scene: String,

    ////// unnecessary params //////
    @NameAlias("total_count")
    val totalCount: Int? = null,
    @NameAlias("fail_count")
    val failCount: Int? = null,
    @NameAlias("duration")
    val duration: Long? = null,
    @NameAlias("status")
    val status: Int? = null,         ///  0: 失败，1：成功
    @NameAlias("error_code")
    val errorCode: Int? = null,
    @NameAlias("error_message")
    val errorMessage: String? = null,
    @NameAlias("note_id")
    val noteId: String? = null,
    @NameAlias("retry_count")
    val retryCount: Int? = null
)
