/*
 * A custom Android view that draws a math formula itself, reads and writes it as a LaTeX string,
 * and takes keyboard input through an InputConnection. Typed text from the IME goes through
 * insertCharacters, and key presses go through handleKeyCode. Both edit commandContainer and then
 * run onContentChanged, which refits the font scale and cached size (updateViewSize), positions
 * the content (layoutContent), fires the boundary and readiness callbacks, redraws, and scrolls
 * the cursor into view. The cached measuredWidth and measuredHeight are what onMeasure reports.
 * The font scale moves between a shrink floor and baseTextScale. The lateinit fields
 * (commandContainer, scroller, gestureDetector, fontSizeMode) must be assigned before any sizing,
 * drawing, touch or text call, because reading them earlier throws.
 */
package com.bytedance.em.lib.answer.keyboard.inputview

import app.lib.common.util.toPixels
import app.lib.formula.keyboard.input.core.TextInputEvent
import app.lib.formula.keyboard.input.core.layout.command.CommandItem
import app.lib.formula.keyboard.input.core.layout.command.CommandText
import app.lib.formula.keyboard.input.core.layout.command.composite.FractionItem
import app.lib.formula.keyboard.input.core.layout.command.composite.NestedCommand
import app.lib.formula.keyboard.input.core.layout.command.composite.SquareRootItem
import app.sdk.base.event.report.Analytics
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.text.InputType
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Scroller
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.ChildCommandContainer
import kotlin.math.max
import kotlin.math.min

/**
 * 输入框View
 * 自行绘制输入内容，并以LaTeX字符串读写
 * 使用InputConnection机制接收输入
 */
class AnswerInputView : View {
    /**
     * 显示容器，负责元素的布局与绘制
     */
    private lateinit var commandContainer: ChildCommandContainer

    /**
     * Only the horizontal bits are read, in layoutContent. Vertical placement ignores this value
     * and centres the content whenever the view is taller than it.
     */
    private var gravity = 0

    /**
     * Stored by setTextColor and returned by getTextColor. This class does not read it anywhere
     * else.
     */
    private var textColor = 0

    /**
     * Controls analytics events, whether onContentChanged refits the size, whether readiness and
     * boundary callbacks fire, and whether the IME treats the view as a text editor.
     */
    private var editable = false

    /**
     * Invoked only by the laTexString setter's full-rebuild path, after the container is reset and
     * before the new value is parsed into it.
     */
    var clearHandler: (() -> Unit)? = null

    /**
     * 总宽高
     */
    private var measuredWidth = 0

    /**
     * Together with measuredWidth, this is the size computed by updateViewSize and handed to
     * onMeasure. Other code changes it only when the laTexString rebuild path resets both values
     * to the minimums.
     */
    private var measuredHeight = 0

    /**
     * computeScroll reads this each frame and applies its position while computeScrollOffset
     * reports the animation is still running.
     */
    private lateinit var scroller: Scroller

    /**
     * Cancelled in onDetachedFromWindow so it cannot keep running after the view leaves the
     * window.
     */
    private var animator: ValueAnimator? = null

    /**
     * onTouchEvent hands every touch event to this detector, and its return value decides whether
     * the event is consumed.
     */
    private lateinit var gestureDetector: GestureDetector

    /**
     * Set to textSize / 24 by setTextSize. It is the ceiling for growFontToFit and canGrow, so the
     * font never grows past the requested size.
     */
    private var baseTextScale: Float = 0f

    /**
     * Slack kept between the cursor and the left and right edges when scrolling. It is also added
     * to the horizontal scroll range so the content end can scroll in with this gap.
     */
    private var horizontalMargin: Int = 0

    /**
     * Slack kept above and below the cursor in scrollToCursor. Unlike the horizontal margin, it is
     * not added to the vertical scroll range.
     */
    private var verticalMargin: Int = 0

    /**
     * Receives the boolean that notifyInputReady returns, but only while the view is editable.
     */
    var onInputReadyCallback: ((Boolean) -> Unit)? = null

    /**
     * Called by notifyCursorBoundary with whether the cursor sits at the start and/or end of the
     * whole input.
     */
    var onCursorHitBoundaryCallback: ((isStart: Boolean, isEnd: Boolean) -> Unit)? = null

    /**
     * Receives the full LaTeX text on every notifyInputReady while editable, even when the input
     * is incomplete.
     */
    var onInputCallback: ((String) -> Unit)? = null

    /**
     * Receives "text:…" lines from insertCharacters and "keyCode:…" lines from handleKeyCode.
     */
    var debugOutputHandler: ((String) -> Unit)? = null

    var onInputInterceptor: InputInterceptor?
        get() = null
        set(value) {}

    var viewMaxWidth = 0
        set(value) {
            field = value
            // Recompute straight away so the font scale and cached size follow the new limit.
            updateViewSize()
        }

    var viewMaxHeight = 0
        set(value) {
            field = value
            // Same as viewMaxWidth. The new limit caps measuredHeight and the height checks for
            // font fitting.
            updateViewSize()
        }

    /**
     * Apply allowed pattern for input
     */
    private var allowedPattern: Regex? = null

    /**
     * 字体缩放模式
     */
    lateinit var fontSizeMode: FontSizeMode

    /**
     * Reports zero for an empty read-only view, so updateViewSize falls back to minimumHeight and
     * scrolling has no vertical range. Otherwise it is the container's computed height.
     */
    private val contentHeight: Float
        get() =
            if (isCursorAtStart() && !editable) {
                0f
            } else {
                commandContainer.computeHeight()
            }

