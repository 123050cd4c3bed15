/*
 * A frame layout that clips a child text view to a maximum number of lines and overlays a
 * more-view after the last visible line. On inflate, the last child becomes the more-view, and
 * findTextView returns the first other child. Each measure compares the text's line count with
 * maxLineCount; when it is over, the pass trims the last line to fit the more-view, places the
 * more-view there and remeasures with a height cap. Otherwise the more-view is hidden. A tap asks
 * moreClickListener first and then expands to unlimited lines.
 */
package com.ss.android.ui_standard.textview

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.ss.android.common.utility.extension.ViewExtensions

/**
 * more-view: 一个必须具有onClick事件的 textView 或者 非 textView.
 * 对于非textView的more-view，应该保证该View最终layout后的Bounds是想要的Bounds，那Clip之后的 more效果才好看.
 */
class MoreTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
  private lateinit var moreView: View
  /**
   * Int.MAX_VALUE means no limit, and expand restores it.
   */
  private var maxLineCount: Int = Int.MAX_VALUE
  private var stateChangeListener: (MoreTextLayout) -> Unit = DefaultStateChangeListener
  internal var moreClickListener: () -> Boolean = DefaultMoreClickListener

  fun expand() {
    maxLineCount = Int.MAX_VALUE
    requestLayout()
    // Notifies the listener even when the layout was already expanded.
    stateChangeListener.invoke(this)
  }

  fun findTextView(): TextView? {
    for (index in 0 until childCount) {
      if (::moreView.isInitialized && getChildAt(index) == moreView) continue
      // Looks only at the first child other than the more-view, returning null if it is not a
      // TextView.
      return getChildAt(index) as? TextView
    }
    return null
  }

  fun onMoreViewClicked() {
    expand()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The more-view is the last child, laid over the text; a tap the listener leaves unhandled expands.
    moreView = getChildAt(childCount - 1)
    moreView.setOnClickListener(ReplaceMoreViewClickHandler(this))
    if (findTextView() != null) {
      moreView.bringToFront()
    }
  }

  /** Puts [view] in place of the more-view the layout gave. */
  fun setMoreView(view: View) {
    // Removes the previous more-view so only one exists. The new view is added last and draws on
    // top.
    if (::moreView.isInitialized) removeView(moreView)
    moreView = view
    addView(view)
    view.setOnClickListener(ReplaceMoreViewClickHandler(this))
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val textView: TextView? = findTextView()
    // This runs after the first measure, so the text layout reflects the full text at the current
    // width.
    if (textView != null && ::moreView.isInitialized) {
      val layout = textView.layout
      if (layout != null && layout.lineCount > this.maxLineCount) {
        ViewExtensions.show(moreView)
        // For example, 300 px over 10 lines gives 30 px per line, and a limit of 3 caps the height
        // at 90 px.
        val unitHeight = textView.measuredHeight / layout.lineCount.toFloat()
        val height = (unitHeight * maxLineCount).toFloat()

        var lineNo = maxLineCount - 1
        var text = textView.text
        var start = layout.getLineStart(lineNo)
        var end = layout.getLineEnd(lineNo)

        // 方便估算… 各种异常情况直接不处理
        var moreWidth = moreView.measuredWidth
        var edge = measuredWidth
        var paint = textView.paint
        var textWidth: Float
        // Drops one character from the end of the last visible line until text plus more-view fits
        // the width, or one character is left. With width 300 and more-view 60, the text must fit
        // within 240.
        do {
          textWidth = Layout.getDesiredWidth(text, start, end, paint)
        } while (textWidth + moreWidth > edge && --end > start)
        var width = textWidth.toInt()

        // The more-view is one line tall and spans from the end of the kept text to the right
        // edge.
        moreView.layoutParams?.height = unitHeight.toInt()
        moreView.layoutParams?.width = edge - width
        (moreView.layoutParams as ViewGroup.MarginLayoutParams?)?.leftMargin = width
        // The AT_MOST cap clips lines past the limit and applies the changed layout params.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.AT_MOST))
      } else {
        ViewExtensions.hide(moreView)
      }
    }
  }

  fun setCurrentMaxLineCount(maxLineCount: Int) {
    // Zero or negative limits are ignored and the previous limit stays.
    if (maxLineCount <= 0) {
      return
    }
    this.maxLineCount = maxLineCount
    requestLayout()
  }

  fun setMoreClickListener(listener: () -> Boolean) {
    moreClickListener = listener
  }

  fun setMoreStateChangedListener(listener: (MoreTextLayout) -> Unit) {
    stateChangeListener = listener
  }
}
