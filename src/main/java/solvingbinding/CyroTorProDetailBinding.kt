package solvingbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.pribelor.business.concurrent_solving.web.CyroTorAnswerWebContainer
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.nested.ChildNestedScrollView
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout

/** View binding of the layout cyro_tor_pro_detail. */
class CyroTorProDetailBinding(
    val root: ConstraintLayout,
    val titleBar: GNavigation,
    val scrollView: ChildNestedScrollView,
    val answerContentContainer: LinearLayout,
    val answerContainer: CyroTorAnswerWebContainer,
    val answerShimmer: ShimmerLayout,
    val answerSkeleton: View,
    val bottomInputContainer: ConstraintLayout,
    val chatInputView: ChatInputView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CyroTorProDetailBinding {
            val root = inflater.inflate(R.layout.cyro_tor_pro_detail, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        fun bind(rootView: View): CyroTorProDetailBinding {
            val ids = intArrayOf(
                R.id.title_bar, R.id.scroll_view, R.id.answer_content_container, R.id.answer_container,
                R.id.answer_shimmer, R.id.answer_skeleton, R.id.bottom_input_container, R.id.chat_input_view,
            )
            val views = ids.map { ViewBindings.findChildViewById<View>(rootView, it) }
            val missing = views.indexOfFirst { it == null }
            if (missing >= 0) {
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(ids[missing]))
            }
            return CyroTorProDetailBinding(
                rootView as ConstraintLayout,
                views[0] as GNavigation,
                views[1] as ChildNestedScrollView,
                views[2] as LinearLayout,
                views[3] as CyroTorAnswerWebContainer,
                views[4] as ShimmerLayout,
                views[5]!!,
                views[6] as ConstraintLayout,
                views[7] as ChatInputView,
            )
        }
    }
}
