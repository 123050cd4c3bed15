/*
 * Draws a narrow vertical strip of group letters and turns touches on it into navigation in a
 * language list. setData supplies the letters, and onAttachedToWindow sizes the view to one
 * itemHeight-wide column with one row per letter. onTouchEvent maps the finger's y to a letter
 * index. Each time the index changes, it shows that letter in the fragment's hint text view and
 * scrolls the fragment's RecyclerView to that group's first language. When the gesture ends, it
 * resets the selection and hides the hint in a coroutine stored as the fragment's sideBarJob,
 * which the next touch cancels.
 */
package com.ss.android.business.translate.languagelist.sidebar

import app.base.ui.utils.DensityUtils
import app.core.business.module.translate.languagelist.TargetLanguageSideBarListener
import app.core.business.module.translate.languagelist.sidebar.SideBarListener
import app.common.ext.ViewUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import kotlinx.coroutines.launch
import android.view.View

class LanguageSideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    /**
     * Height of one letter row and also the strip's width, 14dp converted to pixels.
     */
    private val itemHeight =
        DensityUtils.dpToPx(BaseApplication.Companion.getApplication(), 14).toInt()
    private var listener: SideBarListener? =
        null
    /**
     * Row under the finger, or -1 between gestures, so each row is acted on once per crossing.
     */
    private var selectedIndex = -1
    private var items : List<String> = emptyList()

    init {
        paint.textSize =
            DensityUtils.dpToPx(BaseApplication.Companion.getApplication(), 11).toInt().toFloat()
    }

    private val textBounds = Rect()

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Size is fixed here from items.size, so setData must run before attach; a later setData
        // keeps the old height. Example: 26 letters at 42px give a 1092px by 42px strip.
        layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
            height = (items.size * itemHeight)
            width = itemHeight
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        items.forEachIndexed { index, s ->
            paint.getTextBounds(s, 0, s.length, textBounds)
            val x: Float = (width / 2 - textBounds.width() / 2).toFloat()
            // Baseline sits half a text height below the row centre. Example: itemHeight 42, index
            // 2, text height 10: 126 - 21 + 5 = 110.
            val y: Float =
                ((itemHeight * (index + 1)) - (itemHeight / 2) + (textBounds.height() / 2)).toFloat()
            paint.color = ViewUtils.getColor(R.color.ui_standard_color_grey_text1)
            canvas?.drawText(s, x, y, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val lastSelectedIndex: Int = selectedIndex
            // Scales y to a row index. Example: height 1092, 26 items, y 300: 300/1092*26 ≈ 7.14,
            // giving 7. An index outside the list makes getOrNull return no letter.
            val newSelectedIndex = (it.y / height * items.size).toInt()

            when (it.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // Stops the parent from taking over the drag while the finger is on the strip.
                    parent.requestDisallowInterceptTouchEvent(true)
                    // Work happens only when the finger enters another row, not on every move
                    // event.
                    if (lastSelectedIndex != newSelectedIndex) {
                        selectedIndex = newSelectedIndex

                        val letter = items.getOrNull(newSelectedIndex)

                        letter?.let { s ->
                            // Show the touched letter as a hint
                            listener?.let { l ->
                                l as TargetLanguageSideBarListener
                                // Cancels a pending hide from an earlier gesture so it cannot hide
                                // the hint just shown.
                                l.fragment.sideBarJob?.cancel()
                                l.fragment.sideBarJob = null
                                l.fragment.view?.findViewById<GTextView>(R.id.textView)?.text = s
                                l.fragment.view?.findViewById<GTextView>(R.id.textView)?.let { view ->
                                    ViewUtils.show(view)
                                }
                            }

                            // Scroll the list to the first language of the touched group
                            listener?.let { l ->
                                l as TargetLanguageSideBarListener
                                // Looks for the first language in the touched group; -1 means
                                // nothing scrolls or vibrates.
                                val selectedItemIndex = l.fragment.languageItems.indexOfFirst {
                                    it.languageItem.info.group == s
                                }
                                if (selectedItemIndex != -1) {
                                    l.fragment.requireView().findViewById<RecyclerView>(R.id.languageList)
                                        .let { recyclerView ->
                                            val layoutManager = recyclerView.layoutManager
                                            if(layoutManager is LinearLayoutManager){
                                                layoutManager.scrollToPositionWithOffset(selectedItemIndex, 0)
                                            }
                                        }
                                    VibratorUtils.Companion.vibrate()
                                }
                            }
                        }
                        invalidate()
                    }
                }
                else -> {
                    // Any other action, such as up or cancel, ends the gesture, and resetting the
                    // index makes the same letter count as new next time.
                    parent.requestDisallowInterceptTouchEvent(false)
                    selectedIndex = -1
                    listener?.let { iListener ->
                        iListener as TargetLanguageSideBarListener
                        // The hide runs in the fragment's lifecycle scope and is kept so the next
                        // touch can cancel it.
                        iListener.fragment.sideBarJob =  iListener.fragment.lifecycleScope.launch {
                            iListener.fragment.view?.findViewById<GTextView>(R.id.textView)?.let { view ->
                                ViewUtils.hide(view)
                            }
                        }
                    }
                    invalidate()
                }
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Only replaces the letters; it neither redraws nor resizes the view.
     */
    fun setData(data: List<String>) {
        items = data
    }

    fun setListener(listener: SideBarListener) {
        this.listener = listener
    }
}
