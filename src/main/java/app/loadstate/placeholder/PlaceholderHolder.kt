package app.loadstate.placeholder

import com.renvenia.android.h.intelligence.R
import com.welsato.loadretry.placeholder.ImageResourcePlaceHolder

/**
 * The status views' default images, used until a page sets its own placeholder.
 */
class PlaceholderHolder : ImageResourcePlaceHolder {
    override fun netErrorImageResId(): Int = R.drawable.ui_standard_load_error

    override fun errorImageResId(): Int = R.drawable.ui_standard_load_error

    override fun emptyImageResId(): Int = R.drawable.ui_standard_load_empty
}
