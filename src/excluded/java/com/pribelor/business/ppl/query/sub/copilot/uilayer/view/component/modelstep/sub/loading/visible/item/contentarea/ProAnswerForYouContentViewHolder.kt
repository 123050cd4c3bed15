/*
 * Reveals the first entry of a ProAnswerForYouItem's contentList under a fixed title. It uses the
 * same layout as the analysis card. innerBindData acts only on the first bind whose list is
 * non-empty after a previous item that was null or empty. This holder never checks status, never
 * hides the card and never rewrites the text after the reveal.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.AnalysisContentBinding
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.ss.android.common.utility.extension.appString
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import kotlinx.coroutines.launch

class ProAnswerForYouContentViewHolder(parent: ViewGroup) : VisibleLoadingItemView() {
    companion object {
        const val VIEW_TYPE = 0
    }

    private val binding =
        AnalysisContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * Last item bound, null before the first. isEmptyData reads it to detect the empty to
     * non-empty change.
     */
    private var previousData: CopilotLoadingItem.ProAnswerForYouItem? = null

    init {
        // The root starts hidden via hideDefault(false), and the title is set once here.
        binding.root.hideDefault(false)
        binding.titleText.text = appString(R.string.ppl_answer_for_you_prefix)
    }

    override fun innerBindData(data: CopilotLoadingItem) {
        val viewData = data as? CopilotLoadingItem.ProAnswerForYouItem ?: return

        //变化：加载中->展示内容 or 初始化内容不为空
        val viewStatusData = isEmptyData(previousData)
        // Example: previous null and list ["a","b"] shows "a". A next list ["a","b","c"] does
        // nothing because the previous list is no longer empty.
        if (viewStatusData && viewData.contentList.isNotEmpty()) {
            // Both show and updateText run inside this coroutine. With no lifecycle owner nothing
            // runs, but previousData is still stored, so the reveal is not retried.
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                binding.root.show(true, 100L)
                binding.analysisContent.updateText(viewData.contentList.first(), false)
            }
        }

        previousData = viewData
    }

    override fun getRootView(): FadeInOutConstraintLayout {
        return binding.root
    }

    /**
     * True for a null item or an empty list.
     */
    private fun isEmptyData(data: CopilotLoadingItem.ProAnswerForYouItem?): Boolean {
        return data?.contentList?.isEmpty() ?: true
    }
}
