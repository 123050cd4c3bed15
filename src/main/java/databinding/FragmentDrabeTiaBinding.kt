package databinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the layout fragment_language_study: its root frame, which also holds the
 * language study page.
 */
class FragmentDrabeTiaBinding(private val rootView: FrameLayout, val container: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
