package com.ss.android.service.idladdtionaldef.fe.note

/** The page source of a value; an unknown value is Unknown. */
fun NotePageSource.Companion.fromValue(value: Int): NotePageSource =
    NotePageSource.values().firstOrNull { it.value == value } ?: NotePageSource.Unknown
