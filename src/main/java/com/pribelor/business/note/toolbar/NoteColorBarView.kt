package com.pribelor.business.note.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.NoteUtils

/** A bar of colours (text or highlight colours), with a back arrow that returns to the bar before it. */
class NoteColorBarView(context: Context, attrs: AttributeSet?) : BaseNoteBarView(context, attrs) {

    class ColorBarItemData(
        val type: NoteUtils.ColorBarViewType,
        var colorValue: String,
        val callback: ItemClickListener?
    ) {
        var selected = false
        var disabled = false
    }

    var showBackArrow = false

    override fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_note_color_bar, this, true)
        val recyclerView = findViewById<RecyclerView>(R.id.contentRV)
        recyclerView.adapter = contentAdapter
        recyclerView.layoutManager = contentLayoutManager
    }

    fun setActionListener(listener: ItemClickListener) {
        findViewById<View>(R.id.backArrow).setOnClickListener { listener.onBackClick() }
    }

    fun refreshBackArrow() {
        findViewById<View>(R.id.backArrow).visibility = if (showBackArrow) View.VISIBLE else View.GONE
    }
}
