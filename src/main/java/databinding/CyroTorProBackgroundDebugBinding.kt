/*
 * Typed references to the debug screen's root layout, Lottie view and navigation bar, filled by
 * bind from a view that is already inflated.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.animate.SafeLottieView

class CyroTorProBackgroundDebugBinding(
    val root: ConstraintLayout,
    val backgroundLottie: SafeLottieView,
    val titleBar: GNavigation
) {
    companion object {
        // 按 id 查找必需的子 view，缺失时抛出带资源名的异常
        fun bind(rootView: View): CyroTorProBackgroundDebugBinding {
            // id holds the ID being looked up, so the exception names the first missing view; the
            // title bar is never looked up when the Lottie view is absent.
            var id = R.id.background_lottie
            val backgroundLottie = ViewBindings.findChildViewById<View>(rootView, id) as SafeLottieView?
            if (backgroundLottie != null) {
                // A root that is not a ConstraintLayout fails here with a ClassCastException
                // instead.
                val root = rootView as ConstraintLayout
                id = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<View>(rootView, id) as GNavigation?
                if (titleBar != null) {
                    return CyroTorProBackgroundDebugBinding(root, backgroundLottie, titleBar)
                }
            }
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
