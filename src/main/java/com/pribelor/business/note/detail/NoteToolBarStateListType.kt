/*
 * Gson type token that describes a List of NoteToolBarState, so generic lists can be deserialized.
 */
package com.pribelor.business.note.detail

import com.pribelor.business.note.NoteToolBarState
import com.google.gson.reflect.TypeToken

class NoteToolBarStateListType : TypeToken<List<NoteToolBarState>>()
