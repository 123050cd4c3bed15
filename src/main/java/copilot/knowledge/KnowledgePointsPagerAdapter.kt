package copilot.knowledge

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.base.param
import com.pribelor.business.ppl.copilot.knowledgepoints.VideoListFragment
import com.welsato.h.question.proto.PB_QUESTION

/** One page per knowledge point: the list of its videos. */
class KnowledgePointsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var videos: List<PB_QUESTION.KnowledgeSparkVideoInfo> = emptyList()

    override fun getItemCount(): Int = videos.size

    override fun createFragment(position: Int): Fragment {
        val info = videos[position]
        return VideoListFragment().apply {
            param(VideoListFragment.Param(info.knowledge.orEmpty(), info.sparkVideos.orEmpty()))
        }
    }
}
