/*
 * Lays out a changing list of child views in a flow, using one Flow helper that spans the
 * ConstraintLayout's width. setAdapter gives that Flow and the layout to an Adapter. The Adapter's
 * setData compares a new data list against its current holders by position and id. It rebinds
 * matching holders and creates or removes the others, adding their views to both the layout and
 * the Flow's referenced ids or dropping them from both.
 */
package com.bytedance.android.ehi.ui.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.pribelor.business.note.NoteUtils.TextEditToolBarType
import com.ss.android.common.utility.extension.BlockExtensions
import logging.TagLogger
import java.util.IdentityHashMap

/**
 * 继承自 ConstraintLayout 的流式布局，通过 Flow 自动管理子 View 的流式排列
 */
class DynamicFlowLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

  private val dynamicFlowHelper: Flow

  init {
    // 创建 Flow 并添加到当前 ConstraintLayout
    dynamicFlowHelper = Flow(context)

    // 设置 Flow 的约束：宽度按约束撑满，高度自适应；0 为父布局 id
    val params = ConstraintLayout.LayoutParams(
      0,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // 0 is the parent id, so the Flow is pinned to all four parent edges; with width 0 it takes
    // the full constrained width.
    params.startToStart = 0
    params.endToEnd = 0
    params.topToTop = 0
    params.bottomToBottom = 0

    addView(dynamicFlowHelper, params)
  }

  /**
   * 抽象基类：根据数据列表创建、复用并绑定 Flow 中的子 View
   */
  abstract class Adapter<ID, DATA : DynamicFlowLayout.Identifiable<ID>, VH : DynamicFlowLayout.ItemHolder<ID, DATA>> {

    var parent: ConstraintLayout? = null
    var flow: Flow? = null
    private var items: List<VH> = emptyList()
    /**
     * Keyed by holder identity and storing the id each holder was created with, so reuse checks
     * never depend on the holder's own equals or getId.
     */
    private val holderIds = IdentityHashMap<VH, ID>()

    internal fun setData(
      dataList: List<DATA>
    ) {
      // Nothing happens until setAdapter has supplied both the parent and the flow.
      val currentParent = parent ?: return
      val currentFlow = flow ?: return
      var reuseSize = 0
      BlockExtensions.runBlock({
        val newItems = ArrayList<VH>()
        val newDataSize = dataList.size
        val oldItemsSize = items.size

        // 快速路径优化：如果新数据比旧数据少，批量移除多余的项目
        if (oldItemsSize > newDataSize) {
          for (i in newDataSize until oldItemsSize) {
            items.getOrNull(i)?.let { holder ->
              removeView(currentParent, currentFlow, holder)
            }
          }
          // 更新 items 到新大小
          items = items.subList(0, newDataSize)
        }

        // 逐项比较和绑定
        dataList.forEachIndexed { index, data ->
          val existHolder = items.getOrNull(index)
          // Reuse is by position. Example: old ids [A, B, C] and new ids [A, X, C] reuse A; at
          // index 1 B and C are removed and new holders are created for X and C, giving reuseSize
          // 1.
          if (existHolder != null && holderIds[existHolder] == data.getId()) {
            // ID 相同，直接重用并更新数据
            existHolder.bind(data)
            newItems.add(existHolder)
            reuseSize++
          } else {
            // ID 不同或索引越界，移除旧项并创建新项
            // 一次性移除所有后续旧项，而不是逐个移除
            if (index < items.size) {
              for (removeIndex in index until items.size) {
                items.getOrNull(removeIndex)?.let { holder ->
                  removeView(currentParent, currentFlow, holder)
                }
              }
              // After this truncation, later indices find no old holder, so every remaining item
              // gets a new one.
              items = items.subList(0, index)
            }
            addNewVH(currentParent, currentFlow, newItems, data)
          }
        }

        items = newItems
      }, null)
      TagLogger.d("DynamicFlowLayout", "setData: reuseSize = $reuseSize")
    }

    // 抽象方法：创建 Holder
    protected abstract fun createHolder(
      id: ID,
      parent: ConstraintLayout
    ): VH

    private fun addNewVH(
      parent: ConstraintLayout,
      flow: Flow,
      items: ArrayList<VH>,
      data: DATA
    ) {
      val holder = createHolder(data.getId(), parent)
      holderIds[holder] = data.getId()
      val view = holder.getView()
      // Flow tracks its children by id, so each new view gets a freshly generated id before it
      // joins the layout and then the Flow.
      view.id = View.generateViewId()
      parent.addView(view)
      flow.addView(view)
      holder.bind(data)
      items.add(holder)
    }

    private fun removeView(parent: ConstraintLayout, flow: Flow, holder: VH) {
      val itemView = holder.getView()
      holderIds.remove(holder)
      parent.removeView(itemView)
      // 从 Flow 引用的 id 列表中移除该 View 的 id
      val id = itemView.id
      // Views without an id are removed from the layout only; the Flow is left untouched.
      if (id != View.NO_ID) {
        flow.removeView(itemView)
        flow.requestLayout()
      }
    }
  }

  interface Identifiable<ID> {
    fun getId(): ID
  }

  interface ItemHolder<ID, DATA : Identifiable<ID>> {
    fun getId(): TextEditToolBarType?
    fun getView(): View
    fun bind(value: DATA)
  }

  /**
   * Accepts an adapter with any type arguments and points it at this layout and its Flow; setData
   * does nothing until this has run.
   */
  fun setAdapter(adapter: Adapter<*, *, *>) {
    adapter.apply {
      flow = this@DynamicFlowLayout.dynamicFlowHelper
      parent = this@DynamicFlowLayout
    }
  }
}
