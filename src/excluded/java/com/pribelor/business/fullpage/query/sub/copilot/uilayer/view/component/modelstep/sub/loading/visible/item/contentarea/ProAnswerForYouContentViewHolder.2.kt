/*
 * Shows the answer-for-you block, which reuses the analysis layout with its own title text. The
 * block is filled by calling proAnswerInnerBindData once its ProAnswerForYou item first carries
 * content. On every other bind, innerBindData only stores the item in lastData.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding2.AnalysisContentBinding
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.ss.android.common.utility.extension.resourceString
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import kotlinx.coroutines.launch

class ProAnswerForYouContentViewHolder(parent: ViewGroup) : VisibleLoadingItemView() {
    companion object {
        val viewType: Int = 0
    }

    internal val binding: AnalysisContentBinding = AnalysisContentBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).also {
        // 初始状态下默认隐藏
        it.root.hideDefault(false)
        it.analysisTitle.text = resourceString(R.string.ppl_answer_for_you_prefix)
    }

    private var lastData: CopilotLoadingItem.ProAnswerForYou? = null

    override fun innerBindData(data: CopilotLoadingItem) {
        if (data is CopilotLoadingItem.ProAnswerForYou) {
            // Fires only when the list turns non-empty. With lastData null or empty, an item with
            // two entries launches; a later bind with three entries is skipped. An empty list in
            // between re-arms it.
            if (lastData?.contentList?.isNotEmpty() != true && data.contentList.isNotEmpty()) {
                // Nothing launches when no lifecycle owner is found up the view tree.
                binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    proAnswerInnerBindData(
                        this@ProAnswerForYouContentViewHolder, data
                    )
                }
            }
            lastData = data
        }
    }

    override fun getLayout(): FadeInOutConstraintLayout = binding.root
}
