package com.zalnovo.lynx.renderkit.internal.selection

/** A view whose text the user can select and that a selection menu can anchor to. */
internal interface SelectableView {
    /** Whether the view holds a selection that has focus. */
    val isSelectionFocused: Boolean

    /** Selects all of the view's text; false when it cannot. */
    fun selectAll(): Boolean

    fun setSelectionInteractionListener(listener: SelectionInteractionListener?)
}
