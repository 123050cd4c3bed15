/*
 * Renders one text edit toolbar entry. bind picks an icon from the entry type, routes clicks to
 * the entry's callback, and paints or clears the selected background. Child views are looked up
 * once and cached per holder. The flow layout's ToolBarItem bind narrows to the same path, and
 * getId reports the type from the last successful bind.
 */
package com.pribelor.business.note.toolbar

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.layout.DynamicFlowLayout
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.NoteUtils
import com.ss.android.common.utility.extension.loadDrawable
import toolbaritem.ToolBarItem
import feed.holder.BaseViewHolder
import ui.click.setOnClickBlock

class NoteTextEditBarViewHolder(val rootView: View) :
    BaseViewHolder<NoteTextEditBarViewItem>(rootView), DynamicFlowLayout.ItemHolder<NoteUtils.TextEditToolBarType, ToolBarItem> {
    /**
     * Stays null until a bind gets past the null checks, so getId returns null before that.
     */
    private var currentType: NoteUtils.TextEditToolBarType? = null
    private val cachedViews = mutableMapOf<Int, View>()

    /**
     * Finds a child by id on first use and caches it. A missing id is not cached, so the search
     * runs again next time and returns null. The cast is unchecked, so a wrong T shows up as a
     * ClassCastException where the caller uses the view.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(resId: Int): T? {
        var view = cachedViews[resId]
        if (view == null) {
            view = itemView.findViewById<View>(resId) ?: return null
            cachedViews[resId] = view
        }
        return view as T
    }

    override fun bind(data: NoteTextEditBarViewItem?) {
        data ?: return
        val model = data.data ?: return
        currentType = model.type
        // 绑定icon
        findCachedView<ImageView>(R.id.toolBarImage)?.let { imageView ->
            val imageRes = with(model.type.toolBarType) {
                when {
                    this == NoteUtils.TextEditToolBarType.Heading1.toolBarType -> {
                        R.drawable.ic_text_edit_h1
                    }

                    this == NoteUtils.TextEditToolBarType.Heading2.toolBarType -> {
                        R.drawable.ic_text_edit_h2
                    }

                    this == NoteUtils.TextEditToolBarType.Heading3.toolBarType -> {
                        R.drawable.ic_text_edit_h3
                    }

                    this == NoteUtils.TextEditToolBarType.Bold.toolBarType -> {
                        R.drawable.ic_text_edit_bold
                    }

                    this == NoteUtils.TextEditToolBarType.Italic.toolBarType -> {
                        R.drawable.ic_text_edit_italic
                    }

                    this == NoteUtils.TextEditToolBarType.Underline.toolBarType -> {
                        R.drawable.ic_text_edit_underline
                    }

                    this == NoteUtils.TextEditToolBarType.Strike.toolBarType -> {
                        R.drawable.ic_text_edit_strike
                    }

                    // TODO: icon兜底
                    else -> {
                        R.drawable.ic_text_edit_strike
                    }
                }
            }
            imageView.setImageResource(imageRes)
        }
        // 点击事件
        rootView.setOnClickBlock {
            model.callback?.onItemClick(data)
        }
        // 绑定选择状态
        if (model.selected) {
            val selectBg = loadDrawable(null, R.drawable.ic_toolbar_view_selected)
            findCachedView<ConstraintLayout>(R.id.toolBarBackground)!!.background = selectBg
        } else {
            findCachedView<ConstraintLayout>(R.id.toolBarBackground)!!.background = null
        }
    }

    // 处理类型转换
    override fun bind(data: ToolBarItem) {
        // Any other ToolBarItem casts to null, and bind then returns without touching the views.
        bind(data as? NoteTextEditBarViewItem)
    }

    override fun getId(): NoteUtils.TextEditToolBarType? {
        return currentType
    }

    override fun getView(): View {
        return rootView
    }
}
