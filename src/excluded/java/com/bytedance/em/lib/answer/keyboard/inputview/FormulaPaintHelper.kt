/*
 * Builds the editable formula items of an answer input view and holds paints that other drawing
 * code shares. createFormula turns a FormulaType into a NestedCommand subclass, passing the view,
 * the insert position and the scale, and for some types pre-fills child fields with fixed text.
 * appendText puts typed text into a caller-owned item list, either by reusing the neighbouring
 * CommandText or by adding a new one. getTextBounds fills a caller's rect using the paint's
 * advance width and font metrics. The paints are single shared mutable objects, so changing one
 * changes every place that draws with it.
 */
package com.bytedance.em.lib.answer.keyboard.inputview

import a.a.q.a.a.a.TextInputEvent
import a.a.q.a.a.a.c.k.CommandItem
import a.a.q.a.a.a.c.k.CommandText
import a.a.q.a.a.a.c.k.d.AbsoluteItem
import a.a.q.a.a.a.c.k.d.DfracItem
import a.a.q.a.a.a.c.k.d.FloorCeilItem
import a.a.q.a.a.a.c.k.d.FractionItem
import a.a.q.a.a.a.c.k.d.FunctionItem
import a.a.q.a.a.a.c.k.d.IntegrationItem
import a.a.q.a.a.a.c.k.d.LimitItem
import a.a.q.a.a.a.c.k.d.LogItem
import a.a.q.a.a.a.c.k.d.NestedCommand
import a.a.q.a.a.a.c.k.d.PermutationItem
import a.a.q.a.a.a.c.k.d.RootItem
import a.a.q.a.a.a.c.k.d.SingleItem
import a.a.q.a.a.a.c.k.d.SquareRootItem
import a.a.q.a.a.a.c.k.d.StatisticsItem
import a.a.q.a.a.a.c.k.d.SubscriptItem
import a.a.q.a.a.a.c.k.d.SumItem
import android.graphics.Paint
import android.graphics.RectF

