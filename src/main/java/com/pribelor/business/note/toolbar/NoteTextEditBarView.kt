/*
 * Text edit toolbar that inflates its layout into itself and connects the inherited contentAdapter
 * and contentLayoutManager to the inner RecyclerView, with a SpaceItemDecoration around the
 * entries. ToolBarItemData is the per-entry model: a type, an optional click callback, and
 * selected and disabled flags that can change after construction.
 */
package com.pribelor.business.note.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.NoteUtils
import decoration.SpaceItemDecoration

class NoteTextEditBarView(context: Context, attrs: AttributeSet?) :
    BaseNoteBarView(context, attrs) {

    /**
     * Plain class with no equals override, so == on two instances is true only when they are the
     * same object.
     */
    class ToolBarItemData(
        val type: NoteUtils.TextEditToolBarType,
        val callback: ItemClickListener?
    ) {
        var selected = false
        var disabled = false
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_note_text_edit_tool_bar, this, true)
        getContext().obtainStyledAttributes(attrs, R.styleable.NoteTextEditBarView).recycle()
        //初始化RecyclerView
        val recyclerView = findViewById<RecyclerView>(R.id.contentRV)
        recyclerView.adapter = contentAdapter
        recyclerView.layoutManager = contentLayoutManager
        recyclerView.addItemDecoration(
            SpaceItemDecoration(context, 0, 12f, 4f, 4f, 12f, 0)
        )
    }
}
