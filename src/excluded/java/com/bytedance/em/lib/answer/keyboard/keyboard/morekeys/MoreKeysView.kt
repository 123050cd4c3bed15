/*
 * Shows a popup card above a pressed key, holding either a whole sub-keyboard built from the key's
 * popupId or a single copy of the key. showAt fills the card, measures it, converts its position
 * into parentView coordinates and calls controller.onShown. Touch callbacks then arrive through
 * MoreKeysListener, and toLocalX/toLocalY shift their coordinates by the offsets saved in showAt.
 * onDown and onMove track the key under the pointer, pressing and releasing it visually. onUp
 * reports the chosen key to the controller. showAt must run before any touch callback because it
 * sets the controller, the offsets and the mode.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard.morekeys

import app.lib.common.util.ViewUtils
import app.lib.answer.input.formula.board.keys.Key
import app.lib.answer.input.formula.board.keys.Keyboard
import app.lib.answer.input.formula.board.keys.KeyboardFactory
import app.lib.answer.input.formula.board.keys.popup.MoreKeysListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.bytedance.em.lib.answer.keyboard.keyboard.SingleKeyView
import com.bytedance.em.lib.answer.keyboard.keyboard.SoftKeyboardView

class MoreKeysView(context: Context) : CardView(context), MoreKeysListener {

    private val cardElevation: Float
    private val cornerRadius: Float
    private val verticalGap: Int
    /**
     * Both child views are created once; each showAt adds only the one matching the chosen mode.
     */
    private val softKeyboardView: SoftKeyboardView = SoftKeyboardView(context)
    private val singleKeyView: SingleKeyView = SingleKeyView(context)

    var parentKeyboard: Keyboard? = null
    var mainKeyboardWidth = 0
    var mainKeyboardHeight  = 0

    private var controller: MoreKeysListener.Controller? = null
    private var selectedKey: Key? = null
    /**
     * Only the pointer that started the gesture in onDown is followed by onMove and onUp.
     */
    private var pointerId = 0
    /**
     * offsetX and keyY hold the popup's left edge and the key's top in main keyboard coordinates,
     * and toLocalX/toLocalY subtract them.
     */
    private var offsetX = 0
    private var keyY = 0
    private var singleKeyMode = false

    fun showAt(
        mainKeyboardView: View,
        parentView: View,
        controller: MoreKeysListener.Controller,
        key: Key,
        yOffset: Int
    ) {
        this.controller = controller

        val parentCoordinates = IntArray(2)
        val myCoordinates = IntArray(2)
        var x = key.x
        var xCoordinates = x
        val top = key.y
        val popupId = key.popupId
        // A positive popupId selects multi-key mode; if the factory returns null, the card stays
        // empty and singleKeyMode keeps its previous value.
        if (popupId > 0) {
            val kb = KeyboardFactory.instance().create(popupId, popupId, mainKeyboardWidth, mainKeyboardHeight, context)
            if (kb != null) {
                kb.isMoreKeys = true
                kb.isPopup = true
                softKeyboardView.setKeyboard(kb)
                singleKeyMode = false
                addView(softKeyboardView)
            }
        } else {
            // The single key is drawn on the parent keyboard's popup background, or on its style
            // background when that is null; with no parent keyboard it is null.
            singleKeyView.popupBackground = parentKeyboard?.run {
                this.popupBackground ?: this.style.background
            }
            singleKeyView.key = key
            selectedKey = key
            singleKeyMode = true
            addView(singleKeyView)
        }

        // An AT_MOST spec with the largest value the size bits can hold lets the children take
        // their natural size.
        val spec: Int = MeasureSpec.makeMeasureSpec(
            (1 shl 30) - 1,
            MeasureSpec.AT_MOST
        )
        measure(spec, spec)
        // keep the popup from running past the right edge of the main keyboard
        val popupX: Int = x + measuredWidth
        // For example, with keyboard width 1080, key x 1000, key width 80 and popup width 200,
        // popupX is 1200, so x becomes 880 and the popup's right edge lines up with the key's
        // right edge at 1080.
        if (popupX > mainKeyboardWidth) {
            xCoordinates = x + key.width - measuredWidth
            x = xCoordinates
        }

        // The popup's bottom sits verticalGap above the key's top.
        val popupY: Int = top - measuredHeight - verticalGap
        offsetX = xCoordinates
        keyY = top
        parentView.getLocationInWindow(parentCoordinates)
        mainKeyboardView.getLocationInWindow(myCoordinates)
        val yCoordinates = popupY + myCoordinates[1]
        // x is clamped to 0..(keyboard width minus popup width); when the popup is wider than the
        // keyboard, the min is negative and max yields 0.
        val parentOffsets: Int = Math.max(
            0, Math.min(mainKeyboardView.measuredWidth - measuredWidth, x)
        )
        // Main keyboard coordinates are moved to window coordinates, then made relative to
        // parentView; a keyboard at window y 1500, parent at y 200 and popupY -100 give y 1200
        // before yOffset is subtracted.
        xCoordinates = parentOffsets + myCoordinates[0]
        x = xCoordinates - parentCoordinates[0]
        val y = yCoordinates - parentCoordinates[1]
        setX(x.toFloat())
        setY(y.toFloat() - yOffset)

        " mainKeyboardCoordinatesY: ${myCoordinates[1]} parentViewCoordinatesY:${parentCoordinates[1]} top:$top measuredHeight:$measuredHeight y:$popupY"
        controller.onShown(this)
    }

    override fun showIn(parentView: ViewGroup) {
        removeFromParent()
        parentView.addView(this)
    }

    override fun removeFromParent() {
        val parent = parent as? ViewGroup ?: return
        parent.removeView(this)
    }

    override fun dismiss() {
        // Dismiss only notifies the controller, and only while attached; removal is left to the
        // controller.
        if (!isShowing) return
        controller?.onDismiss()
    }

    override val isShowing: Boolean
        get() = parent != null

    override fun toLocalX(x: Int): Int {
        return x - offsetX
    }

    override fun toLocalY(y: Int): Int {
        return y - keyY
    }

    fun invalidateSoftKeyboard() {
        this.softKeyboardView.invalidate()
    }

    override fun onDown(x: Int, y: Int, pointerId: Int, eventTime: Long) {
        if (singleKeyMode) return

        this.pointerId = pointerId
        selectedKey = findKeyAt(x, y)
    }

    /**
     * Returns the key under the point, or null, and moves the visual press from selectedKey to it
     * when they differ; callers assign selectedKey themselves.
     */
    fun findKeyAt(x: Int, y: Int): Key? {
        val oldKey = selectedKey
        val key = softKeyboardView.softKeyboard.keyAt(x, y, true)
        if (key == oldKey) return key

        if (oldKey != null) {
            softKeyboardView.releaseKey(oldKey)
            invalidateSoftKeyboard()
            invalidateSoftKeyboard()
        }
        if (key != null) {
            softKeyboardView.pressKey(key)
            invalidateSoftKeyboard()
            invalidateSoftKeyboard()
        }
        return key
    }

    override fun onMove(x: Int, y: Int, pointerId: Int, eventTime: Long) {
        if (singleKeyMode) return
        if (this.pointerId != pointerId) return

        val oldKey = selectedKey
        selectedKey = findKeyAt(x, y)
        // The controller hears onExit when the pointer leaves every key; the !! relies on showAt
        // having set the controller.
        if (oldKey != null && selectedKey == null) {
            controller!!.onExit()
        }
    }

    override fun onUp(x: Int, y: Int, pointerId: Int, eventTime: Long) {
        // In single-key mode selectedKey was set in showAt, so release selects that key whatever
        // the pointer or position.
        if (singleKeyMode) {
            selectedKey?.let {
                controller?.onKeySelected(it)
            }
            return
        }

        if (this.pointerId != pointerId) return

        // The key under the release point is unpressed, reported and cleared; a release outside
        // every key reports nothing.
        selectedKey = findKeyAt(x, y)
        selectedKey?.let {
            this.softKeyboardView.releaseKey(it)
            invalidateSoftKeyboard()
            selectedKey?.let {  key ->
                controller?.onKeySelected(key)
            }
            selectedKey = null
        }
    }

    init {
        // Elevation 7, corner radius 4 and vertical gap 4 go through ViewUtils.toDp; the gap is
        // truncated to an Int for layout math.
        cardElevation = ViewUtils.toDp(context, 7)
        cornerRadius = ViewUtils.toDp(context, 4)
        verticalGap = ViewUtils.toDp(context, 4).toInt()
        setCardElevation(cardElevation)
        setRadius(cornerRadius)
    }

}
