package app.common.lib.uistandard.param

/** The upper button of a two-button dialog: its label and what a tap does before the dialog closes. */
open class TopButtonParam(val text: CharSequence, val onClick: (() -> Unit)? = null)

/** The lower button: its label, its gradient colours (ARGB, both or none) and what a tap does. */
open class BottomButtonParam(
    val text: CharSequence,
    val startColor: Long? = null,
    val endColor: Long? = null,
    val onClick: (() -> Unit)? = null,
)
