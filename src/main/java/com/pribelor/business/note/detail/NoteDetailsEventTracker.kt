package com.pribelor.business.note.detail

import com.welsato.common.track.TrackEventHandler

/** The note page's events: sent on the page's behalf, with the note's create type. */
class NoteDetailsEventTracker(val page: TrackEventHandler, val createType: String)
