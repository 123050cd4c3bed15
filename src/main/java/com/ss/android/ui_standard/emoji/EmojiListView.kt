/*
 * Shows a list of emoji as a grid of five cells per row, with one child view for each emoji and
 * clicks passed to a listener that can be replaced. setEmojis removes the old children, sets this
 * view's height from the row count, then adds the new children. onMeasure gives each child an
 * exact itemSize square, and onLayout places each child by its index. Row spacing is a fifth of
 * itemSize in both updateLayoutHeight and onLayout, so these two must stay in step.
 */
package com.ss.android.ui_standard.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.ceil
import kotlin.math.max
import ui.click.setOnClickBlock

@SuppressLint("ViewConstructor")
class EmojiListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

  /**
   * 40dp in pixels, used both as the child's square size and as the row height.
   */
  private val itemSize = (40 * resources.displayMetrics.density).toInt()

  private var itemClickListener: (EmojiHolder) -> Unit = ItemListener
  private var itemCreateCallback: (EmojiHolder) -> View? = ItemCreateCallback

  fun setEmojis(emojis: List<EmojiHolder>) {
    removeAllViews()
    val count = emojis.size
    if (count == 0) {
      updateLayoutHeight(0)
      return
    }
    val maxItemPerRow = MAX_ITEM_PER_ROW
    // Rounds up so that a partial row still counts, e.g. 7 emoji give ceil(7 / 5) = 2 rows.
    val rows = ceil(count.toFloat() / maxItemPerRow)
    updateLayoutHeight(rows.toInt())

    for (emoji in emojis) {
      // The default creator gives no view: the emoji then shows as plain text.
      val emojiView = itemCreateCallback(emoji) ?: TextView(context).apply {
        text = emoji.emoji
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
      }
      // The click handler reads the emoji back from the view's tag, so the tag must hold an
      // EmojiHolder.
      emojiView.tag = emoji
      emojiView.setOnClickBlock { v ->
        val e = v.tag as? EmojiHolder
        if (e != null) {
          itemClickListener(e)
        }
      }
      // The zero sizes are never used, because onMeasure measures every child to an exact
      // itemSize.
      addView(emojiView, LayoutParams(0, 0))
    }
  }

  private fun updateLayoutHeight(rows: Int) {
    val params = layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    val itemHeight = itemSize
    val rowSpacing = itemSize / 5
    // Example: itemSize 100px gives a spacing of 20, and 2 rows give 2*100 + 1*20 = 220. The max
    // keeps zero rows at height 0.
    params.height = rows * itemHeight + max(rows - 1, 0) * rowSpacing
    layoutParams = params
  }

  /** Rows of [MAX_ITEM_PER_ROW] cells across the width, each child centred in its cell. */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val cellWidth = (r - l) / MAX_ITEM_PER_ROW
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      // Column is the index modulo 5, with the child centred in a cell of width/5, e.g. width 600
      // and child 100 give left offsets 10, 130, 250…
      val left = (i % MAX_ITEM_PER_ROW) * cellWidth + (cellWidth - child.measuredWidth) / 2
      // Uses the same row pitch as updateLayoutHeight, so the last row ends exactly at the height
      // set there.
      val top = (i / MAX_ITEM_PER_ROW) * (itemSize + itemSize / 5)
      child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (childCount > 0) {
      val size = itemSize
      val measureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
      for (i in 0 until childCount) {
        getChildAt(i).measure(measureSpec, measureSpec)
      }
    }
    // Children are measured first; the view's own size then comes from the default View measuring.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  fun setItemClickListener(listener: (EmojiHolder) -> Unit) {
    itemClickListener = listener
  }

  fun setItemCreateCallback(callback: (EmojiHolder) -> View?) {
    itemCreateCallback = callback
  }

  private companion object {
    const val MAX_ITEM_PER_ROW = 5
  }
}