object FormulaPaintHelper {
    /**
     * Opaque blue outline, one pixel wide. The value is above 0x7FFFFFFF, so the literal is a Long
     * and needs toInt().
     */
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF2979FF.toInt()
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }

    /**
     * Translucent fill with alpha 0x66, about 40%. The literal fits in Int, so it needs no
     * toInt().
     */
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x664FC3F7
        style = Paint.Style.FILL
    }
    /**
     * Opaque light-grey outline, one pixel wide.
     */
    val lightStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFCCCCCC.toInt()
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }

    private val bottomStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF000000.toInt()
        style = Paint.Style.FILL
    }

    /**
     * The when is an expression over an enum, so it must be exhaustive. A new FormulaType constant
     * will not compile until it gets a branch here.
     */
    fun createFormula(formulaType: FormulaType, viewAnswer: AnswerInputView, index: Int, scale: Float): NestedCommand =
        when (formulaType) {
            FormulaType.SINGLE -> SingleItem(viewAnswer, index, scale)
            // Both types build the same class; only keyCode tells them apart.
            FormulaType.FRAC, FormulaType.MIXED_FRAC -> FractionItem(
                viewAnswer, formulaType.keyCode,
                index, scale
            )
            // Uses FRAC's keyCode, so this item carries the same keyCode as a plain fraction, with
            // π over 2 already typed in. Every preset fill in this method passes -1000 as the
            // event's second argument.
            FormulaType.PI_HALF -> FractionItem(viewAnswer, FormulaType.FRAC.keyCode, index, scale).apply {
                numerator().insertText(TextInputEvent("π", -1000))
                denominator().insertText(TextInputEvent("2", -1000))
                // When the item is selected it calls its own refresh(). PI_ONE_THIRD, GX and FX
                // set the same hook.
                onSelected = {
                    refresh()
                }
            }
            FormulaType.PI_ONE_THIRD -> FractionItem(viewAnswer, FormulaType.FRAC.keyCode, index, scale).apply {
                numerator().insertText(TextInputEvent("π", -1000))
                denominator().insertText(TextInputEvent("3", -1000))
                onSelected = {
                    refresh()
                }
            }
            // All five superscript kinds share SquareRootItem and differ only by keyCode.
            FormulaType.R_SUPERSCRIPT, FormulaType.R_SUPERSCRIPT_2, FormulaType.R_SUPERSCRIPT_3,
            FormulaType.R_E_SUPERSCRIPT, FormulaType.R_TEN_SUPERSCRIPT -> SquareRootItem(
                viewAnswer,
                formulaType.keyCode, index, scale
            )
            FormulaType.DFRAC_1, FormulaType.DFRAC_2, FormulaType.DFRAC -> DfracItem(
                viewAnswer, formulaType.keyCode,
                index, scale
            )
            FormulaType.LOG, FormulaType.LOG_2, FormulaType.LOG_10 -> LogItem(
                viewAnswer, formulaType.keyCode,
                index, scale
            )
            FormulaType.ABSOLUTE -> AbsoluteItem(viewAnswer, index, scale)
            // The boolean picks the variant: true for FLOOR, false for CEIL.
            FormulaType.FLOOR -> FloorCeilItem(true, viewAnswer, index, scale)
            FormulaType.CEIL -> FloorCeilItem(false, viewAnswer, index, scale)
            FormulaType.R_SUBSCRIPT -> SubscriptItem(viewAnswer, formulaType.keyCode, index, scale)
            // Pre-fills the radicand with "2". Because radicand is nullable, no text is inserted
            // when it is null. SQRT_3 fills "3" and SQRT_N leaves it empty.
            FormulaType.SQRT -> RootItem(viewAnswer, index, formulaType.keyCode, scale).apply {
                radicand?.insertText(
                    TextInputEvent("2", -1000)
                )
            }
            FormulaType.SQRT_3 -> RootItem(viewAnswer, index, formulaType.keyCode, scale).apply {
                radicand?.insertText(TextInputEvent("3", -1000))
            }
            FormulaType.SQRT_N -> RootItem(viewAnswer, index, formulaType.keyCode, scale)
            // FunctionItem takes index before keyCode, unlike FractionItem, and its last argument
            // varies by type. It is 0 here, 1 for the trig, hyperbolic and similar groups, and 2
            // for the degree types.
            FormulaType.FUN -> FunctionItem(
                viewAnswer, index,
                formulaType.keyCode, formulaType.text, scale, 0
            )
            // GX and FX are built the same way apart from keyCode and text, and both preset the
            // variable to "x".
            FormulaType.GX -> FunctionItem(
                viewAnswer, index,
                formulaType.keyCode, formulaType.text, scale, 1
            ).apply {
                setVariable("x")
                onSelected = {
                    refresh()
                }
            }
            FormulaType.FX -> FunctionItem(
                viewAnswer, index,
                formulaType.keyCode, formulaType.text, scale, 1
            ).apply {
                setVariable("x")
                onSelected = {
                    refresh()
                }
            }
            FormulaType.SIN, FormulaType.COS, FormulaType.TAN, FormulaType.COT, FormulaType.SEC, FormulaType.CSC -> FunctionItem(
                viewAnswer, index,
                formulaType.keyCode, formulaType.text, scale, 1
            )
            FormulaType.LIM_SUB, FormulaType.LIM_PLUS, FormulaType.LIM -> LimitItem(
                viewAnswer, formulaType.keyCode, index,
                scale
            )
            FormulaType.SUM -> SumItem(viewAnswer, formulaType.keyCode, index, scale)
            // PROD reuses SumItem and is told apart from SUM only by keyCode.
            FormulaType.PROD -> SumItem(viewAnswer, formulaType.keyCode, index, scale)
            FormulaType.DEGREE -> FunctionItem(
                viewAnswer,
                index,
                formulaType.keyCode,
                formulaType.text,
                scale,
                2
            )
            FormulaType.CELSIUS_DEGREE -> FunctionItem(
                viewAnswer,
                index,
                formulaType.keyCode,
                formulaType.text,
                scale,
                2
            )
            // The only constructor in this method that takes no scale.
            FormulaType.PERMUTATION_P, FormulaType.PERMUTATION_C -> PermutationItem(
                viewAnswer, formulaType.keyCode,
                index
            )
            FormulaType.ASINH, FormulaType.SINH, FormulaType.ASIN, FormulaType.ARCSIN,
            FormulaType.ACOSH, FormulaType.COSH, FormulaType.ACOS, FormulaType.ARCCOS,
            FormulaType.ATANH, FormulaType.TANH, FormulaType.ATAN,
            FormulaType.ACOTH, FormulaType.COTH, FormulaType.ACOT,
            FormulaType.SECH, FormulaType.ASECH, FormulaType.ASEC,
            FormulaType.ACSCH, FormulaType.CSCH, FormulaType.ACSC,
            FormulaType.EXP, FormulaType.OINT, FormulaType.ARCTAN -> FunctionItem(
                viewAnswer, index,
                formulaType.keyCode,
                formulaType.text,
                scale,
                1
            )
            FormulaType.MAX, FormulaType.MIN, FormulaType.MEAN,
            FormulaType.LCM, FormulaType.GCF -> StatisticsItem(
                viewAnswer, index,
                formulaType.keyCode, formulaType.text, scale
            )
            FormulaType.KEYCODE_INTEGRATION, FormulaType.KEYCODE_RADIX_INTEGRATION -> IntegrationItem(
                viewAnswer, index,
                formulaType.keyCode, formulaType.text, scale
            )
        }

    /**
     * Returns the CommandText that received the text. An index of -1 means "at the end"; otherwise
     * index is the insert position in items.
     */
    fun appendText(
        text: TextInputEvent,
        items: MutableList<CommandItem>,
        viewAnswer: AnswerInputView,
        parent: CommandItem?,
        index: Int
    ): CommandText {
        // With an empty list the new item is appended whatever the index.
        if (items.isEmpty()) {
            return CommandText(viewAnswer, parent).also {
                it.setText(text)
                items.add(it)
            }
        }
        // Merge into the preceding text item when there is one
        val commandItem =
            if (index == -1) items.lastOrNull() else items.getOrNull(index - 1)
        // The neighbour checked is the last item for -1, or items[index - 1] otherwise. For
        // example, index 3 checks items[2]. Index 0 gives getOrNull(-1), which is null, so a new
        // item is inserted at the front.
        return if (commandItem is CommandText) {
            // The existing item is reused and returned, and the list size does not change.
            commandItem.setText(text)
            commandItem
        } else {
            CommandText(viewAnswer, parent).also {
                it.setText(text)
                if (index == -1) {
                    items.add(it)
                } else {
                    // Inserting shifts later items right. An index greater than items.size throws
                    // IndexOutOfBoundsException, so callers must keep index in 0..size or use -1.
                    items.add(index, it)
                }
            }
        }
    }

    /**
     * Writes into the caller's rect instead of allocating one. The box is relative to a baseline
     * at y = 0: ascent is negative and descent positive. For example, ascent -30 and descent 8
     * give a rect 38 tall from -30 to 8.
     */
    fun getTextBounds(text: String, paint: Paint, rect: RectF) {
        rect.left = 0f
        rect.right = paint.measureText(text)
        rect.top = paint.fontMetrics.ascent
        rect.bottom = paint.fontMetrics.descent
    }
}
