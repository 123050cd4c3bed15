package app.ui.textattr

import android.util.AttributeSet
import android.view.View

/**
 * Told of each view the layout inflater creates (null when none was created), with the attributes
 * it was inflated from.
 */
interface ViewCreatedListener {
    fun onCreateView(view: View?, attrs: AttributeSet)
}
