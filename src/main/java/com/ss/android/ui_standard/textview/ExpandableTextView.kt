/*
 * Shows text folded to a set number of lines with a trailing see-all label, and on click switches
 * to the full text followed by a less label. setOriginalText waits through a pre-draw listener
 * until the view has a width. setFoldedText then measures the text with createLayout and, when the
 * text runs past foldMaxLine lines, builds both versions with buildCollapsedText and
 * buildExpandedText. The click handler set in init swaps between the two cached texts and reports
 * each switch through expandListener. Every layout is built at availableWidth, falling back to
 * measuredWidth only when that width is negative.
 */
package com.ss.android.ui_standard.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewTreeObserver
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.widget.PaddedTextSpan
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.getResString
import monitor.ErrorReporter
import ui.click.setOnClickBlock

class ExpandableTextView(
        context: Context, attr: AttributeSet?
) : GTextView(context, attr) {
    // 内部构建收起

    var collapsedText: CharSequence? = null

    // 内部构建展开

    var expandedText: CharSequence? = null

    // 原始文本

    @JvmField
    var originalText: CharSequence? = null

    // 是否收起状态

    var collapsed = true

    // 是否有超出

    var overflowed = false

    // 最大多少行

    var foldMaxLine = 1

    // 有效宽度

    var availableWidth = 0

    /**
     * Text size in pixels read from text_size_for_long_text; 0 turns off the size switch for
     * overflowing text.
     */
    var longTextSize = 0

    // 展开收起回调

    var expandListener: TextEditCallback? = null

    companion object {
        /**
         * The label strings are read once, when the companion object is first used.
         */
        val SEE_ALL = getResString(R.string.common_see_all)
        val LESS = getResString(R.string.common_less)

        /**
         * The variant with a leading space follows text on the same line, and the variant without
         * it follows a padded spacer on its own line.
         */
        fun buildLessSpan(shouldAddSpaceFirst: Boolean): SpannableString {
            val text = if (shouldAddSpaceFirst) {
                " $LESS"
            } else {
                LESS
            }
            val spanLess = SpannableString(text)
            spanLess.setSpan(StyleSpan(Typeface.BOLD), 0,
                    text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spanLess.setSpan(ForegroundColorSpan(getResColor(R.color.ui_standard_color_043277)),
                    0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spanLess
        }

    }

    init {
        // Attributes are read by their position in this array: index 0 is fold_max_line with
        // default 1, and index 1 is text_size_for_long_text with default 0.
        val a = context.obtainStyledAttributes(attr, intArrayOf(R.attr.fold_max_line, R.attr.text_size_for_long_text),
                0, 0)
        foldMaxLine = a.getInt(0, 1)
        //长文本的文字大小
        longTextSize = a.getDimensionPixelSize(1, 0)
        a.recycle()
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = true

        // Clicks only toggle when the text overflowed, since otherwise there is no second version
        // to show; collapsing reports onEditEnd and expanding reports onEditStart.
        setOnClickBlock {
            if (overflowed) {
                collapsed = !collapsed
                if (collapsed) {
                    setText(collapsedText)
                    expandListener?.onEditEnd()
                } else {
                    setText(expandedText)
                    expandListener?.onEditStart()
                }
            }
        }
    }

    /**
     * 根据有效宽度计算收起和展开的文本
     */
    fun setFoldedText(text: CharSequence) {
        // State is reset first, so short text leaves no stale collapsed version and the toggle
        // stays off.
        overflowed = false
        collapsedText = SpannableStringBuilder()
        expandedText = SpannableStringBuilder(text)
        // getMaxLines returns -1 when no line-based limit is set; folding is then skipped and the
        // full text is shown.
        if (maxLines != -1) {
            val layout = createLayout(SpannableStringBuilder(text))
            val lineCount = layout.lineCount
            //超出时改用长文本字号重新计算
            if (lineCount > foldMaxLine && (paint.textSize.toInt() != longTextSize) && (longTextSize != 0)) {
                paint?.textSize = longTextSize.toFloat()
                setFoldedText(text)
                return
            }
            // 是否超出
            overflowed = lineCount > foldMaxLine
            if (overflowed) {
                // Any failure while slicing or measuring falls back to the unfolded text, turns
                // off the toggle and is reported instead of thrown.
                try {
                    collapsedText = buildCollapsedText(layout, text)
                    expandedText = buildExpandedText(lineCount, text)
                } catch (e: Exception) {
                    expandedText = SpannableStringBuilder(text)
                    collapsedText = expandedText
                    overflowed = false
                    ErrorReporter.reportException(e, "text calculator error")
                }
            }
        }
        setText(if (overflowed) collapsedText else expandedText)
    }

    override fun hasOverlappingRendering() = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            // 移动时允许父布局拦截事件
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }

    fun setOriginalText(originalText: CharSequence) {
        this.originalText = originalText
        if (width == 0 || availableWidth == 0) {
            // The listener stays registered until a pre-draw sees a non-zero width; it then
            // removes itself, sets availableWidth without padding and folds once.
            viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (width != 0) {
                        viewTreeObserver?.removeOnPreDrawListener(this)
                        availableWidth = width - paddingLeft - paddingRight
                        setFoldedText(originalText)
                    }
                    return true
                }
            })
            // 先清空text，等待宽度可用
            text = ""
        } else {
            setFoldedText(originalText)
        }
    }

    /**
     * 返回全部文本+收起字样
     */
    fun buildExpandedText(maxLine: Int, text: CharSequence): SpannedString {
        val bottomEndSpace: Float
        val sb2 = SpannableStringBuilder(text)
        val layout = createLayout(sb2)
        val width = layout.getLineWidth(maxLine - 1)
        bottomEndSpace = availableWidth - width - paint.measureText(" $LESS")
        val originalLineCount = createLayout(SpannableString(text)).lineCount
        var needOutLine = bottomEndSpace <= 0
        var sb = SpannedString("")
        if (bottomEndSpace > 0) {
            val sbTempB = SpannableStringBuilder()
            sbTempB.append(text)
            sbTempB.append(buildLessSpan(true))
            sb = SpannedString(sbTempB)
            // Even with positive space, word breaking can push the appended label to a new line; a
            // higher line count sends it to a line of its own.
            if (createLayout(SpannableString(sb)).lineCount > originalLineCount) {
                needOutLine = true
            }
        }
        // 新起一行，右对齐展开
        if (needOutLine) {
            // rightMargin is the line width left once the label and one space are measured; it
            // sizes the PaddedTextSpan on the spacer placed before the label.
            val rightMargin = availableWidth - paint.measureText(LESS) - paint.measureText(" ")
            val sbTempR = SpannableStringBuilder()
            sbTempR.append(text)
            sbTempR.append('\n')
            sbTempR.append(" ", PaddedTextSpan(rightMargin.toInt()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sbTempR.append(buildLessSpan(false))
            sb = SpannedString(sbTempR)
        }
        return sb
    }

    /**
     * 返回前n行的文本+展开字样
     */
    fun buildCollapsedText(layout: Layout, text: CharSequence): SpannedString {
        // The first line's start and the last visible line's start and end come from the full-text
        // layout; the clamps keep the end inside the text and not before the start.
        var subTextStart = layout.getLineStart(0)
        val subTextLastLineStart = layout.getLineStart(foldMaxLine - 1)
        var subTextEnd = layout.getLineEnd(foldMaxLine - 1)
        subTextStart = if (subTextStart >= 0) {
            subTextStart
        } else {
            0
        }
        subTextEnd = if (subTextEnd >= text.length) {
            text.length - 1
        } else {
            subTextEnd
        }
        subTextEnd = if (subTextEnd >= subTextStart) {
            subTextEnd
        } else {
            subTextStart
        }
        val subText = text.subSequence(subTextLastLineStart, subTextEnd)
        val seeMoreSpanWidth = paint.measureText("...$SEE_ALL")
        // If the last visible line plus "..." and the see-all label would reach the width, the end
        // moves back by as many characters as breakText fits, measuring backwards, into the
        // label's width.
        val isExceedTest = ((paint.measureText(subText, 0, subText.length)) + seeMoreSpanWidth) >= availableWidth
        if (isExceedTest) {
            subTextEnd -= paint.breakText(text, subTextStart, subTextEnd, false, seeMoreSpanWidth, null)
        }
        val sbFirst = SpannableStringBuilder()
        var sb = sbFirst
                .append(text.subSequence(subTextStart, subTextEnd)).append("...")
        sb.append(getExpandSpan())
        var spanStr = SpannedString(sb)
        // Word wrapping can still push the label onto an extra line, so one more character is
        // dropped each pass until the result fits in foldMaxLine lines.
        while (createLayout(spanStr).lineCount > foldMaxLine) {
            subTextEnd -= 1
            sb = SpannableStringBuilder()
                    .append(text.subSequence(subTextStart, subTextEnd)).append("...")
            sb.append(getExpandSpan())
            spanStr = SpannedString(sb)
        }
        return spanStr
    }

    private fun getExpandSpan(): SpannableString {
        val str = " ". plus(SEE_ALL)
        return SpannableString(str).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(getResColor(R.color.ui_standard_color_043277)),
                    0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * All measuring goes through here with the view's paint, padding flag and line spacing, so
     * layouts follow the view's current text settings.
     */
    fun createLayout(sb2: CharSequence): Layout {
        // When the available width is negative, measuredWidth is used instead.
        val actualWidth = availableWidth
        val measureWidth = if (actualWidth < 0) {
            measuredWidth
        } else {
            actualWidth
        }
        val builder = StaticLayout.Builder.obtain(sb2, 0, sb2.length, paint, measureWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(includeFontPadding)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        return builder.build()
    }
}
