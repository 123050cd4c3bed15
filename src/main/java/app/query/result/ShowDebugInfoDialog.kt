/*
 * A UI event that carries a list of CharSequence lines to show in a dialog.
 */
package app.query.result

import app.dispatch.UiEvent

data class ShowDebugInfoDialog(val infos: List<CharSequence>) : UiEvent
