/*
 * Runs the reflecting block, a rotating-text view that starts hidden, from
 * CopilotLoadingItem.Reflecting items. When contentList first becomes non-empty, the holder and
 * the item are passed to reflectingInnerBindData in a coroutine on the view's lifecycle scope. A
 * later FINISH item hides the root.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding2.RotateTextBinding
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import kotlinx.coroutines.launch

class ReflectingContentViewHolder(parent: ViewGroup) : VisibleLoadingItemView() {

    companion object {
        val viewType = 0
    }

    private val binding: RotateTextBinding = RotateTextBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).also { it.root.hideDefault(false) }

    private var lastData: CopilotLoadingItem.Reflecting? = null

    override fun innerBindData(data: CopilotLoadingItem) {
        if (data is CopilotLoadingItem.Reflecting) {
            // The content check comes first, so an item that is already FINISH when it first
            // brings content launches and is not hidden in this bind.
            if (lastData?.contentList?.isNotEmpty() != true
                && data.contentList.isNotEmpty()
            ) {
                binding.root.hideDefault(false)
                // With no lifecycle owner found up the view tree, the hideDefault call above still
                // runs but nothing launches.
                binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    reflectingInnerBindData(this@ReflectingContentViewHolder, data)
                }
            } else if (data.status == CopilotLoadingItem.ItemStatus.FINISH) {
                binding.root.hide(true, 100L)
            }
            lastData = data
        }
    }

    override fun getLayout(): FadeInOutConstraintLayout = binding.root
}
