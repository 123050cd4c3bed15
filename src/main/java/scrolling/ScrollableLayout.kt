package scrolling

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A scrolling container that takes a gesture back once the child scroller inside it reaches its
 * edge (see `ui_standard.nested.ChildNestedScrollHelper`, the one file that names it; no file holds
 * it).
 */
open class ScrollableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
