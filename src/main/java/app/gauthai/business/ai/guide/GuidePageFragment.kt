package app.gauthai.business.ai.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** One intro page of the Gauth AI guide: its title. */
class GuidePageFragment : Fragment() {
    companion object {
        /** [animation] and [images] name the page's animation assets, which the app does not ship. */
        fun newInstance(title: String, animation: String, images: String, index: Int): GuidePageFragment =
            GuidePageFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putInt("index", index)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            textSize = 22f
            setTextColor(0xFFFFFFFF.toInt())
            text = arguments?.getString("title")
        }
}
