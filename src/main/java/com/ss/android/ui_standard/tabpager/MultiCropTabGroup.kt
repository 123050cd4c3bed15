package com.ss.android.ui_standard.tabpager

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The crops of one picture as a row of thumbnails over the preview. The selected crop is framed;
 * the listener hears of taps and the preview moves the selection with [selectTab].
 */
class MultiCropTabGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    /** Views found by id inside the group, kept for later look-ups. */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var items: List<CropTabDataViewItem> = emptyList()
    private var listener: CropTabSelectionListener? = null
    private val density = resources.displayMetrics.density

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    fun setActionListener(listener: CropTabSelectionListener?) {
        this.listener = listener
    }

    /** One tab per crop image; the first starts selected. */
    fun setDataList(uris: List<String>) {
        items = uris.mapIndexed { index, uri -> CropTabDataViewItem(CropTabData(uri, selected = index == 0)) }
        row.removeAllViews()
        val size = (48 * density).toInt()
        val gap = (4 * density).toInt()
        items.forEach { item ->
            val thumbnail = SimpleDraweeView(context).apply {
                setImageURI(item.data.uri)
                setPadding(gap / 2, gap / 2, gap / 2, gap / 2)
                setOnClickListener { onTabClick(item) }
            }
            row.addView(thumbnail, LinearLayout.LayoutParams(size, size).apply { setMargins(gap, gap, gap, gap) })
        }
        refreshFrames()
    }

    /** Marks the tab at [position] as selected; the listener is not told (the pager already moved). */
    fun selectTab(position: Int) {
        items.forEachIndexed { index, item -> item.data.selected = index == position }
        refreshFrames()
    }

    /** Scrolls the row so that the tab at [position] is centred where it can be. */
    fun scrollToTab(position: Int) {
        val tab = row.getChildAt(position) ?: return
        smoothScrollTo(tab.left - (width - tab.width) / 2, 0)
    }

    private fun onTabClick(item: CropTabDataViewItem) {
        if (item.data.selected) {
            listener?.onTabSelected(item)
        } else {
            listener?.onTabDeselected(item)
        }
    }

    private fun refreshFrames() {
        items.forEachIndexed { index, item ->
            row.getChildAt(index)?.background = if (item.data.selected) {
                GradientDrawable().apply { setStroke((2 * density).toInt(), Color.WHITE) }
            } else {
                null
            }
        }
    }

    class CropTabDataViewItem(val data: CropTabData)

    class CropTabData(val uri: String, var selected: Boolean = false)
}
