/*
 * Arranges a chat composer's add button, text field and trailing action control in one of two
 * modes: inline on a single row, or stacked with the text above a bottom row of controls. It also
 * animates between the two modes. onMeasure measures the buttons first and uses their widths, the
 * text's width, any line breaks and the layout policy to decide whether to stack; it then rewrites
 * the text field's right padding, measures the field and computes the height. onLayout places the
 * children from those measured sizes, but while an animation runs it interpolates between
 * rectangles computed for the old and new height and mode. The internal animation fields are armed
 * through animationPending and consumed by the next measure pass, which posts
 * ComposerLayoutAnimationStarter.
 */
package com.pribelor.common.business.chatinput.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.model.ComposerLayoutPolicy
import kotlin.LazyThreadSafetyMode
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Only the XML-inflation constructor is declared, and the child fields are bound in
 * onFinishInflate, which has to run before any measure or layout pass.
 */
class ChatInputComposerLayout(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs, 0) {

    /**
     * Bound by id in onFinishInflate; reading any of these four before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addButton: View
    private lateinit var editText: ChatInputEditText
    private lateinit var actionButton: View
    private lateinit var auxiliaryAction: View

    /**
     * Mode chosen by the last onMeasure; onLayout reads it rather than deciding again, so layout
     * always matches the sizes that measure produced.
     */
    private var stacked = false
    /**
     * Sticky flag: once LTR text overflows or contains a line break, the composer stays stacked
     * until the text becomes empty or the flag is otherwise cleared.
     */
    private var textWrapped = false
    private var forcesCompactLayout = false
    /**
     * Baselines captured from the edit text at inflation. onMeasure overwrites the edit text's
     * right padding, so these keep the original values it restores from.
     */
    private var editTextHorizontalPadding = 0
    private var editTextPaddingLeft = 0
    private var editTextPaddingTop = 0
    private var editTextPaddingRight = 0
    private var editTextPaddingBottom = 0

    /**
     * Set from outside to ask that the next measure pass start an animation; onMeasure clears it
     * as soon as it has snapshotted the target.
     */
    internal var animationPending = false
    internal var isAnimating = false
    /**
     * Height the animation starts from; together with targetHeight and animationProgress it yields
     * the interpolated measured height.
     */
    internal var currentHeight = 0
    internal var targetHeight = 0
    internal var animationProgress = 1f
    internal var lastStacked = false
    /**
     * Mode captured when the animation was armed; onLayout computes the end rectangles with this
     * value rather than the live stacked flag.
     */
    internal var stackedSnapshot = false
    internal var keepsActionWidth = false
    /**
     * Start-of-animation rectangles; when the map is empty, onLayout derives them from
     * currentHeight and lastStacked instead.
     */
    internal var currentRects: Map<View, Rect> = emptyMap()
    /**
     * A button with an entry here is anchored to that rectangle's right and bottom edges while the
     * animation runs.
     */
    internal var previousRects: Map<View, Rect> = emptyMap()
    internal var animationOffset = 0
    internal var heightAnimator: ValueAnimator? = null

    private var hasEnhancedActionSlots = false
    private var layoutPolicy = ComposerLayoutPolicy.AUTOMATIC

    private val usesRtlLayout: Boolean
        get() = layoutDirection == LAYOUT_DIRECTION_RTL

    /**
     * Stacked LTR is the only case that positions the text and sets its right padding from the
     * expanded inset values.
     */
    private val usesExpandedVisualInsets: Boolean
        get() = stacked && !usesRtlLayout

    /**
     * Computed once per view on first use, from the display density. At density 2 the outer inset
     * is 36 px and the slot inset 25 px, so the third value is 11 px. NONE is enough because
     * measure and layout read it on the UI thread.
     */
    private val expandedVisualInsets by lazy(LazyThreadSafetyMode.NONE) {
        val density = resources.displayMetrics.density
        val outerInset = (18f * density).roundToInt()
        val slotInset = (density * 12.5f).roundToInt()
        ChatInputExpandedVisualInsets(outerInset, outerInset, outerInset - slotInset, slotInset)
    }

    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

