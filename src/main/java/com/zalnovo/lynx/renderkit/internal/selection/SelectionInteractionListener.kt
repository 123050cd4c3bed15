package com.zalnovo.lynx.renderkit.internal.selection

import android.view.View

/** What a selectable view tells the menu presenter about the user's selection. */
internal interface SelectionInteractionListener {
    /** The user started ([hasFocus]) or finished adjusting the selection. */
    fun onSelectionFocusChanged(view: View, hasFocus: Boolean)

    fun onSelectionCleared(view: View)

    /** The selection lost its focus, e.g. the view was detached or its window lost focus. */
    fun onSelectionSuspended(view: View)

    fun onTemporaryDetachChanged(view: View, detached: Boolean)
}
