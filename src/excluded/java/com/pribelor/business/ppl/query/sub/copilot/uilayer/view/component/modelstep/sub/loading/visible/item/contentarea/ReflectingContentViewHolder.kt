/*
 * Shows rotating text for a ReflectingItem. It reveals the first entry of contentList when the
 * list turns non-empty and fades out on FINISH. innerBindData decides using only the previously
 * bound item, which it stores after each call. The reveal runs in the view's lifecycle coroutine,
 * while the fade-out is called directly.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.RotateTextBinding
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import kotlinx.coroutines.launch

class ReflectingContentViewHolder(parent: ViewGroup) : VisibleLoadingItemView() {
    companion object {
        const val VIEW_TYPE = 0
    }

    private val binding = RotateTextBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    )

    /**
     * Null until the first ReflectingItem is bound.
     */
    private var previousData: CopilotLoadingItem.ReflectingItem? = null

    init {
        binding.root.hideDefault(false)
    }

    override fun innerBindData(data: CopilotLoadingItem) {
        val viewData = data as? CopilotLoadingItem.ReflectingItem ?: return
        //变化：加载中->展示内容 or 初始化内容不为空
        val viewStatusData = isEmptyData(previousData)
        // Example: previous null, list ["x"] → show and set "x". Previous ["x"], status FINISH →
        // falls to the hide branch.
        if (viewStatusData && viewData.contentList.isNotEmpty()) {
            // Repeats the init call before the launched show. It runs even if no lifecycle owner
            // exists to launch the show.
            binding.root.hideDefault(false)
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                binding.root.show(true, 100L)
                binding.content.updateText(viewData.contentList.first(), false)
            }
        } else if (viewData.status == CopilotLoadingItem.ItemStatus.FINISH) {
            // Reached only when the reveal condition fails, for example when the previous list was
            // non-empty or the new list is empty. It repeats on each FINISH bind.
            binding.root.hide(true, 100L)
        }

        previousData = viewData
    }

    override fun getRootView(): FadeInOutConstraintLayout {
        return binding.root
    }

    /**
     * True for a null item or an empty list.
     */
    private fun isEmptyData(data: CopilotLoadingItem.ReflectingItem?): Boolean {
        return data?.contentList?.isEmpty() ?: true
    }

}
