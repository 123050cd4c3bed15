package app.business.assistant.core.guide

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.bytedance.android.ehi.ui.view.GTextView
import com.pribelor.business.gauth_ai.guide.GauthAIInterestsPickFragment
import com.pribelor.business.gauth_ai.guide.LOAD_STATE
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_topic.proto.PB_EI_Topic

/** A tap on an interest's tag picks it or drops it; the tag shows which. */
class InterestTagClickListener(
    private val tag: GTextView,
    private val context: Context,
    private val interest: PB_EI_Topic.GauthAIInterest,
    private val fragment: GauthAIInterestsPickFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        tag.isSelected = fragment.viewModel.toggleTag(interest)
    }
}

/** The interests the user picked before come up picked. */
class InitialIdsObserver(private val fragment: GauthAIInterestsPickFragment) : Observer<HashSet<Long>> {
    override fun onChanged(value: HashSet<Long>) {
        fragment.view?.findViewById<ConstraintLayout>(R.id.tagContainer)?.children?.forEach {
            (it.tag as? Long)?.let { id -> it.isSelected = value.contains(id) }
        }
    }
}

/** The tags show once the interests have loaded. */
class LoadStateObserver(private val fragment: GauthAIInterestsPickFragment) : Observer<LOAD_STATE> {
    override fun onChanged(value: LOAD_STATE) {
        fragment.view?.findViewById<View>(R.id.svInterestTags)?.visibility =
            if (value == LOAD_STATE.SUCCEED) View.VISIBLE else View.INVISIBLE
    }
}

/** While the tags are scrolled, the subtitle above them casts a shadow over them. */
class InterestsScrollListener(private val fragment: GauthAIInterestsPickFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.view?.findViewById<View>(R.id.tvInterestsPickSubTitle)?.elevation = if (scrollY > 0) 4 * v.resources.displayMetrics.density else 0f
    }
}