    /**
     * Gives the x where inline content begins. With enhanced slots, a visible add button and LTR,
     * it is the add slot inset; otherwise it is the left padding clamped at zero. Example of the
     * fallback: paddingLeft 8, textStartPx 36, add button gone, LTR gives 36.
     */
    private fun getContentStartX(): Int {
        if (hasEnhancedActionSlots && addButton.visibility != GONE && !usesRtlLayout) {
            return expandedVisualInsets.addSlotStartPx
        }
        // Without a visible add button in LTR, the content start falls back to the expanded text inset.
        var editTextPaddingStart = paddingLeft
        val inputTextMarginStart = expandedVisualInsets.textStartPx
        val plusVisible = addButton.visibility != GONE
        if (!plusVisible && !usesRtlLayout) {
            val fallback = max(editTextPaddingStart, inputTextMarginStart)
            return max(fallback, 0)
        }
        if (editTextPaddingStart < 0) {
            editTextPaddingStart = 0
        }
        return editTextPaddingStart
    }

    /**
     * Views whose params are not MarginLayoutParams contribute no margin.
     */
    private fun getMarginStart(view: View): Int {
        return (view.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
    }

    /**
     * GONE views count as zero height so hidden controls reserve no space; INVISIBLE ones still
     * do.
     */
    private fun getMeasuredHeightOrZero(view: View): Int {
        return if (view.visibility == GONE) 0 else view.measuredHeight
    }

    /**
     * Each of these setters returns early when the value is unchanged, so repeated calls don't
     * queue extra layout passes.
     */
    internal fun setComposerLayoutPolicy(policy: ComposerLayoutPolicy) {
        if (layoutPolicy == policy) {
            return
        }
        layoutPolicy = policy
        requestLayout()
    }

    internal fun setForcesCompactLayout(forcesCompactLayout: Boolean) {
        if (this.forcesCompactLayout == forcesCompactLayout) {
            return
        }
        this.forcesCompactLayout = forcesCompactLayout
        requestLayout()
    }

    internal fun setStaticEnhancedActionSlots(enabled: Boolean) {
        if (hasEnhancedActionSlots == enabled) {
            return
        }
        hasEnhancedActionSlots = enabled
        requestLayout()
    }

    /**
     * Falls back to 88 dp (264 px at density 3) while the auxiliary action has not been measured
     * yet and reports zero width.
     */
    private fun getAuxiliaryWidth(): Int {
        val measured = auxiliaryAction.measuredWidth
        if (measured > 0) return measured
        return dpToPx(88)
    }

    /**
     * Mirrors the static placement in onLayout, but records rectangles for a given height and mode
     * instead of positioning views; onLayout interpolates between two such maps. Only views that
     * would be placed get an entry.
     */
    private fun computeLayoutRects(
        height: Int,
        isStacked: Boolean
    ): Map<View, Rect> {
        val map = mutableMapOf<View, Rect>()
        if (isStacked) {
            val padTop = paddingTop + dpToPx(12)
            val padBottom = dpToPx(10)

            val insets = expandedVisualInsets
            val textStartX = if (usesRtlLayout) paddingLeft else insets.textStartPx
            val textEndX = if (usesRtlLayout) width - paddingRight else width

            // Unlike the buttons, the text field gets an entry only when VISIBLE, so an INVISIBLE
            // field has no rectangle in stacked mode.
            if (editText.visibility == VISIBLE) {
                map[editText] = Rect(textStartX, padTop, textEndX, padTop + editText.measuredHeight)
            }

            // The control row is as tall as the taller visible button and sits 10 dp above the
            // bottom padding; each button is centered vertically in it.
            val controlsHeight = max(getMeasuredHeightOrZero(addButton), getMeasuredHeightOrZero(actionButton))
            val controlsTop = height - paddingBottom - padBottom - controlsHeight

            // In RTL the add button hugs the right padding and the action hugs the left; LTR swaps
            // these and starts the add button at the slot inset rather than the padding.
            if (usesRtlLayout) {
                if (addButton.visibility != GONE) {
                    val addRight = width - paddingRight
                    val addTop = controlsTop + (controlsHeight - addButton.measuredHeight) / 2
                    val addLeft = addRight - addButton.measuredWidth
                    val addBottom = addTop + addButton.measuredHeight
                    map[addButton] = Rect(addLeft, addTop, addRight, addBottom)
                }
                if (actionButton.visibility != GONE) {
                    val actionLeft = paddingLeft
                    val actionTop = controlsTop + (controlsHeight - actionButton.measuredHeight) / 2
                    val actionRight = actionLeft + actionButton.measuredWidth
                    val actionBottom = actionTop + actionButton.measuredHeight
                    map[actionButton] = Rect(actionLeft, actionTop, actionRight, actionBottom)
                }
            } else {
                if (addButton.visibility != GONE) {
                    val addLeft = insets.addSlotStartPx
                    val addTop = controlsTop + (controlsHeight - addButton.measuredHeight) / 2
                    val addRight = addLeft + addButton.measuredWidth
                    val addBottom = addTop + addButton.measuredHeight
                    map[addButton] = Rect(addLeft, addTop, addRight, addBottom)
                }
                if (actionButton.visibility != GONE) {
                    val actionRight = width - paddingRight
                    val actionTop = controlsTop + (controlsHeight - actionButton.measuredHeight) / 2
                    val actionLeft = actionRight - actionButton.measuredWidth
                    val actionBottom = actionTop + actionButton.measuredHeight
                    map[actionButton] = Rect(actionLeft, actionTop, actionRight, actionBottom)
                }
            }
        } else {
            val contentStartX = getContentStartX()
            val innerHeight = height - paddingTop - paddingBottom
            // The gap after the add button is taken from the edit text's start margin, not from
            // the add button's own margin.
            val addStartMargin = if (addButton.visibility == VISIBLE) getMarginStart(editText) else 0
            val actionStartMargin =
                if (actionButton.visibility == VISIBLE) getMarginStart(actionButton) else 0

            // Enhanced-slot branch: the action is right-aligned, and the text field runs past the
            // action's left edge by the auxiliary width minus the action margin. Example: width
            // 1000, no right padding, action 300 wide, auxiliary 264 and margin 0 give actionLeft
            // 700 and a text end of 964. If the end falls left of the text start, it is clamped so
            // the width is never negative.
            if (hasEnhancedActionSlots && !usesRtlLayout && actionButton.visibility != GONE) {
                val contentEnd = width - paddingRight

                var x = placeLeading(map, addButton, contentStartX, paddingTop, innerHeight)
                if (addButton.visibility == VISIBLE) x += addStartMargin

                val actionLeft = contentEnd - actionButton.measuredWidth
                if (editText.visibility != GONE) {
                    val editEnd = actionLeft + getAuxiliaryWidth() - actionStartMargin
                    val editTop = paddingTop + (innerHeight - editText.measuredHeight) / 2
                    val editClampedEnd = if (editEnd < x) x else editEnd
                    map[editText] = Rect(x, editTop, editClampedEnd, editTop + editText.measuredHeight)
                }

                val actionTop = paddingTop + (innerHeight - actionButton.measuredHeight) / 2
                map[actionButton] = Rect(
                    actionLeft,
                    actionTop,
                    actionLeft + actionButton.measuredWidth,
                    actionTop + actionButton.measuredHeight
                )
                return map
            }

            // RTL fills from the right edge leftward in the same child order, and each placement
            // returns the next free edge.
            if (usesRtlLayout) {
                var contentEnd = width - paddingRight
                contentEnd = placeTrailing(map, addButton, contentEnd, paddingTop, innerHeight)
                if (addButton.visibility == VISIBLE) contentEnd -= addStartMargin
                contentEnd = placeTrailing(map, editText, contentEnd, paddingTop, innerHeight)
                if (actionButton.visibility == VISIBLE) contentEnd -= actionStartMargin
                placeTrailing(map, actionButton, contentEnd, paddingTop, innerHeight)
            } else {
                var contentStart = contentStartX
                contentStart = placeLeading(map, addButton, contentStart, paddingTop, innerHeight)
                if (addButton.visibility == VISIBLE) contentStart += addStartMargin
                contentStart = placeLeading(map, editText, contentStart, paddingTop, innerHeight)
                if (actionButton.visibility == VISIBLE) contentStart += actionStartMargin
                placeLeading(map, actionButton, contentStart, paddingTop, innerHeight)
            }
        }
        return map
    }

    /**
     * Centers the view vertically in innerHeight below paddingTop, places it at start and returns
     * the x just past it; a GONE view leaves the cursor unchanged. Example: paddingTop 8,
     * innerHeight 48 and a child 24 tall give a top of 20.
     */
    private fun placeLeading(
        map: MutableMap<View, Rect>,
        view: View,
        start: Int,
        paddingTop: Int,
        innerHeight: Int
    ): Int {
        if (view.visibility == GONE) return start
        val top = paddingTop + (innerHeight - view.measuredHeight) / 2
        map[view] = Rect(start, top, start + view.measuredWidth, top + view.measuredHeight)
        return start + view.measuredWidth
    }

    /**
     * Right-to-left counterpart of placeLeading: the view ends at end, and the returned value is
     * its left edge.
     */
    private fun placeTrailing(
        map: MutableMap<View, Rect>,
        view: View,
        end: Int,
        paddingTop: Int,
        innerHeight: Int
    ): Int {
        if (view.visibility == GONE) return end
        val top = paddingTop + (innerHeight - view.measuredHeight) / 2
        map[view] = Rect(end - view.measuredWidth, top, end, top + view.measuredHeight)
        return end - view.measuredWidth
    }

    /**
     * Same arithmetic as placeLeading, but it lays the view out directly. Stacked mode passes the
     * control row's top and height so the button is centered in that row.
     */
    private fun layoutLeading(
        view: View,
        start: Int,
        paddingTop: Int,
        innerHeight: Int
    ): Int {
        if (view.visibility == GONE) return start
        val top = paddingTop + (innerHeight - view.measuredHeight) / 2
        view.layout(start, top, start + view.measuredWidth, top + view.measuredHeight)
        return start + view.measuredWidth
    }

    /**
     * Right-anchored counterpart of layoutLeading; it returns the laid-out view's left edge as the
     * next free end.
     */
    private fun layoutTrailing(
        view: View,
        end: Int,
        paddingTop: Int,
        innerHeight: Int
    ): Int {
        if (view.visibility == GONE) return end
        val top = paddingTop + (innerHeight - view.measuredHeight) / 2
        view.layout(end - view.measuredWidth, top, end, top + view.measuredHeight)
        return end - view.measuredWidth
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (isAnimating) {
            // During an animation, each visible child moves between its start and end rectangles
            // by animationProgress. A view missing from one map uses the other, and a view in
            // neither keeps its current bounds.
            val beforeRects = currentRects.ifEmpty { computeLayoutRects(currentHeight, lastStacked) }
            val afterRects = computeLayoutRects(targetHeight, stackedSnapshot)

            val viewsToAnimate = listOf(addButton, editText, actionButton)
            viewsToAnimate.forEach { view ->
                if (view.visibility == GONE) return@forEach

                val before = beforeRects[view] ?: afterRects[view] ?: return@forEach
                val after = afterRects[view] ?: before
                val rightLocked = previousRects[view]

                // The buttons stay anchored to their previous on-screen bottom-right corner.
                if (rightLocked != null && (view === addButton || view === actionButton)) {
                    // This is computed before the local height below shadows the container's
                    // height. It is therefore the start height minus the container's current
                    // height, plus animationOffset, and the anchored bottom is shifted up by it.
                    val currentTargetHeight = (currentHeight - height) + animationOffset
                    // With keepsActionWidth and enhanced slots, the action keeps its start width
                    // for the whole animation; otherwise its width is interpolated like its
                    // height.
                    val width = if (view === actionButton && keepsActionWidth && hasEnhancedActionSlots) {
                        before.width()
                    } else {
                        lerp(animationProgress, before.width(), after.width())
                    }
                    val height = lerp(animationProgress, before.height(), after.height())
                    val loc = IntArray(2)
                    getLocationOnScreen(loc)
                    val globalTargetRight = rightLocked.right
                    val globalTargetBottom = rightLocked.bottom
                    // The anchor's right edge is converted to container coordinates by subtracting
                    // the container's screen x, and the button's size extends leftward and upward
                    // from that corner.
                    val rightInContainer = globalTargetRight - loc[0]
                    val bottomInContainer = globalTargetBottom - currentTargetHeight
                    val leftInContainer = rightInContainer - width
                    val topInContainer = bottomInContainer - height

                    view.layout(
                        leftInContainer,
                        topInContainer,
                        leftInContainer + width,
                        topInContainer + height
                    )
                    view.translationX = (leftInContainer - view.left).toFloat()
                    view.translationY = (topInContainer - view.top).toFloat()
                } else {
                    // Views without an anchor interpolate all four edges; at progress 0.5 a left
                    // edge moving from 100 to 200 lands at 150.
                    view.layout(
                        lerp(animationProgress, before.left, after.left),
                        lerp(animationProgress, before.top, after.top),
                        lerp(animationProgress, before.right, after.right),
                        lerp(animationProgress, before.bottom, after.bottom)
                    )
                }
            }
            // Returning here keeps the static placement below from overwriting the interpolated
            // bounds.
            return
        }

        val isStacked = stacked
        // Clears any translations the animated path left on the buttons before the static
        // placement runs.
        resetTranslations()

        if (isStacked) {
            val padTop = paddingTop + dpToPx(12)

            if (editText.visibility == VISIBLE) {
                // In stacked LTR the text spans to the full width, and its right inset comes from
                // the textEndPx padding that onMeasure applied.
                val textStartX = if (usesExpandedVisualInsets) expandedVisualInsets.textStartPx else paddingLeft
                val textEndX = if (usesExpandedVisualInsets) width else width - paddingRight
                editText.layout(textStartX, padTop, textEndX, padTop + editText.measuredHeight)
            }

            val controlsHeight = max(getMeasuredHeightOrZero(addButton), getMeasuredHeightOrZero(actionButton))
            val padBottom = dpToPx(10)
            // Matches the control-row position in computeLayoutRects, so the end of an animation
            // and the static layout agree.
            val controlsTop = height - paddingBottom - padBottom - controlsHeight

            if (usesRtlLayout) {
                layoutTrailing(addButton, width - paddingRight, controlsTop, controlsHeight)
                layoutLeading(actionButton, paddingLeft, controlsTop, controlsHeight)
            } else {
                if (addButton.visibility != GONE) {
                    val addLeft = expandedVisualInsets.addSlotStartPx
                    val addTop = controlsTop + (controlsHeight - addButton.measuredHeight) / 2
                    val addRight = addLeft + addButton.measuredWidth
                    addButton.layout(addLeft, addTop, addRight, addTop + addButton.measuredHeight)
                }
                layoutTrailing(actionButton, width - paddingRight, controlsTop, controlsHeight)
            }
        } else {
            val innerHeight = height - paddingTop - paddingBottom
            val addStartMargin = if (addButton.visibility == VISIBLE) getMarginStart(editText) else 0
            val actionStartMargin =
                if (actionButton.visibility == VISIBLE) getMarginStart(actionButton) else 0

            // Same geometry as the enhanced-slot branch of computeLayoutRects. Deriving the top
            // from the centered bottom gives the same top as centering directly, because both sums
            // have the same parity.
            if (hasEnhancedActionSlots && !usesRtlLayout && actionButton.visibility != GONE) {
                var addLeft = layoutLeading(addButton, getContentStartX(), paddingTop, innerHeight)
                if (addButton.visibility == VISIBLE) addLeft += addStartMargin
                val actionRight = width - paddingRight
                val actionLeft = actionRight - actionButton.measuredWidth
                val editEnd = actionLeft + getAuxiliaryWidth() - actionStartMargin
                val editBottom = paddingTop + (innerHeight + editText.measuredHeight) / 2
                val editTop = editBottom - editText.measuredHeight
                editText.layout(
                    addLeft,
                    editTop,
                    if (editEnd < addLeft) addLeft else editEnd,
                    editBottom
                )
                val actionTop = paddingTop + (innerHeight - actionButton.measuredHeight) / 2
                actionButton.layout(
                    actionLeft,
                    actionTop,
                    actionRight,
                    actionTop + actionButton.measuredHeight
                )
                // The early return skips the generic inline placement below.
                return
            }

            if (usesRtlLayout) {
                var contentEnd = width - paddingRight
                contentEnd = layoutTrailing(addButton, contentEnd, paddingTop, innerHeight)
                if (addButton.visibility == VISIBLE) contentEnd -= addStartMargin
                contentEnd = layoutTrailing(editText, contentEnd, paddingTop, innerHeight)
                if (actionButton.visibility == VISIBLE) contentEnd -= actionStartMargin
                layoutTrailing(actionButton, contentEnd, paddingTop, innerHeight)
            } else {
                var contentStart = getContentStartX()
                contentStart = layoutLeading(addButton, contentStart, paddingTop, innerHeight)
                if (addButton.visibility == VISIBLE) contentStart += addStartMargin
                contentStart = layoutLeading(editText, contentStart, paddingTop, innerHeight)
                if (actionButton.visibility == VISIBLE) contentStart += actionStartMargin
                layoutLeading(actionButton, contentStart, paddingTop, innerHeight)
            }
        }
    }

    private fun resetTranslations() {
        addButton.translationX = 0f
        addButton.translationY = 0f
        actionButton.translationX = 0f
        actionButton.translationY = 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // With an UNSPECIFIED width the composer asks only for its minimum width, and never less
        // than its horizontal padding; under EXACTLY and AT_MOST it takes the full spec size.
        val finalWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            var minWidth = suggestedMinimumWidth
            val paddingTotal = paddingLeft + paddingRight
            if (minWidth < paddingTotal) minWidth = paddingTotal
            minWidth
        } else {
            widthSize
        }

        // The buttons are measured first because their widths decide how much room the text gets
        // and whether it overflows.
        if (addButton.visibility != GONE) {
            measureChildWithMargins(addButton, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
        if (actionButton.visibility != GONE) {
            measureChildWithMargins(actionButton, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }

        val contentStartX = getContentStartX()
        val availableWidth = finalWidth - contentStartX - paddingRight
        val plusWidth = if (addButton.visibility == GONE) 0 else addButton.measuredWidth
        val actionWidth = if (actionButton.visibility == GONE) 0 else actionButton.measuredWidth
        // With enhanced slots, only the part of the action wider than the auxiliary width is
        // reserved, because the text may extend under the rest. For example, an action 300 wide
        // and an auxiliary width of 264 reserve 36 px.
        val auxiliaryInset = if (hasEnhancedActionSlots) max(0, actionWidth - getAuxiliaryWidth()) else actionWidth
        val plusMarginStart = if (addButton.visibility == VISIBLE) getMarginStart(editText) else 0
        val micMarginStart = if (actionButton.visibility == VISIBLE) getMarginStart(actionButton) else 0
        // Inline width for the text field: whatever remains after the buttons and their gaps,
        // clamped at zero.
        var wrapWidth = availableWidth - plusWidth - plusMarginStart - auxiliaryInset - micMarginStart
        if (wrapWidth < 0) wrapWidth = 0

        // Compact mode never stacks and leaves the sticky wrap flag as it was.
        val modeResolution = if (forcesCompactLayout) {
            ChatInputComposerModeResolution(
                /* usesExpandedLayout = */ false,
                /* hasExpandedForCurrentTextSession = */ textWrapped
            )
        } else {
            val isUnifiedVisible = addButton.visibility == VISIBLE || actionButton.visibility == VISIBLE
            val clampedRightPadding = if (editTextPaddingRight < 0) 0 else editTextPaddingRight
            val effectiveRightPadding =
                if ((isUnifiedVisible && !usesRtlLayout) || editTextPaddingRight < 0) 0 else editTextPaddingRight
            // Text is compared against wrapWidth minus the field's compound padding, but any right
            // padding that will be dropped inline is added back. Example: compound padding 40,
            // captured right padding 16, a visible button and LTR give a padDelta of 24. A
            // wrapWidth of 600 then leaves 576, so text 580 px wide overflows.
            val padDelta = editTextHorizontalPadding - (clampedRightPadding - effectiveRightPadding)
            val usableWidth =
                (wrapWidth - if (padDelta < 0) 0 else padDelta).let { if (it < 0) 0 else it }
            val rawText = editText.text
            val textString: CharSequence = rawText ?: ""
            val measuredWidth = Layout.getDesiredWidth(textString, editText.paint)
            val editCanWrap = editText.visibility == VISIBLE
            val isRtl = usesRtlLayout
            val expanded = textWrapped
            val forceStacked =
                layoutPolicy == ComposerLayoutPolicy.ALWAYS_STACKED &&
                    editCanWrap &&
                    isUnifiedVisible
            val canResolve = editCanWrap && isUnifiedVisible
            // Empty text resets the wrap flag. It stacks only when the ALWAYS_STACKED policy
            // applies with the text field visible and at least one button visible.
            if (textString.isEmpty()) {
                ChatInputComposerModeResolution(
                    /* usesExpandedLayout = */ forceStacked,
                    /* hasExpandedForCurrentTextSession = */ false
                )
            } else {
                val hasNewLine =
                    canResolve &&
                        textString.isNotEmpty() &&
                        textString.any { c -> c == '\n' || c == '\r' }
                val overflow = canResolve && ceil(measuredWidth).toInt() > usableWidth
                // In LTR an overflow or line break sets the sticky flag, and a previously set flag
                // keeps the composer stacked even if the text fits again. In RTL the mode is
                // decided afresh from line breaks and overflow on every pass, and the flag is only
                // carried forward.
                val allowWaterfall = expanded || (!isRtl && (hasNewLine || overflow))
                val boolResult = forceStacked || (canResolve && if (isRtl) (hasNewLine || overflow) else allowWaterfall)
                ChatInputComposerModeResolution(
                    /* usesExpandedLayout = */ boolResult,
                    /* hasExpandedForCurrentTextSession = */ allowWaterfall
                )
            }
        }

        stacked = modeResolution.usesExpandedLayout
        textWrapped = modeResolution.hasExpandedForCurrentTextSession
        // The edit text receives the container's right padding as an inset only in stacked LTR,
        // and zero otherwise.
        editText.setThumbParentRightInsetPx(if (usesExpandedVisualInsets) paddingRight else 0)

        // Stacked LTR uses textEndPx and stacked RTL keeps the original value. Inline drops the
        // padding to zero when a button is visible in LTR or the original was negative.
        val finalRightPadding = when {
            usesExpandedVisualInsets -> expandedVisualInsets.textEndPx
            stacked -> editTextPaddingRight
            else -> {
                val esRight = editTextPaddingRight
                val reserveRight =
                    (addButton.visibility == VISIBLE || actionButton.visibility == VISIBLE)
                if ((reserveRight && !usesRtlLayout) || esRight < 0) {
                    0
                } else {
                    esRight
                }
            }
        }

        // Padding is written only when some value differs, so a measure pass without a mode change
        // leaves the edit text untouched.
        if (editText.paddingLeft != editTextPaddingLeft ||
            editText.paddingTop != editTextPaddingTop ||
            editText.paddingRight != finalRightPadding ||
            editText.paddingBottom != editTextPaddingBottom
        ) {
            editText.setPadding(
                editTextPaddingLeft,
                editTextPaddingTop,
                finalRightPadding,
                editTextPaddingBottom
            )
        }

        // Stacked text width is the full width minus textStartPx in LTR, or minus both paddings
        // otherwise, clamped at zero. Inline it is exactly wrapWidth.
        val editTextWidth = if (stacked) {
            val insets = expandedVisualInsets
            val finalWidthStacked = if (usesExpandedVisualInsets) {
                finalWidth - insets.textStartPx
            } else {
                finalWidth - paddingLeft - paddingRight
            }
            if (finalWidthStacked < 0) 0 else finalWidthStacked
        } else {
            wrapWidth
        }

        if (editText.visibility != GONE) {
            // Compact mode pins the text to exactly 24 dp high. Otherwise the parent's height spec
            // is reduced by the vertical padding and, when stacked, by 12, 4 and 10 dp plus the
            // control row, so the text cannot claim the controls' space.
            val editTextHeightSpec = if (forcesCompactLayout) {
                MeasureSpec.makeMeasureSpec(dpToPx(24), MeasureSpec.EXACTLY)
            } else {
                val horizontalPadding = paddingTop + paddingBottom
                val verticalExtras = if (stacked) {
                    val paddingTopExtra = dpToPx(12)
                    val paddingGap = dpToPx(4)
                    val paddingBottomExtra = dpToPx(10)
                    val controlsHeight = max(
                        getMeasuredHeightOrZero(addButton),
                        getMeasuredHeightOrZero(actionButton)
                    )
                    paddingTopExtra + paddingGap + paddingBottomExtra + controlsHeight
                } else {
                    0
                }
                getChildMeasureSpec(
                    heightMeasureSpec,
                    horizontalPadding + verticalExtras,
                    editText.layoutParams.height
                )
            }
            editText.measure(
                MeasureSpec.makeMeasureSpec(editTextWidth, MeasureSpec.EXACTLY),
                editTextHeightSpec
            )
        }

        // Stacked example at density 2 with no padding: text 100 and controls 80 give 24 + 100 +
        // 80 + 8 + 20 = 232. Without a visible control, the row and its gaps are left out.
        val desiredHeight = if (stacked) {
            val controlsHeight = max(
                getMeasuredHeightOrZero(addButton),
                getMeasuredHeightOrZero(actionButton)
            )
            val controlsOffset =
                if (controlsHeight > 0) {
                    val controlsGap = dpToPx(4)
                    val controlsBottom = dpToPx(10)
                    controlsHeight + controlsGap + controlsBottom
                } else {
                    0
                }
            val minimalHeight = suggestedMinimumHeight
            val padTop = paddingTop + dpToPx(12)
            val padBottom = paddingBottom
            val stackedHeight = padTop + getMeasuredHeightOrZero(editText) + controlsOffset + padBottom
            max(minimalHeight, stackedHeight)
        } else {
            // Inline height is the padding plus the tallest of the three children, and at least
            // the suggested minimum.
            val plusHeight = getMeasuredHeightOrZero(addButton)
            val editHeight = getMeasuredHeightOrZero(editText)
            val micHeight = getMeasuredHeightOrZero(actionButton)
            val base = max(plusHeight, max(editHeight, micHeight))
            val minFromContent = paddingTop + base + paddingBottom
            max(suggestedMinimumHeight, minFromContent)
        }

        // A pending request is consumed exactly once. If neither the height nor the mode changes,
        // it finishes at once at progress 1. Otherwise progress restarts at 0, and a
        // ComposerLayoutAnimationStarter is posted unless an animator already exists.
        if (animationPending) {
            animationPending = false
            stackedSnapshot = stacked
            targetHeight = desiredHeight
            if (currentHeight == desiredHeight && lastStacked == stacked) {
                isAnimating = false
                animationProgress = 1f
            } else {
                isAnimating = true
                animationProgress = 0f
                if (heightAnimator == null) {
                    post(ComposerLayoutAnimationStarter(this))
                }
            }
        } else if (isAnimating) {
            targetHeight = desiredHeight
        }

        // Example: current 100, target 232 and progress 0.25 give a measured height of 133.
        val resolvedHeight = if (isAnimating) lerp(animationProgress, currentHeight, targetHeight) else desiredHeight
        val resolvedWidth = resolveSizeAndState(finalWidth, widthMeasureSpec, 0)
        val finalHeight = resolveSizeAndState(resolvedHeight, heightMeasureSpec, 0)
        setMeasuredDimension(resolvedWidth, finalHeight)
    }

    /**
     * Children always get MarginLayoutParams, because getMarginStart reads start margins and
     * measureChildWithMargins requires that type.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is MarginLayoutParams
    }

    /**
     * Cancels the animator and clears the animation flags and rectangles so a reattached view lays
     * out statically; currentHeight, targetHeight and lastStacked are kept.
     */
    override fun onDetachedFromWindow() {
        heightAnimator?.cancel()
        heightAnimator = null
        isAnimating = false
        animationPending = false
        currentRects = emptyMap()
        previousRects = emptyMap()
        animationOffset = 0
        super.onDetachedFromWindow()
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        addButton = findViewById(R.id.chatInputCommonAddButton)
        editText = findViewById(R.id.chatInputCommonEditText)
        actionButton = findViewById(R.id.chatInputCommonTrailingControls)
        auxiliaryAction = findViewById(R.id.chatInputCommonAuxiliaryAction)
        // Captured once here, before onMeasure begins rewriting the right padding, so later passes
        // have the inflated values to restore.
        editTextHorizontalPadding = editText.compoundPaddingLeft + editText.compoundPaddingRight
        editTextPaddingLeft = editText.paddingLeft
        editTextPaddingTop = editText.paddingTop
        editTextPaddingRight = editText.paddingRight
        editTextPaddingBottom = editText.paddingBottom

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Empty text clears the sticky flag so the next typed text starts inline. Every change
            // requests layout so that the mode and height are re-resolved.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    textWrapped = false
                }
                requestLayout()
            }
        })
    }

    companion object {
        const val MULTILINE_GRACE_PX = 0
    }
}

/**
 * Linear interpolation rounded to the nearest int: a fraction of 0 gives start and 1 gives end,
 * and 0.25 between 100 and 232 gives 133.
 */
private fun lerp(fraction: Float, start: Int, end: Int): Int {
    return (start + (end - start) * fraction).roundToInt()
}
