package j.i0.a

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribelor.business.ppl.question.questionimage.QuestionImageFragment
import com.ss.android.service.ppl.QuestionImageData

/** The question image pager's pages: one QuestionImageFragment for each image data in [y]. */
class g(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val y: MutableList<QuestionImageData> = mutableListOf()

    /** The pages made so far, by position. */
    val p_3 = Pages()

    override fun getItemCount(): Int = y.size

    override fun createFragment(position: Int): Fragment = QuestionImageFragment().apply {
        arguments = bundleOf("KEY_QUESTION_LOCAL_IMAGE" to y[position])
        p_3.pages[position] = this
    }

    /** Gives the pages their server images, one content a page, adding pages that are missing. */
    fun L(contents: List<i_2>) {
        val count = y.size
        contents.forEachIndexed { index, content ->
            val data = (y.getOrNull(index) ?: QuestionImageData(null, null, null, null))
                .copy(serverCoverImage = content.coverImage, serverMarkedImage = content.markedImage)
            if (index < y.size) y[index] = data else y.add(data)
            (p_3.e(index) as? QuestionImageFragment)?.apply {
                updateImageData(data)
                if (view != null) initFromServer()
            }
        }
        if (y.size > count) notifyItemRangeInserted(count, y.size - count)
    }

    class Pages {
        val pages = HashMap<Int, Fragment>()

        fun e(index: Int): Fragment? = pages[index]
    }
}
