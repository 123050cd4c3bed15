/*
 * Holds one editable slot of a formula editor: an ordered row of child items, which are text runs
 * and nested formula commands, plus the child that currently has the caret. Text input, formula
 * insertion, backspace and caret moves go first to the focused child, and this container steps to
 * a neighbour or creates a new child through FormulaPaintHelper when the child does not handle
 * them. After each edit, measure() recomputes the inner box and the outer bounds. layout() then
 * places the children left to right inside the box, and draw() paints them with optional
 * parentheses and a frame. children and currentItem are the shared state that every method reads
 * or rewrites.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.command.nested

import app.common.ui.util.ViewUtils
import app.common.em.lib.answer.keyboard.TextInputEvent
import app.common.em.lib.answer.keyboard.inputview.ItemBounds
import app.common.em.lib.answer.keyboard.inputview.command.CommandItem
import app.common.em.lib.answer.keyboard.inputview.command.CommandText
import app.common.em.lib.answer.keyboard.inputview.command.nested.NestedCommand
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.FormulaPaintHelper
import com.bytedance.em.lib.answer.keyboard.inputview.FormulaType

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.view.KeyEvent

/**
 * A null parent marks the root container: it gets no padding, draw() skips its frame, and toText()
 * adds no braces around it.
 */
class ChildCommandContainer(
    viewAnswer: AnswerInputView,
    val parent: NestedCommand? = null,
    val showParens: Boolean = false,
    size: CommandContainerSize = CommandContainerSize.NORMAL
): CommandItem() {

    /**
     * Kept in left-to-right order; layout, draw and toText all walk the children in this order.
     */
    val children: MutableList<CommandItem> = arrayListOf()
    /**
     * The child that holds the caret, or null when none does; the navigation methods return false
     * while it is null.
     */
    var currentItem: CommandItem? = null

    /**
     * Delegates to the focused child and falls back to the inherited caretBounds when no child is
     * focused.
     */
    override fun cursorBounds(): ItemBounds {
        return currentItem?.cursorBounds() ?: caretBounds
    }

    val answerView: AnswerInputView = viewAnswer

    /**
     * 24sp converted to pixels once at construction; placeholders and new children take this size,
     * while setScale only changes the paint.
     */
    var textSize: Float =
        ViewUtils.spToPx(viewAnswer.context, 24).toFloat()

    /**
     * Used only to measure and draw the parentheses, with a font loaded from the app assets.
     */
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.textSize = textSize
        paint.isFakeBoldText = false
        paint.color = answerView.textColor
        paint.typeface = Typeface.createFromAsset(answerView.context.assets, "fonts/jlm_cmr10.ttf")
    }

    /**
     * Set by measure(); setPosition shifts the inner box right by parenWidth and down by
     * parenOffsetY so the children sit inside the "(".
     */
    var parenWidth = 0f
    var parenOffsetY = 0f
    /**
     * Filled by measure() only when showParens is true; otherwise they stay at their zero default.
     */
    val openParenBounds = RectF()
    val closeParenBounds = RectF()

    /**
     * The inner region around the children, without the parentheses; bounds describes the outer
     * region including them.
     */
    val box = ItemBounds()

    init {
        // 返回值未使用
        ViewUtils.dpToPx(answerView.context, 22)
        ViewUtils.dpToPx(answerView.context, 22)
        ViewUtils.dpToPx(answerView.context, 14)
        ViewUtils.dpToPx(answerView.context, 14)
    }

    /**
     * Nested containers get 2dp of padding on each side so their frame does not touch the content;
     * the root gets none.
     */
    val horizontalPadding = if (parent == null) 0f else ViewUtils.dpToPx(answerView.context, 2).toFloat()
    val verticalPadding = if (parent != null) ViewUtils.dpToPx(answerView.context, 2).toFloat() else 0f
    /**
     * Corner radius of the frame drawn around nested containers.
     */
    val roundPading = ViewUtils.dpToPx(answerView.context, 2).toFloat()

    /**
     * Reused by draw() on every frame instead of allocating a new rectangle.
     */
    val roundRectBounds = RectF()

    /**
     * This block must come after the paint and padding declarations, because Kotlin runs
     * initializers in declaration order and insertPlaceholder ends in measure(), which reads them.
     * It leaves the new container with one pinned empty text that has focus.
     */
    init {
        insertPlaceholder(true, -1)
    }

    /**
     * Call after measure() so that parenWidth and parenOffsetY are current; the box origin is
     * derived from them.
     */
    fun setPosition(x: Float, y: Float) {
        val bounds = bounds
        bounds.left = x
        bounds.top = y

        box.left = bounds.left + parenWidth
        box.top = bounds.top + parenOffsetY
    }

    /**
     * The text size is rebuilt from standTextSize instead of being multiplied, so repeated calls
     * do not compound; for example, scale 0.5 gives half the standard size each time.
     */
    override fun setScale(scale: Float) {
        paint.textSize = answerView.standTextSize * scale
        children.forEach {
            it.applyScale(scale)
        }
        measure()
    }

    /**
     * Relies on box.height from the last measure(). Each child is centred vertically in the box
     * and placed after the previous child's width, starting at horizontalPadding.
     */
    override fun layout(targetX: Float, targetY: Float) {
        bounds.x = targetX
        bounds.y = targetY
        bounds.offset = offsetY
        bounds.offset = 0f
        box.x = targetX
        box.y = targetY

        // The absolute origin of the inner box, passed to every child as its base position.
        val componentX = box.x + box.left
        val componentY = box.y + box.top
        var childLeft = horizontalPadding

        children.forEach {
            it.bounds.left = childLeft
            // Worked example: if box.height is 60 and the child is 40 high, its top is (60 - 40) /
            // 2 = 10.
            it.bounds.top = (box.height - it.bounds.height) / 2 // 让元素居中
            it.layout(
                componentX,
                offsetY + componentY
            )

            childLeft += it.bounds.width
        }
    }

    /**
     * An empty row counts as at end. If no child is focused, the result is false; otherwise it is
     * true only when the last child is focused and that child reports its own end.
     */
    override fun isAtEnd(): Boolean {
        if (children.isEmpty()) {
            return true
        }
        val idx = children.indexOf(currentItem ?: return false)
        return if (idx == children.size - 1) {
            val child = children[idx]
            child.isAtEnd()
        } else false
    }

    /**
     * Unlike isAtEnd, a container with no focused child counts as being at its start.
     */
    override fun isAtStart(): Boolean {
        if (children.isEmpty()) {
            return true
        }
        if (currentItem != null) {
            val idx = children.indexOf(currentItem!!)
            return if (idx == 0) {
                val child = children[idx]
                child.isAtStart()
            } else false
        }
        return true
    }

    /**
     * True only if every child is filled, and vacuously true for an empty row. measure() uses this
     * result to switch to square sizing.
     */
    override fun isFilled(): Boolean {
        if (children.isEmpty()) {
            return true
        }
        for (index in children.indices) {
            val child = children[index]
            if (!child.isFilled()) {
                return false
            }
        }
        return true
    }

    /**
     * A row whose only child is a pinned text that reports filled cannot be deleted. In every
     * other case, deletion needs a non-empty row and every child's consent.
     */
    override fun canDelete(): Boolean {
        if (children.isEmpty()) {
            return false
        }
        if (children.size == 1) {
            val last = children[0]
            if (last is CommandText && last.pinned && last.isFilled()) {
                return false
            }
        }
        for (index in children.indices) {
            val child = children[index]
            if (!child.canDelete()) {
                return false
            }
        }
        return true
    }


    /**
     * The focused child gets the first chance to handle the key. If it does not, focus moves to
     * the end of the previous child and the key counts as handled. At the first child the method
     * returns false, so the enclosing level can react.
     */
    override fun handleBackspace(): Boolean {
        if (currentItem != null) {
            if (currentItem!!.handleBackspace()) {
                measure()
                return true
            }
            if (children.isNotEmpty()) {
                if (currentItem == null) {
                    currentItem = children.last()
                    currentItem!!.focusEnd()
                } else {
                    val index = children.indexOf(currentItem!!)
                    if (index <= 0) {
                        return false
                    }
                    currentItem = children[index - 1]
                    currentItem!!.focusEnd()
                }

                // When focus lands on a nested command, its first container is made active so the
                // caret enters it.
                if (currentItem is NestedCommand) {
                    val nested = currentItem as NestedCommand
                    if (nested.childContainers.isNotEmpty()) {
                        nested.activeChild = nested.childContainers[0]
                        nested.focusFirst(true)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * The child first tries to move within itself. Otherwise focus goes to the start of the next
     * sibling; past the last child, nested carets are cleared and false lets the outer level move
     * on.
     */
    override fun moveNext(): Boolean {
        if (currentItem != null) {
            if (currentItem!!.moveNext()) {
                return true
            }
            val index = children.indexOf(currentItem!!)
            val nextIndex = index + 1
            return if (nextIndex < children.size) {
                currentItem = children[nextIndex]
                currentItem!!.focusStart()
                true
            } else {
                clearNestedCaret()
                false
            }
        }
        return false
    }

    /**
     * Mirror of moveNext: focus steps to the end of the previous sibling, and false is returned at
     * the first child.
     */
    override fun movePrevious(): Boolean {
        if (currentItem != null) {
            if (currentItem!!.movePrevious()) {
                return true
            }

            val index = children.indexOf(currentItem!!)
            val nextIndex = index - 1
            return if (nextIndex >= 0) {
                currentItem = children[nextIndex]
                currentItem!!.focusEnd()
                true
            } else {
                clearNestedCaret()
                false
            }
        }
        return false
    }


    /**
     * Calls focusFirst(false) on every nested command child, the same call this class uses to
     * clear a nested caret before moving focus.
     */
    fun clearNestedCaret() {
        if (children.isEmpty()) {
            return
        }
        children.forEach {
            if (it is NestedCommand) {
                it.focusFirst(false)
            }
        }
    }

    override fun focusEnd() {
        focusLast()
    }

    override fun focusStart() {
        focusFirst(true)
    }

    /**
     * Returns the first child, now focused, or null for an empty row. With moveChild false, only
     * currentItem changes and the caret is not placed inside the child.
     */
    fun focusFirst(moveChild: Boolean): CommandItem? {
        if (children.isEmpty()) {
            return null
        }

        if (currentItem != null && currentItem is NestedCommand) { // 清除光标
            (currentItem as NestedCommand).focusFirst(false)
        }

        currentItem = this.children[0]

        // For text, cursorIndex -1 places the caret before segment 0, because insertFormula treats
        // cursorIndex + 1 as the first segment after the caret.
        if (currentItem != null && moveChild) {
            if (currentItem is CommandText) {
                (currentItem as CommandText).apply {
                    resetCursor()
                    cursorIndex = -1
                }
            }

            if (currentItem is NestedCommand) {
                (currentItem as NestedCommand).focusFirstChild()
            }
        }
        return currentItem
    }

    /**
     * Same as focusFirst, but it focuses the last child and always moves the caret to that child's
     * end.
     */
    fun focusLast(): CommandItem? {
        if (children.isEmpty())  return null
        if (currentItem != null && currentItem is NestedCommand) {
            (currentItem as NestedCommand).focusFirst(false)
        }

        currentItem = this.children.last()

        if (currentItem != null) {
            if (currentItem is CommandText) {
                (currentItem as CommandText).focusEnd()
            }

            if (currentItem is NestedCommand) {
                (currentItem as NestedCommand).focusLastChild()
            }
        }
        return currentItem
    }

    /**
     * Follows activeChild and currentItem down the tree to the innermost focused item. For
     * example, container → nested command → container → text returns the text.
     */
    fun resolveLeaf(item: CommandItem?): CommandItem? {
        return when (item) {
            null -> null
            is NestedCommand -> resolveLeaf(item.activeChild)
            is ChildCommandContainer -> resolveLeaf(item.currentItem)
            else -> item
        }
    }

    /**
     * Focus moves to whatever ViewUtils.previousItem returns for the removed item, and that item
     * gets the caret at its end. If this leaves two text items next to each other, they are
     * merged.
     */
    fun removeItem(item: CommandItem) {
        currentItem = if (children.isEmpty()) null else ViewUtils.previousItem(children, item)
        children.remove(item)
        currentItem?.apply {
            focusEnd()
            if (this is CommandText) {
                // When the removed item sat between two texts, such as "a", formula, "b", the
                // right text is appended to the left as one segment, giving "ab". Pinning is kept
                // if either text was pinned, and the right text is removed.
                val next = ViewUtils.nextItem(children, this)
                if (next is CommandText) {
                    val t1 = this
                    val t2 = next
                    val mergeText = t2.text
                    t1.apply {
                        resetCursor()
                        if (mergeText.isNotEmpty()) {
                            segments.add(TextInputEvent(mergeText, -1000))
                            measure()
                        }
                        pinned = t1.pinned || t2.pinned
                    }
                    children.remove(next)
                }
            }
        }
        measure()
    }

    fun selectItem(item: CommandItem): CommandItem? {
        currentItem = ViewUtils.previousItem(children, item)
        if (currentItem != null) {
            if (currentItem is CommandText) {
                (currentItem as CommandText).focusEnd()
            }

            if (currentItem is NestedCommand) {
                (currentItem as NestedCommand).focusLastChild()
            }
        }

        return currentItem
    }

    /**
     * Adds an empty pinned text at index through appendText (this class passes -1 to append). It
     * copies this container's size and scale and optionally takes focus; measure() follows because
     * the row changed.
     */
    fun insertPlaceholder(focus: Boolean, index: Int) {
        FormulaPaintHelper.appendText(
            TextInputEvent("", -1000),
            children,
            answerView,
            parent,
            index
        ).apply {
            pinned = true
            setTextSize(this@ChildCommandContainer.textSize)
            scale = this@ChildCommandContainer.scale
            setScale(scale)
            // Moves focus to a neighbour, drops the item, then sends a delete key through the view
            // so the removal continues as an ordinary backspace.
            onDelete = { item ->
                selectItem(item)
                this@ChildCommandContainer.children.remove(item)
                // 删除键
                this@ChildCommandContainer.answerView.dispatchKeyCode(KeyEvent.KEYCODE_DEL)
            }
            if (focus) {
                this@ChildCommandContainer.currentItem = this
            }
        }
        measure()
    }

    /**
     * A removable nested command is replaced first and the insert is retried on the new focus. Any
     * other nested command gets non-space text in its active container, so a space is dropped
     * there. Any other focused child is treated as text.
     */
    fun insertText(event: TextInputEvent) {
        currentItem?.apply {
            if (this is NestedCommand) {
                if (isRemovable()) {
                    this@ChildCommandContainer.removeItem(this)
                    this@ChildCommandContainer.insertText(event)
                    return
                }

                if (event.text != " ") {
                    val activeChild = activeChild
                    if (activeChild != null && activeChild is ChildCommandContainer)  {
                        activeChild.insertText(event)
                        this.measure()
                    }
                }
                this@ChildCommandContainer.measure()
                return
            }

            (this as CommandText).insertText(event)
            this@ChildCommandContainer.measure()
            return
        }

        // With no focused child, the text becomes a new item appended at the end, and that item
        // takes the focus.
        FormulaPaintHelper.appendText(
            event,
            children,
            answerView,
            parent,
            -1
        ).apply {
            setTextSize(this@ChildCommandContainer.textSize)
            scale = this@ChildCommandContainer.scale
            setScale(scale)
            onDelete = { item ->
                selectItem(item)
                this@ChildCommandContainer.children.remove(item)
                // 删除键
                this@ChildCommandContainer.answerView.dispatchKeyCode(KeyEvent.KEYCODE_DEL)
            }
        }.let {
            currentItem = it
        }

        measure()
    }

    /**
     * Returns the created command, or null when nothing is inserted. With no focused child, the
     * formula is appended and the enclosing nested command is re-measured.
     */
    fun insertFormula(formula: FormulaType) : NestedCommand? {

        currentItem ?: kotlin.run {
            return addNestedChild(formula, -1).apply {
                this@ChildCommandContainer.parent?.measure()
            }
        }

        // 在当前 Text 后插入, 并插入一个新的空白 text.
        when (val current = currentItem) {
            is CommandText -> {
                // A caret at the text's end or start inserts the formula after or before the text;
                // any other position splits the text around the formula.
                if (current.isAtEnd()) {
                    return addNestedChild(formula, children.indexOf(current) + 1)
                }
                if (current.isAtStart()) {
                    return addNestedChild(formula, children.indexOf(current))
                }

                val pos = children.indexOf(current)

                // Worked example: segments [a, b, c] with cursorIndex 0 give newCursor 1, so "bc"
                // is copied, removeCount = 2 - 1 + 1 = 2, and the current text keeps only [a]. The
                // result is a, formula, "bc" as a new pinned text.
                val text = current.resetCursor().let {
                    val newCursor = current.cursorIndex + 1
                    if (newCursor > current.segments.size - 1) {
                        return@let null
                    } else {
                        val copy = arrayListOf<TextInputEvent>()

                        for (index in newCursor until  current.segments.size) {
                            val segment = current.segments[index]
                            copy.add(segment)
                        }

                        var remainText = ""
                        copy.forEach {
                            remainText += it.text
                        }

                        val removeCount = current.segments.lastIndex - newCursor + 1
                        for (index in 0 until removeCount) {
                            current.segments.removeAt(newCursor)
                        }

                        current.measure()

                        return@let CommandText(
                            parent = current.siblings, viewAnswer = current.answerView
                        ).apply {
                            this.pinned = true
                            this.setTextSize(current.textSize)
                            this.scale = current.scale
                            this.setScale(scale)
                            insertText(TextInputEvent(remainText))
                        }
                    }
                }

                // A null here means no segment follows the caret, so no formula is inserted.
                if (text == null) {
                    return null
                }

                text.apply {
                    setTextSize(this@ChildCommandContainer.textSize)
                    scale = this@ChildCommandContainer.scale
                    setScale(scale)
                    onDelete = { item ->
                        selectItem(item)
                        this@ChildCommandContainer.children.remove(item)
                        // 删除键
                        this@ChildCommandContainer.answerView.dispatchKeyCode(KeyEvent.KEYCODE_DEL)
                    }
                }
                val newItem = addNestedChild(formula, pos + 1)
                // The split-off text goes right after the new formula; if that index is past the
                // end, it is appended instead.
                val from = pos + 2
                if (from > children.size) {
                    text.apply {
                        children.add(this)
                    }
                } else {
                    text.apply {
                        children.add(from, this)
                    }
                }

                return newItem
            }

            else -> {
                // Any item that is not text is treated as a nested command. Removable ones are
                // replaced; otherwise the formula goes into the active container, and both levels
                // are re-measured.
                current as NestedCommand
                return if (current.isRemovable()) {
                    this@ChildCommandContainer.removeItem(current)
                    insertFormula(formula)
                } else {
                    var result: NestedCommand? = null
                    val activeChild = current.activeChild
                    if (activeChild != null && activeChild is ChildCommandContainer) {
                        result = activeChild.insertFormula(formula)
                        current.measure()
                    }
                    this@ChildCommandContainer.measure()
                    return result
                }
            }
        }
    }


    /**
     * Unpinned text items that report filled are dropped first. The new command gets depth parent
     * depth + 1, which is 1 at the root, and it is kept between text items so the caret always has
     * a place on both sides.
     */
    fun addNestedChild(formula: FormulaType, pIndex: Int): NestedCommand {
        // 清空空白
        val removeList = arrayListOf<CommandText>()
        children.forEach {
            if (it is CommandText && it.isFilled() && !it.pinned) {
                removeList.add(it)
            }
        }
        children.removeAll(removeList)

        val child = FormulaPaintHelper.createFormula(
            formula,
            answerView,
            (parent?.depth ?: 0) + 1,
            textSize
        )

        // When appending, a placeholder is added before the command if the row is empty or does
        // not end in text, and a placeholder is always added after it.
        if (pIndex == -1) {
            if (children.isEmpty() || children.last() !is CommandText) {
                insertPlaceholder(false, -1)
            }
            children.add(child)
            insertPlaceholder(false, -1)
        } else {
            // Worked example: for children [T] and pIndex 1, position 0 holds text, so cp stays 1
            // and the row becomes [T, F]. Since cp equals size - 1, a placeholder is added to give
            // [T, F, P].
            val before = pIndex - 1
            var cp = pIndex
            if (before < 0 || children[before] !is CommandText) {
                insertPlaceholder(false, pIndex)
                cp += 1
            }
            children.add(cp, child)
            if (cp < children.size - 1 && children[cp + 1] is CommandText) {
            } else {
                insertPlaceholder(false, cp + 1)
            }

        }

        // The new command takes focus, copies this container's scale, deletes itself through
        // removeItem, and runs its optional onInit hook.
        currentItem = child
        child.scale = scale
        child.setScale(child.scale)
        child.parentCommand = parent
        child.focusFirst(true)
        child.onDelete = {
            removeItem(it)
            answerView.invalidate()
        }
        child.onInit?.invoke(child)

        measure()
        return child
    }

    /**
     * The sum of the children's widths, without padding or parentheses.
     */
    fun totalWidth(): Float {
        var width = 0f
        children.forEach {
            width += it.bounds.width
        }
        return width
    }

    /**
     * Also sets offsetY. Each child's centre is shifted by its offsetY, and the row spans the
     * highest top and the lowest bottom.
     */
    fun computeHeight(): Float {
        if (children.size == 1) {
            offsetY = children[0].offsetY
            return children[0].bounds.height
        }

        var above = 0f
        var below = 0f
        children.forEach {
            // Worked example: child A has height 40 and offset 0, and child B has height 60 and
            // offset 10. Then above = 40 and below = 20, so the height is 60 and offsetY = 40 - 30
            // = 10.
            above = Math.max(above, it.bounds.height / 2 + it.offsetY)
            below = Math.max(below, it.bounds.height / 2 - it.offsetY)
        }
        val height = above + below
        offsetY = above - height / 2
        return height
    }

    override fun draw(canvas: Canvas) {
        val componentX = box.x + box.left
        val componentY = box.y + box.top
        val thisX = bounds.x + bounds.left
        val thisY = bounds.y + bounds.top
        // 画括号
        if (showParens) {
            paint.color = answerView.textColor
            // Centres the parenthesis vertically in the outer height, with the baseline placed at
            // the glyph bottom minus the font descent.
            val closeHeightJ = (bounds.height - openParenBounds.height()) / 2
            canvas.drawText(
                "(",
                thisX,
                thisY +
                        closeHeightJ +
                        openParenBounds.height() - paint.fontMetrics.descent +
                        offsetY,
                paint
            )

            val offsetLeft = box.width
            val closeHeight = (bounds.height - closeParenBounds.height()) / 2
            // The ")" is drawn at the right edge of the inner box, while the "(" starts at the
            // outer left edge.
            canvas.drawText(
                ")",
                componentX + offsetLeft,
                thisY +
                        closeHeight +
                        closeParenBounds.height() - paint.fontMetrics.descent +
                        offsetY,
                paint
            )
        }
        // 画子控件
        children.forEach {
            it.draw(canvas)
        }

        // 外层画框
        val isFocused = {
            val isNestedFocused = parent != null && parent.isFocused
            val isActiveItem = isNestedFocused && parent!!.activeChild == this
            isActiveItem
        }

        // Only nested containers get a frame: a light stroke by default and a stronger one when
        // this container is the active child. No frame is drawn when it is active and its focused
        // item is a nested command.
        if (isFilled() || isFocused())  {
            val right = componentX + box.width
            val bottom = componentY + box.height
            if (parent != null) {
                var paint = FormulaPaintHelper.getLightStrokePaint()
                val isNestedFocused = parent.isFocused
                if (isNestedFocused && parent.activeChild == this) {
                    if (currentItem is NestedCommand) {
                        return
                    } else {
                        paint = FormulaPaintHelper.getStrokePaint()
                    }
                }
                roundRectBounds[componentX, componentY, right] = bottom
                canvas.drawRoundRect(roundRectBounds, roundPading, roundPading, paint)
            }
        }
    }

    /**
     * 测量盒子尺寸
     */
    override fun measure() {
        // Holds the size of the "()" pair, which is added to the outer width; without parentheses
        // it stays zero-sized.
        val openParen = RectF()

        if (showParens) {
            FormulaPaintHelper.getTextBounds("()", paint, openParen)
            FormulaPaintHelper.getTextBounds("(", paint, openParenBounds)
            FormulaPaintHelper.getTextBounds(")", paint, closeParenBounds)
        }

        // 计算盒子大小
        fun computeSize() {
            box.width = totalWidth() + horizontalPadding * 2
            box.height = computeHeight() + verticalPadding * 2
        }

        // A filled row is sized as a square box whose side is the content height, for example 40 ×
        // 40. The children are not re-measured in this branch.
        if (isFilled()) {
            val w = computeHeight()
            box.width = w
            box.height = w

            if (showParens) {
                parenWidth = openParenBounds.width()
                if (openParenBounds.height() <= box.height) {
                    parenOffsetY = 0f
                } else {
                    // A parenthesis taller than the box shifts the box down by half the
                    // difference; for example, a 50-high paren and a 40-high box give an offset of
                    // 5.
                    parenOffsetY = (openParenBounds.height() - box.height) / 2
                }
            } else {
                parenWidth = 0f
                parenOffsetY = 0f
            }

            bounds.width = openParen.width() + w
            bounds.height = Math.max(w, openParen.height())
            return
        }

        // 盒子大小
        children.forEach {
            it.measure()
        }
        // Children must be measured before computeSize, which sums and combines their new bounds.
        computeSize()

        if (showParens) {
            parenWidth = openParenBounds.width()
            if (openParenBounds.height() <= box.height) {
                parenOffsetY = 0f
            } else {
                parenOffsetY = (openParenBounds.height() - box.height) / 2
            }
        } else {
            parenWidth = 0f
            parenOffsetY = 0f
        }

        // The outer width adds both paddings and the paren pair. The height is the larger of the
        // content height and the paren height, plus vertical padding.
        bounds.width = totalWidth() + horizontalPadding * 2 + openParen.width()
        val above = Math.max(computeHeight(), openParen.height())
        bounds.height = above + verticalPadding * 2
    }

    /**
     * Nested containers are wrapped in braces and the root is not; for example, a nested slot
     * holding "x" yields "{x}".
     */
    override fun toText(): String {
        val builder = StringBuffer()
        if (parent != null) { builder.append("{") }
        children.forEach { builder.append(it.toText()) }
        if (parent != null) { builder.append("}") }
        return builder.toString()
    }

    /**
     * The same concatenation as toText but never wrapped in braces, whatever the parent is.
     */
    fun childrenText(): String {
        val builder = StringBuffer()
        children.forEach { builder.append(it.toText()) }
        return builder.toString()
    }

}
