/*
 * Adapter for the model switcher list that creates a different button holder for each of the two
 * item kinds. Both holder kinds receive the reduce callback, and the super holder also receives
 * the lifecycle owner. Each holder also gets a wide-screen flag that is computed once, when the
 * holder is created. On every bind, a holder that implements ModeSettable first receives the
 * adapter's item count as its mode, and the base class binding runs after that.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.pribelor.business.ppl.databinding.NormalModelButtonBinding
import com.pribelor.business.ppl.databinding.SuperModelButtonBinding
import com.recycler.ui.base.adapter.BaseAdapter
import com.framework.arch.mvi.base.contract.Action

import com.ss.android.common.utility.context.BaseApplication

import com.base.ui.utils.ScreenUtils

class ModelSwitcherRVAdapterV2(
    private val reduce: (Action) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
) : BaseAdapter() {

    /**
     * The returned int is the enum's value, and onCreateViewHolder maps it back to a ViewType.
     */
    override fun getItemViewType(position: Int): Int = when (store.items[position]) {
        is ModelItem.Normal -> ViewType.NORMAL_MODEL
        is ModelItem.Super -> ViewType.SUPER_MODEL
    }.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any code that matches no ViewType falls back to NORMAL_MODEL, so a code of 7 would
        // inflate a normal button.
        val viewTypeCode = ViewType.values().firstOrNull { it.value == viewType } ?: ViewType.NORMAL_MODEL
        // Screens at least 420dp wide get the larger item layout
        val holder = when (viewTypeCode) {
            ViewType.NORMAL_MODEL -> NormalModelButtonVH(
                NormalModelButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                reduce,
                ScreenUtils.screenWidth(parent.context) >= ScreenUtils.dp(BaseApplication.getApplication(), 420).toInt()
            )
            ViewType.SUPER_MODEL -> SuperModelButtonVH(
                SuperModelButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                reduce,
                lifecycleOwner,
                ScreenUtils.screenWidth(parent.context) >= ScreenUtils.dp(BaseApplication.getApplication(), 420).toInt()
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseHolder, position: Int) {
        (holder as? ModeSettable)?.setMode(itemCount)
        super.onBindViewHolder(holder, position)
    }

    /**
     * Each value must stay distinct, because onCreateViewHolder finds the type by its value.
     */
    enum class ViewType(val value: Int) {
        NORMAL_MODEL(0),
        SUPER_MODEL(1);

        companion object
    }
}
