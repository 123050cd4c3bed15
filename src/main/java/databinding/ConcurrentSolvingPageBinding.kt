package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.pribelor.business.concurrent_solving.result.CyroTorInputPanel
import com.renvenia.android.h.intelligence.R

/** View binding of the layout concurrent_solving_page. */
class ConcurrentSolvingPageBinding(
    val root: LinearLayout,
    val gauthTab: TextView,
    val gauthProTab: TextView,
    val answerText: TextView,
    val inputPanel: CyroTorInputPanel,
    val proCards: LinearLayout,
    val cymemexStatus: TextView,
    val cymemexHelpful: TextView,
    val cymemexUnhelpful: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConcurrentSolvingPageBinding {
            val root = inflater.inflate(R.layout.concurrent_solving_page, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        fun bind(rootView: View): ConcurrentSolvingPageBinding {
            val ids = intArrayOf(R.id.gauth_tab, R.id.gauth_pro_tab, R.id.answer_text, R.id.input_panel,
                R.id.pro_cards, R.id.cymemex_status, R.id.cymemex_helpful, R.id.cymemex_unhelpful)
            val views = ids.map { ViewBindings.findChildViewById<View>(rootView, it) }
            val missing = views.indexOfFirst { it == null }
            if (missing >= 0) {
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(ids[missing]))
            }
            return ConcurrentSolvingPageBinding(
                rootView as LinearLayout,
                views[0] as TextView,
                views[1] as TextView,
                views[2] as TextView,
                views[3] as CyroTorInputPanel,
                views[4] as LinearLayout,
                views[5] as TextView,
                views[6] as TextView,
                views[7] as TextView,
            )
        }
    }
}
