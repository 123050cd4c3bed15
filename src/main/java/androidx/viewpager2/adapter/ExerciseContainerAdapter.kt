/*
 * Supplies a two-page pager with exercise page fragments, mapping page 0 to tab id 1 and page 1 to
 * tab id 2, and lets callers fetch an already created page fragment by position.
 */
package androidx.viewpager2.adapter

import androidx.fragment.app.Fragment
import com.pribelor.business.exercise.ExerciseMainPageFragment
import com.ss.android.common.utility.extension.safeCall

class ExerciseContainerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    fun getFragment(position: Int): Fragment? {
        // Reads the fragment stored under that page's item id, with null passed to safeCall as the
        // fallback result.
        return safeCall({ mFragments.get(getItemId(position)) }, null)
    }

    override fun createFragment(position: Int): Fragment {
        // Positions other than 0 and 1 also get tab id 1.
        val tabId = when (position) {
            LEFT_PAGE_INDEX -> 1
            RIGHT_PAGE_INDEX -> 2
            else -> 1
        }
        return ExerciseMainPageFragment.newInstance(tabId)
    }

    override fun getItemCount(): Int {
        return PAGE_COUNT
    }

    companion object {
        private const val LEFT_PAGE_INDEX = 0
        private const val RIGHT_PAGE_INDEX = 1
        private const val PAGE_COUNT = 2
    }
}
