package com.pribelor.business.note

/** Posted on the event bus when the note page reports that the note changed. */
class NoteChangeEvent