    /**
     * Follows nested containers down to the innermost CommandText at the cursor, via
     * findDeepestItem.
     */
    private val currentDeepAnswerItem: CommandText?
        get() = findDeepestItem(commandContainer)

    /**
     * Returns the container's own children property: only the top-level items, not the contents of
     * nested formulas.
     */
    internal val itemList: List<CommandItem>
        get() = commandContainer.children

    /**
     * The base font size of 24 converted with toPixels. setTextSize and shrinkFontToFit also use
     * 24 as their base.
     */
    internal val standTextSize: Float
        get() = context.toPixels(24)

    /**
     * 含有输入元素的显示行总长度
     */
    val contentWidth: Float
        get() = commandContainer.totalWidth()

    /**
     * Classifies the cursor position from the innermost text item's parent item: a fraction gives
     * FRACTION, a square root gives SQUARE, and anything else or no item gives ROOT. The input
     * connection passes this to the interceptor.
     */
    val curFormulaContext: FormulaContext
        get() {
            return when (currentDeepAnswerItem?.item) {
                null -> FormulaContext.ROOT
                is FractionItem -> FormulaContext.FRACTION
                is SquareRootItem -> FormulaContext.SQUARE
                else -> FormulaContext.ROOT
            }
        }

    /**
     * Reads and writes the container's cursor item directly. Setting it does not redraw, notify or
     * scroll, so the caller must do those.
     */
    var currentAnswerItem: CommandItem?
        get() = commandContainer.currentItem
        set(value) {
            commandContainer.currentItem = value
        }

    /**
     * 设置当前输入拟态框展示文本
     */
    var laTexString: String
        get() = commandContainer.toText()
        set(value) {
            // Edits in place when the new value extends or truncates the current text, so the
            // cursor and existing items stay put. Any other change, or an in-place edit that
            // doesn't yield exactly the new value, falls back to clearing everything and
            // reparsing.
            val curLaTexString = laTexString
            val processed = when {
                // Example: the current text is "x+1" and the new value is "x+12". Only "2" is
                // parsed, with focus at the end. The branch counts as processed only if the
                // resulting text equals the value exactly.
                curLaTexString.isNotEmpty() && value.startsWith(curLaTexString) -> {
                    val append = value.substring(curLaTexString.length, value.length)
                    commandContainer.focusLast()
                    LaTexParseHelper.parse(this, append)
                    laTexString == value
                }
                // Example: the current text is "x+12" and the new value is "x+1". Deletes from the
                // end one DEL at a time. A DEL can remove more than one character (a whole
                // formula), so the result is checked afterwards.
                value.isNotEmpty() && curLaTexString.startsWith(value) -> {
                    commandContainer.focusLast()
                    while (true) {
                        handleKeyCode(KeyEvent.KEYCODE_DEL)
                        val editStr = laTexString
                        // Stops once the text is no longer than the value, or no longer starts
                        // with it. If it overshoots below the value, the equality check fails and
                        // the full rebuild runs.
                        if (!(editStr.length > value.length && editStr.startsWith(value))) {
                            break
                        }
                    }
                    laTexString == value
                }
                else -> {
                    // Covers an empty current text (even when the value starts with it), an empty
                    // new value, and unrelated text. All of these rebuild from scratch.
                    false
                }
            }
            // Rebuild path: clear the items, add a single placeholder, reset the cached size and
            // scroll, notify listeners of the empty state, run clearHandler, then parse the whole
            // value into the empty container.
            if (!processed) {
                commandContainer.children.clear()
                commandContainer.insertPlaceholder(true, -1)
                // Drops the cached size back to the minimums only when it grew beyond them.
                // updateViewSize below recomputes it anyway.
                if (measuredWidth > minimumWidth || measuredHeight > minimumHeight) {
                    measuredWidth = minimumWidth
                    measuredHeight = minimumHeight
                }
                scrollTo(0, 0)
                notifyCursorBoundary()
                notifyInputReady()
                invalidate()
                clearHandler?.invoke()
                LaTexParseHelper.parse(this, value)
            }
            // Runs on every path so the font scale, cached size and child positions match the new
            // content before the redraw.
            updateViewSize()
            layoutContent()
            invalidate()
        }

    constructor(context: Context) : super(context) {
    }

    /**
     * 计算Horizontal距离，用于横向滚动位置计算
     */
    override fun computeHorizontalScrollExtent(): Int {
        return width
    }

    override fun computeHorizontalScrollOffset(): Int {
        return scrollX
    }

    override fun computeHorizontalScrollRange(): Int {
        // Example: content 500, padding 10 + 10, margin 20 gives a range of 540. scrollTo uses
        // this range to cap scrollX.
        return (contentWidth + paddingStart + paddingEnd + horizontalMargin).toInt()
    }

