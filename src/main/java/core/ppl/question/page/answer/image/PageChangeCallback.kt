package core.ppl.question.page.answer.image

import androidx.viewpager2.widget.ViewPager2
import com.pribelor.business.ppl.question.questionimage.MultipleQuestionImageFragment
import com.pribelor.business.ppl.question.questionimage.SampleQuestionImageFragment

/** Marks the shown question image's tab and loads that image again if it has not shown yet. */
class PageChangeCallback(private val host: MultipleQuestionImageFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        host.selectedIndex = position
        host.updateTabs()
        (host.adapter?.p_3?.e(position) as? SampleQuestionImageFragment)?.reLoadIfNeed()
    }
}
