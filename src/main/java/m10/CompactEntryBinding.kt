package m10

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bytedance.android.ehi.ui.view.GTextView
import com.ss.android.ui_standard.card.ShadowCardView

/** View binding of the layout chat_input_common_view_compact_entry. */
class CompactEntryBinding(
    private val rootView: ShadowCardView,
    val leadingIcon: ImageView,
    val trailingAction: FrameLayout,
    val placeholder: GTextView,
) : ViewBinding {
    override fun getRoot(): ShadowCardView = rootView
}
