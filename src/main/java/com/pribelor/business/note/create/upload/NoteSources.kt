package com.pribelor.business.note.create.upload

import localsource.LocalNoteSource
import notestate.NoteSourceResult

/** The sources not uploaded yet, those that failed included. */
fun Map<String, NoteSourceResult>.pendingSources(): Map<String, NoteSourceResult> =
    filterValues { it !is NoteSourceResult.NoteSourceUploaded }

fun Map<String, NoteSourceResult>.failedSources(): Map<String, NoteSourceResult> =
    filterValues { it is NoteSourceResult.NoteSourceFailed }

/** The distinct sources whose upload failed. */
fun Map<String, NoteSourceResult>.unique(): Set<LocalNoteSource> =
    failedSources().values.map { it.source }.toSet()