    /**
     * 处理自动滑动
     */
    override fun computeScroll() {
        // While the scroller is still running, jump to its current position and ask for another
        // frame. Since scrollTo is overridden, every step is clamped to the content range.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidate()
        }
        super.computeScroll()
    }

    override fun computeVerticalScrollExtent(): Int {
        return height
    }

    override fun computeVerticalScrollOffset(): Int {
        return scrollY
    }

    override fun computeVerticalScrollRange(): Int {
        // Content height plus vertical padding. verticalMargin is not added here, so vertical
        // scrolling stops right at the content edge.
        return (contentHeight + paddingTop + paddingBottom).toInt()
    }

    /**
     * 查找最深层的commandText
     * 当存在嵌套的元素的时候，递归进入子容器查找
     */
    fun findDeepestItem(container: ChildCommandContainer): CommandText? {
        // Starts from the container's cursor item. A NestedCommand whose child is a container
        // recurses into it. Otherwise the item is returned only if it is a CommandText, and null
        // means the cursor item is neither.
        val command = container.currentItem
        if (command != null) {
            if (command is NestedCommand) {
                val child = command.child
                if (child is ChildCommandContainer) {
                    return findDeepestItem(child)
                }
            }
            if (command is CommandText) {
                return command
            }
        }
        return null
    }

    /**
     * Same handling as an IME key press, but it calls handleKeyCode directly, without going
     * through the input connection.
     */
    fun dispatchKeyCode(keyCode: Int) = handleKeyCode(keyCode)

    /**
     * 通知输入准备就绪
     * @return true 已完成输入
     */
    fun notifyInputReady(): Boolean {
        // A read-only view counts as ready at once, and no callbacks are fired.
        if (!editable) {
            // not edit-able was always ready.
            return true
        }

        // Fired before the readiness checks, so listeners receive partial input too.
        onInputCallback?.invoke(laTexString)
        // Empty content is never ready.
        if (isCursorAtStart()) {
            onInputReadyCallback?.invoke(false)
            return false
        }

        // Every top-level item must report isFilled. The first unfilled one reports false and
        // stops the loop, so nested completeness depends entirely on each item's isFilled.
        itemList.forEach {
            if (!it.isFilled()) {
                onInputReadyCallback?.invoke(false)
                return false
            }
        }

        onInputReadyCallback?.invoke(true)
        return true
    }

    /**
     * 逐个递减字体大小以测量显示空间
     */
    fun shrinkFontToFit(): Boolean {
        // When the padded content exceeds the limits, scales by 0.9 and recurses until it fits or
        // the floor is reached. Example: 1.0 → 0.9 → 0.81. It returns true if at least one shrink
        // step ran and false when nothing overflowed or the scale was already at the floor.
        val width = (contentWidth + paddingStart + paddingEnd).toInt()
        val height = (contentHeight + paddingTop + paddingBottom).toInt()
        if (isOverflowing(width, height)) {
            var currentScale = commandContainer.scale
            // Floor: stop once 24 × scale drops below 1. For example, scale 0.04 gives 0.96, so it
            // does not shrink further and reports false.
            if (24 * currentScale < 1) {
                return false
            }
            currentScale *= 0.9f
            commandContainer.scale = currentScale
            commandContainer.setScale(currentScale)
            shrinkFontToFit()
            return true
        }
        return false
    }

    /**
     * Scrolls so the cursor item, plus margins, is visible. The cursor bounds are taken in content
     * coordinates.
     */
    fun scrollToCursor() {
        if (itemList.isEmpty()) {
            return
        }
        // A single empty text item means nothing is typed yet, so reset to the origin.
        if (itemList.size == 1 && itemList[0] is CommandText && itemList[0].isEmpty()) {
            scrollTo(0, 0)
            return
        }
        // A read-only view keeps whatever scroll position it has.
        if (!editable) {
            return
        }

        val right: Int
        val left: Int
        val top: Int
        val bottom: Int

        val curAnswerItem = currentAnswerItem

        // 计算横向滚动距离。最后字符带来的左右两侧空位计算。
        val bounds = if (curAnswerItem == null) {
            null
        } else if (curAnswerItem is NestedCommand) {
            // For a nested formula, the innermost text item's bounds are used when they fall
            // inside the view's width and height. Otherwise the bounds of the whole nested formula
            // are used.
            when (val deepItem = commandContainer.resolveLeaf(commandContainer.currentItem)) {
                is CommandText -> {
                    val item = deepItem.item
                    if ((item?.bounds?.right ?: 0f) < this@AnswerInputView.width
                        && (item?.bounds?.bottom ?: 0f) < this@AnswerInputView.height) {
                        item?.bounds?.toRect()
                    } else {
                        curAnswerItem.measureBounds().toRect()
                    }
                }
                else -> {
                    curAnswerItem.measureBounds().toRect()
                }
            }
        } else {
            curAnswerItem.measureBounds().toRect()
        }
        // With no cursor item, both edges fall back to the end of the content, and top and bottom
        // fall back to 0.
        right = (bounds?.right ?: (contentWidth + paddingStart)).toInt()
        left = (bounds?.left ?: (contentWidth + paddingStart)).toInt()
        top = bounds?.top?.toInt() ?: 0
        bottom = bounds?.bottom?.toInt() ?: 0

        // A right edge at or below 0 means nothing has been laid out yet, so there is nothing to
        // scroll to.
        if (right <= 0) {
            return
        }

        // While the view is still narrower than its maximum width, it can grow to fit the content,
        // so horizontal offset stays 0.
        if (width < viewMaxWidth) {
            // 未达到最大宽度时无需横向滚动
            scrollTo(0, if (scrollY > 0) scrollY else 0)
            return
        }

        var dx = 0
        var dy = 0
        // Example with width 300, scrollX 100, margin 40. If left is 120, then 80 < 100 and dx =
        // −20. If right is 420, then 460 > 400 and dx = 60. If the content end lies beyond the
        // width but to the left of the visible right edge, snap to the maximum offset. If all
        // content fits, reset to 0.
        if (scrollX > 0 && left - horizontalMargin < scrollX) {
            // 光标左侧已滚出展示范围，向左滑动，以光标位置为准进行对齐
            dx = left - horizontalMargin - scrollX
        } else if (right + horizontalMargin > (width + scrollX)) {
            // 当终点内容长度超过控件一屏展示长度的时候
            // 调整当前终点位置之和，展示=终点+控件留白
            dx = right + horizontalMargin - scrollX - width
        } else if ((contentWidth + paddingStart).toInt() + horizontalMargin > width
            && (contentWidth + paddingStart).toInt() + horizontalMargin - scrollX < width) {
            // 只负责将横向滚动范围调整到最大。即让内容末尾在最右侧完整展示
            scrollTo(((contentWidth + paddingStart).toInt() + horizontalMargin - width), if (scrollY > 0) scrollY else 0)
        } else if ((contentWidth + paddingStart).toInt() + horizontalMargin < width) {
            // 展示范围长度小于控件展示范围
            scrollTo(0, if (scrollY > 0) scrollY else 0)
        }

        // 计算纵向滚动距离
        if (scrollY > 0 && top - verticalMargin < scrollY) {
            // Scroll up so the item top sits verticalMargin below the visible top.
            dy = top - verticalMargin - scrollY
        } else if ((verticalMargin + bottom) > (height + scrollY)) {
            // Scroll down so the item bottom sits verticalMargin above the visible bottom.
            dy = bottom + verticalMargin - scrollY - height
        }
        // View.scrollBy goes through the overridden scrollTo, so the combined offset is clamped to
        // the content range.
        scrollBy(dx, dy)
    }

    /**
     * 复原字体大小测量显示
     */
    fun growFontToFit(): Boolean {
        // While there is room, scales by 1.1, capped at baseTextScale, and recurses. If the next
        // level finds no room, this level restores its previous scale. Example with base 1.0: 0.81
        // → 0.891 → 0.98 → 1.0, where equality ends the recursion with true.
        val width = (contentWidth + paddingStart + paddingEnd).toInt()
        val height = (contentHeight + paddingTop + paddingBottom).toInt()

        if (canGrow(width, height)) {
            val currentScale = commandContainer.scale
            // Exact float comparison works because min() below sets the scale to baseTextScale
            // itself once the cap is reached.
            if (currentScale == baseTextScale) {
                return true
            }
            val newScale = min(currentScale * 1.1f, baseTextScale)
            commandContainer.scale = newScale
            commandContainer.setScale(newScale)
            if (!growFontToFit()) {
                commandContainer.scale = currentScale
                commandContainer.setScale(currentScale)
            }
            return true
        }
        return false
    }

    /**
     * Reports whether the container is empty. The rest of the class uses it as the "no content"
     * test.
     */
    fun isCursorAtStart() = commandContainer.isEmpty()

    /**
     * The order matters: the cursor moves first so the boundary check, the redraw and the scroll
     * all see the new position.
     */
    fun moveCursorRight() {
        commandContainer.moveNext()
        notifyCursorBoundary()
        invalidate()
        scrollToCursor()
    }

    fun stepCursorRight() = moveCursorRight()

    /**
     * Focuses through focusLast, then updates boundaries, redraws and scrolls. KEYCODE_CLEAR calls
     * this before deleting backwards until the content is empty.
     */
    fun moveCursorToStart() {
        commandContainer.focusLast()
        this.notifyCursorBoundary()
        invalidate()
        this.scrollToCursor()
    }

    /**
     * 测量显示控件大小。最外层显示控件
     */
    fun updateViewSize() {
        // Picks shrink or grow from the padded content size against the limits. When the scale
        // changes, it measures again before clamping.
        var neededWidth = (contentWidth + paddingStart + paddingEnd).toInt()
        var neededHeight = (contentHeight + paddingTop + paddingBottom).toInt()

        // Adjust font size to fit the max size.
        val sizeChanged = when {
            isOverflowing(neededWidth, neededHeight) -> {
                shrinkFontToFit()
            }
            canGrow(neededWidth, neededHeight) -> {
                growFontToFit()
            }
            else -> false
        }
        if (sizeChanged) {
            neededWidth = (contentWidth + paddingStart + paddingEnd).toInt()
            neededHeight = (contentHeight + paddingTop + paddingBottom).toInt()
        }

        // The minimum is checked first, so if minimumWidth exceeds viewMaxWidth the minimum wins.
        // Example: needed 50, min 80, max 600 gives 80.
        if (neededWidth < minimumWidth) {
            neededWidth = minimumWidth
        } else if (neededWidth > viewMaxWidth) {
            neededWidth = viewMaxWidth
        }
        measuredWidth = neededWidth

        // An empty read-only view is kept at minimumHeight. Otherwise the height is clamped, and
        // viewMaxHeight is applied last so it wins over minimumHeight.
        measuredHeight = if (isCursorAtStart() && !editable) {
            minimumHeight
        } else {
            min(max(neededHeight, minimumHeight), viewMaxHeight)
        }
        // Layout is requested only when the cached size differs from the current size. onMeasure
        // then reports the cached values.
        if (width != measuredWidth || height != measuredHeight) {
            requestLayout()
        }
    }

    /**
     * Places the container's origin inside the padding. Example: width 400, padding 10 + 10,
     * content 200, centred horizontally gives x = 10 + (400 − 20 − 200) / 2 = 100.
     */
    fun layoutContent() {
        var x = paddingStart.toFloat()
        if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL) {
            x += (this.width - paddingStart - paddingEnd - contentWidth) / 2
        } else if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT) {
            x = width - paddingEnd - contentWidth
        } else if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER) {
            x += (this.width - paddingStart - paddingEnd - contentWidth) / 2
        }
        var y = paddingTop.toFloat()

        // Centres vertically only when the view is taller than the content. Otherwise the content
        // starts at the top padding and scrolling covers the rest.
        if (this.height > this.contentHeight) {
            y += (this.height - paddingTop - paddingBottom - this.contentHeight) / 2
        }

        commandContainer.layout(x, y)
    }

    /**
     * The soft keyboard is treated as attached to a text editor only while editable.
     */
    override fun onCheckIsTextEditor(): Boolean = editable

    /**
     * Asks the IME for no fullscreen extract UI and a plain text keyboard. The returned connection
     * sends text and key-down events into this view.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection {
        outAttrs?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        outAttrs?.inputType = InputType.TYPE_CLASS_TEXT
        return object : BaseInputConnection(this, true) {
            /**
             * Text that matches allowedPattern (or any text when no pattern is set) is inserted
             * with key code −1000, the same code inputText uses. A null interceptor result counts
             * as not intercepted. Text that does not match is not inserted, but the call is still
             * passed to the base connection.
             */
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                return if (isAllowedInput(text)) {
                    val intercepted = onInputInterceptor?.intercept(-1, text.toString(), curFormulaContext)
                    if (intercepted != true) {
                        insertCharacters(text.toString(), -1000)
                    }
                    super.commitText(text, newCursorPosition)
                } else {
                    super.commitText(text, newCursorPosition)
                }
            }

            /**
             * Only ACTION_DOWN reaches handleKeyCode, so each physical press edits once. ACTION_UP
             * and other actions only go to the base connection.
             */
            override fun sendKeyEvent(event: KeyEvent): Boolean {
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> {
                        val intercepted = onInputInterceptor?.intercept(event.keyCode, "", curFormulaContext)
                        if (intercepted != true) {
                            this@AnswerInputView.handleKeyCode(event.keyCode)
                        }
                        return super.sendKeyEvent(event)
                    }
                }
                return super.sendKeyEvent(event)
            }
        }
    }

    /**
     * Stops the animator before detaching so it does not keep animating a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            // The container draws every item, and View.draw has already translated the canvas by
            // the scroll offset.
            commandContainer.draw(canvas)
            if (editable) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Reports the size cached by updateViewSize rather than measuring content here. Anything that
     * changes content or limits must run updateViewSize first.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveMeasureSpec(this.measuredWidth, widthMeasureSpec),
            resolveMeasureSpec(this.measuredHeight, heightMeasureSpec)
        )
    }

    /**
     * Centring and the scroll limits depend on the view's size, so both are redone after each size
     * change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutContent()
        scrollToCursor()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Shows the scroll bars on any touch.
        awakenScrollBars()
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * 将滚动位置限制在内容范围内
     */
    override fun scrollTo(x: Int, y: Int) {
        // Clamps both axes into [0, range − size]. Example: range 540, width 300 gives h = 240, so
        // scrollTo(250, y) lands at 240 and −5 lands at 0. scrollBy and computeScroll pass through
        // here too.
        val h = max(computeHorizontalScrollRange() - width, 0)
        val v = max(computeVerticalScrollRange() - height, 0)
        var ix = x
        var iy = y
        if (x < 0) {
            ix = 0
        } else if (x > h) {
            ix = h
        }
        if (y < 0) {
            iy = 0
        } else if (y > v) {
            iy = v
        }
        super.scrollTo(ix, iy)
    }

    /**
     * Same as assigning viewMaxHeight, which also reruns updateViewSize.
     */
    fun setMaxHeight(maxHeight: Int) {
        viewMaxHeight = maxHeight
    }

    fun getTextColor(): Int = textColor

    /**
     * Refits the cached size to the new minimum. updateViewSize already requests layout when the
     * size changes, and this also requests it unconditionally.
     */
    override fun setMinimumHeight(minHeight: Int) {
        super.setMinimumHeight(minHeight)
        updateViewSize()
        requestLayout()
    }

    override fun setMinimumWidth(minWidth: Int) {
        super.setMinimumWidth(minWidth)
        updateViewSize()
        requestLayout()
    }

    fun setTextColor(color: Int) {
        textColor = color
    }

    /**
     * Example: textSize 24 gives scale 1.0 and 18 gives 0.75. The value also becomes the ceiling
     * for font growth.
     */
    fun setTextSize(textSize: Int) {
        // 以 24 为基准字号计算缩放比例
        baseTextScale = textSize / 24F
        commandContainer.scale = baseTextScale
        commandContainer.setScale(baseTextScale)
        updateViewSize()
    }

    fun setCursorColor(color: Int) {
        throw NullPointerException()
    }

    fun getEditable(): Boolean = editable

    fun setEditable(flag: Boolean) {
        editable = flag
        if (editable) {
            throw NullPointerException()
        }
        // Assigning through the setter reruns updateViewSize with no width cap, so width no longer
        // forces the font to shrink or the view width to be clamped.
        viewMaxWidth = Int.MAX_VALUE
        isFocusableInTouchMode = flag
        isFocusable = flag
    }

    fun getGravity(): Int = gravity

    /**
     * Does not relayout. The new gravity takes effect at the next layoutContent call.
     */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    /**
     * 通知光标是否到达输入内容的边界
     */
    fun notifyCursorBoundary() {
        // Works out whether the cursor is at the start and/or end of the whole input from the
        // top-level item index and the current item's own edge flags.
        if (!editable) {
            // not editable, no need to trigger event.
            return
        }

        // Empty content with no cursor item is at both ends at once.
        if (itemList.isEmpty() && currentAnswerItem == null) {
            onCursorHitBoundaryCallback?.invoke(true, true)
        } else if (itemList.isNotEmpty() && currentAnswerItem == null) {
            // 可输入元素不为空，但没有当前元素
            onCursorHitBoundaryCallback?.invoke(false,  true)
        } else {
            val itemList = itemList
            // The index is looked up only among top-level items. A cursor item inside a nested
            // formula is not found, so index is −1 and it falls into the edge branch below.
            val index = itemList.indexOf(this.currentAnswerItem ?: throw NullPointerException())
            if (index > 0 && index < itemList.size - 1) {
                // Middle item, not at a boundary.
                onCursorHitBoundaryCallback?.invoke(false, false)
            } else {
                // Reached for the first item, the last item, or an index of −1. A lone item
                // reports its own start and end flags directly.
                val hitStart = currentAnswerItem!!.isAtStart()
                val hitEnd = currentAnswerItem!!.isAtEnd()
                if (itemList.size == 1) {
                    onCursorHitBoundaryCallback?.invoke(hitStart, hitEnd)
                } else {
                    // In a multi-item list, only a CommandText at the very front or back counts.
                    // Example: three items with the cursor at the start of item 0's text gives
                    // (true, false), while a nested formula at index 0 gives (false, false).
                    if (index == 0 && currentAnswerItem is CommandText && hitStart) {
                        onCursorHitBoundaryCallback?.invoke(true, false)
                    } else if (index == itemList.size - 1 && currentAnswerItem is CommandText && hitEnd) {
                        onCursorHitBoundaryCallback?.invoke(false, true)
                    } else {
                        onCursorHitBoundaryCallback?.invoke(false, false)
                    }
                }
            }
        }
    }

    /**
     * No pattern means any text is allowed. Regex.matches must match the whole text, not just part
     * of it.
     */
    fun isAllowedInput(text: CharSequence): Boolean {
        return allowedPattern?.matches(text) ?: true
    }

    /**
     * −1000 is the key code that marks text not produced by a key press. commitText uses it as
     * well.
     */
    fun inputText(text: String) {
        insertCharacters(text, -1000)
    }

    /**
     * 插入文本，多字符文本逐字插入，然后重新执行布局
     */
    fun insertCharacters(text: String, keyCode: Int) {
        // Logs every received string to analytics while editable. A read-only view logs nothing.
        if (this.editable) {
            val options = Bundle()
            options.putString("key_text", text)
            Analytics.onEvent("input_view_receive", options)
        }
        debugOutputHandler?.invoke("text:$text")
        // Multi-character strings are inserted one character per event, except "//", which stays a
        // single event. Example: "12" becomes "1" then "2". Single-character and empty strings are
        // inserted as they are.
        if (text.isNotEmpty() && text.length > 1 && text != "//") {
            val charArray = text.toCharArray()
            for (ch in charArray) {
                commandContainer.insertText(TextInputEvent(ch.toString(), keyCode))
            }
        } else {
            commandContainer.insertText(TextInputEvent(text, keyCode))
        }
        // Runs once after the whole string, so a multi-character insert triggers only one refit,
        // relayout and scroll.
        onContentChanged()
    }

    /**
     * Uses strict comparisons, so content exactly at a limit cannot grow. Modes other than the
     * three AUTO modes never grow. Example in AUTO_HORIZONTAL: width 599 with max 600 can grow,
     * and width 600 cannot.
     */
    fun canGrow(width: Int, height: Int): Boolean {
        val canGrowSize = when (fontSizeMode) {
            FontSizeMode.AUTO -> {
                width < viewMaxWidth && height < viewMaxHeight
            }
            FontSizeMode.AUTO_HORIZONTAL -> {
                width < viewMaxWidth
            }
            FontSizeMode.AUTO_VERTICAL -> {
                height < viewMaxHeight
            }
            else -> {
                false
            }
        }
        // Equal to the base still passes here. growFontToFit then returns early at its equality
        // check.
        return canGrowSize && commandContainer.scale <= baseTextScale
    }

    /**
     * Logs to analytics while editable, then checks the key-to-text map first. A code found there
     * inserts text and returns, so it never reaches the branches below.
     */
    fun handleKeyCode(keyCode: Int) {
        if (editable) {
            val parameters = Bundle()
            parameters.putInt("key_code", keyCode)
            Analytics.onEvent("input_view_receive", parameters)
        }
        debugOutputHandler?.invoke("keyCode:$keyCode")

        val keyCodeText = LaTexParseHelper.keyCodeTextMap()[keyCode]
        if (keyCodeText != null) {
            insertCharacters(keyCodeText, keyCode)
            return
        }

        // function key events
        when (keyCode) {
            // Deletes backwards until the container reports empty, then refreshes the view only
            // once.
            KeyEvent.KEYCODE_CLEAR -> {
                // 清空全部输入
                moveCursorToStart()
                while (!isCursorAtStart()) {
                    commandContainer.handleBackspace()
                }
                onContentChanged()
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                moveCursorRight()
            }
            // Mirrors moveCursorRight, but moves the cursor to the previous position.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                commandContainer.movePrevious()
                notifyCursorBoundary()
                invalidate()
                scrollToCursor()
            }
            KeyEvent.KEYCODE_DEL -> {
                // Backspace on empty content does nothing, and no callbacks fire.
                if (this.isCursorAtStart()) {
                    return
                }
                commandContainer.handleBackspace()
                onContentChanged()
            }
            // Each of these numeric codes inserts one FormulaType at the cursor and then
            // refreshes. A code that is neither in the map nor listed here is ignored.
            1001 -> {
                commandContainer.insertFormula(FormulaType.FRAC)
                onContentChanged()
            }
            1077 -> {
                commandContainer.insertFormula(FormulaType.OINT)
                onContentChanged()
            }
            9999 -> {
                commandContainer.insertFormula(FormulaType.SINGLE)
                onContentChanged()
            }
            1002 -> {
                commandContainer.insertFormula(FormulaType.R_SUPERSCRIPT_2)
                onContentChanged()
            }
            1003 -> {
                commandContainer.insertFormula(FormulaType.DEGREE)
                onContentChanged()
            }
            1004 -> {
                commandContainer.insertFormula(FormulaType.CELSIUS_DEGREE)
                onContentChanged()
            }
            1005 -> {
                commandContainer.insertFormula(FormulaType.SQRT)
                onContentChanged()
            }
            1006 -> {
                commandContainer.insertFormula(FormulaType.R_SUPERSCRIPT)
                onContentChanged()
            }
            1007 -> {
                commandContainer.insertFormula(FormulaType.R_SUBSCRIPT)
                onContentChanged()
            }
            1008 -> {
                commandContainer.insertFormula(FormulaType.R_SUPERSCRIPT_3)
                onContentChanged()
            }
            1009 -> {
                commandContainer.insertFormula(FormulaType.MIXED_FRAC)
                onContentChanged()
            }
            1010 -> {
                commandContainer.insertFormula(FormulaType.SQRT_3)
                onContentChanged()
            }
            1011 -> {
                commandContainer.insertFormula(FormulaType.SQRT_N)
                onContentChanged()
            }
            1012 -> {
                commandContainer.insertFormula(FormulaType.FUN)
                onContentChanged()
            }
            1013 -> {
                commandContainer.insertFormula(FormulaType.GX)
                onContentChanged()
            }
            1014 -> {
                commandContainer.insertFormula(FormulaType.FX)
                onContentChanged()
            }
            1015 -> {
                commandContainer.insertFormula(FormulaType.LOG)
                onContentChanged()
            }
            1016 -> {
                commandContainer.insertFormula(FormulaType.LOG_2)
                onContentChanged()
            }
            1017 -> {
                commandContainer.insertFormula(FormulaType.LOG_10)
                onContentChanged()
            }
            1018 -> {
                commandContainer.insertFormula(FormulaType.SIN)
                onContentChanged()
            }
            1019 -> {
                commandContainer.insertFormula(FormulaType.COS)
                onContentChanged()
            }
            1020 -> {
                commandContainer.insertFormula(FormulaType.TAN)
                onContentChanged()
            }
            1021 -> {
                commandContainer.insertFormula(FormulaType.COT)
                onContentChanged()
            }
            1022 -> {
                commandContainer.insertFormula(FormulaType.SEC)
                onContentChanged()
            }
            1023 -> {
                commandContainer.insertFormula(FormulaType.CSC)
                onContentChanged()
            }
            1024 -> {
                commandContainer.insertFormula(FormulaType.ABSOLUTE)
                onContentChanged()
            }
            1025 -> {
                commandContainer.insertFormula(FormulaType.LIM)
                onContentChanged()
            }
            1028 -> {
                commandContainer.insertFormula(FormulaType.PI_HALF)
                onContentChanged()
            }
            1029 -> {
                commandContainer.insertFormula(FormulaType.PI_ONE_THIRD)
                onContentChanged()
            }
            1030 -> {
                commandContainer.insertFormula(FormulaType.ASINH)
                onContentChanged()
            }
            1031 -> {
                commandContainer.insertFormula(FormulaType.SINH)
                onContentChanged()
            }
            1032 -> {
                commandContainer.insertFormula(FormulaType.ASIN)
                onContentChanged()
            }
            1033 -> {
                commandContainer.insertFormula(FormulaType.ARCSIN)
                onContentChanged()
            }
            1034 -> {
                commandContainer.insertFormula(FormulaType.ACOSH)
                onContentChanged()
            }
            1035 -> {
                commandContainer.insertFormula(FormulaType.COSH)
                onContentChanged()
            }
            1036 -> {
                commandContainer.insertFormula(FormulaType.ACOS)
                onContentChanged()
            }
            1037 -> {
                commandContainer.insertFormula(FormulaType.ARCCOS)
                onContentChanged()
            }
            1038 -> {
                commandContainer.insertFormula(FormulaType.ATANH)
                onContentChanged()
            }
            1039 -> {
                commandContainer.insertFormula(FormulaType.TANH)
                onContentChanged()
            }
            1040 -> {
                commandContainer.insertFormula(FormulaType.ATAN)
                onContentChanged()
            }
            1041 -> {
                commandContainer.insertFormula(FormulaType.ARCTAN)
                onContentChanged()
            }
            1042 -> {
                commandContainer.insertFormula(FormulaType.ACOTH)
                onContentChanged()
            }
            1043 -> {
                commandContainer.insertFormula(FormulaType.COTH)
                onContentChanged()
            }
            1044 -> {
                commandContainer.insertFormula(FormulaType.ACOT)
                onContentChanged()
            }
            1045 -> {
                commandContainer.insertFormula(FormulaType.SECH)
                onContentChanged()
            }
            1046 -> {
                commandContainer.insertFormula(FormulaType.ASECH)
                onContentChanged()
            }
            1047 -> {
                commandContainer.insertFormula(FormulaType.ASEC)
                onContentChanged()
            }
            1048 -> {
                commandContainer.insertFormula(FormulaType.ACSCH)
                onContentChanged()
            }
            1049 -> {
                commandContainer.insertFormula(FormulaType.CSCH)
                onContentChanged()
            }
            1050 -> {
                commandContainer.insertFormula(FormulaType.ACSC)
                onContentChanged()
            }
            1052 -> {
                commandContainer.insertFormula(FormulaType.R_E_SUPERSCRIPT)
                onContentChanged()
            }
            1053 -> {
                commandContainer.insertFormula(FormulaType.R_TEN_SUPERSCRIPT)
                onContentChanged()
            }
            1055 -> {
                commandContainer.insertFormula(FormulaType.FLOOR)
                onContentChanged()
            }
            1056 -> {
                commandContainer.insertFormula(FormulaType.CEIL)
                onContentChanged()
            }
            1057 -> {
                commandContainer.insertFormula(FormulaType.SUM)
                onContentChanged()
            }
            1058 -> {
                commandContainer.insertFormula(FormulaType.PROD)
                onContentChanged()
            }
            1060 -> {
                commandContainer.insertFormula(FormulaType.MAX)
                onContentChanged()
            }
            1061 -> {
                commandContainer.insertFormula(FormulaType.MIN)
                onContentChanged()
            }
            1062 -> {
                commandContainer.insertFormula(FormulaType.MEAN)
                onContentChanged()
            }
            1063 -> {
                commandContainer.insertFormula(FormulaType.DFRAC_1)
                onContentChanged()
            }
            1064 -> {
                commandContainer.insertFormula(FormulaType.DFRAC_2)
                onContentChanged()
            }
            1065 -> {
                commandContainer.insertFormula(FormulaType.DFRAC)
                onContentChanged()
            }
            1066 -> {
                commandContainer.insertFormula(FormulaType.KEYCODE_INTEGRATION)
                onContentChanged()
            }
            1067 -> {
                commandContainer.insertFormula(FormulaType.KEYCODE_RADIX_INTEGRATION)
                onContentChanged()
            }
            1068 -> {
                commandContainer.insertFormula(FormulaType.LIM_SUB)
                onContentChanged()
            }
            1069 -> {
                commandContainer.insertFormula(FormulaType.LIM_PLUS)
                onContentChanged()
            }
            1070 -> {
                commandContainer.insertFormula(FormulaType.PERMUTATION_P)
                onContentChanged()
            }
            1071 -> {
                commandContainer.insertFormula(FormulaType.PERMUTATION_C)
                onContentChanged()
            }
            1072 -> {
                commandContainer.insertFormula(FormulaType.GCF)
                onContentChanged()
            }
            1073 -> {
                commandContainer.insertFormula(FormulaType.LCM)
                onContentChanged()
            }
            1074 -> {
                commandContainer.insertFormula(FormulaType.EXP)
                onContentChanged()
            }
        }
    }

    /**
     * Uses strict comparisons, so content exactly at the limit still fits. Example in AUTO: width
     * 601 with max 600 overflows, and 600 does not. Modes other than the three AUTO modes never
     * overflow. At exactly the limit, neither this check nor canGrow applies, so the scale stays
     * as it is.
     */
    fun isOverflowing(width: Int, height: Int): Boolean {
        return when (fontSizeMode) {
            FontSizeMode.AUTO -> {
                !(width <= viewMaxWidth
                    && height <= viewMaxHeight)
            }
            FontSizeMode.AUTO_HORIZONTAL -> {
                width > viewMaxWidth
            }
            FontSizeMode.AUTO_VERTICAL -> {
                height > viewMaxHeight
            }
            else -> false
        }
    }

    /**
     * call after any content change.
     */
    fun onContentChanged() {
        // Only an editable view refits and relayouts here. The laTexString setter does its own
        // refit for read-only content.
        if (this.editable) {
            this.updateViewSize()
            this.layoutContent()
        }

        // Notifications run after layout so listeners see the updated content. The scroll comes
        // last because it reads the new bounds and size.
        this.notifyCursorBoundary()
        this.notifyInputReady()

        this.invalidate()
        this.scrollToCursor()
    }

    /**
     * AT_MOST caps the size at the spec, EXACTLY replaces it, and UNSPECIFIED keeps it. Example:
     * size 500 with AT_MOST 300 gives 300, and with EXACTLY 400 gives 400.
     */
    fun resolveMeasureSpec(size: Int, spec: Int): Int {
        var mySize = size
        val mode = View.MeasureSpec.getMode(spec)
        val specSize = View.MeasureSpec.getSize(spec)
        when (mode) {
            View.MeasureSpec.AT_MOST -> {
                mySize = min(mySize, specSize)
            }
            View.MeasureSpec.EXACTLY -> {
                mySize = specSize
            }
        }
        return mySize
    }

    /**
     * Returning true stops the view from handling the input itself. Text commits arrive with key
     * code −1 and the text; key presses arrive with their key code and an empty string.
     */
    interface InputInterceptor {
        fun intercept(keyCode: Int, text: String, context: FormulaContext): Boolean
    }
}
