/*
 * Inflates a guide card layout into this ConstraintLayout and then reads five styled attributes.
 * They set the guide text, the button text and the small-screen mode. Child views are reached
 * through findCachedView, which stores each findViewById hit in viewCache, so later lookups of the
 * text view and button skip the tree search. setSmallScreenMode runs once from init and can be
 * called again later. It switches between a masked background with a minimum height and text top
 * margin, and a plain state where all three are cleared.
 */
package com.ss.android.ui_standard.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.stopTextSync
import com.ss.android.ui_standard.textview.FlatButton

class GuideCard(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Maps view ids to the child views found for them. Only non-null lookups are stored, so an id
     * that is not in the layout is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // Inflation has to come first, because every lookup below finds children by id in the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.ui_standard_guide_card, this, true)
        
        // The getters below read by position in this array: 0 is the button text, 1 the guide
        // text, 2 the small-screen flag, 3 the minimum height and 4 the top margin.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(
            R.attr.guideBtnTextId,
            R.attr.guideTextId,
            R.attr.smallScreenStyle,
            R.attr.smallScreenStyleHeight,
            R.attr.smallScreenStyleTopMargin
        ), 0, 0)
        // -1 stands for "attribute not given", so the guide text is only set when the attribute
        // names a resource.
        val text = a.getResourceId(1, -1)
        if (text != -1) {
            findCachedView<GTextView>(R.id.demo_guild_answer_text).setText(text)
        }
        // Without a button text resource the button is not given text; stopTextSync is called on
        // it instead.
        val btnText = a.getResourceId(0, -1)
        if (btnText != -1) {
            findCachedView<FlatButton>(R.id.demo_guild_answer_button).setText(btnText)
        } else {
            findCachedView<FlatButton>(R.id.demo_guild_answer_button).stopTextSync()
        }

        val enableSmallMode = a.getBoolean(2, false)
        // When the attributes are absent, the defaults are 320dp for the minimum height and 82dp
        // for the top margin, converted to pixels through the application context.
        val style = a.getDimensionPixelOffset(3, DimenUtils.dp2px(BaseApplication.instance, 320f).toInt())
        val topMargin = a.getDimensionPixelOffset(4, DimenUtils.dp2px(BaseApplication.instance, 82f).toInt())
        // This is called even when the flag is false, and that call clears the minimum height, the
        // background and the text margin.
        setSmallScreenMode(enableSmallMode, style, topMargin)

        // The typed array is released only after all five reads, since it cannot be read once
        // recycled.
        a.recycle()
    }

    val btn: View get() = findCachedView<FlatButton>(R.id.demo_guild_answer_button)

    fun setGuideText(guideText: CharSequence) {
        findCachedView<GTextView>(R.id.demo_guild_answer_text).setText(guideText)
    }

    fun setGuideTextSize(textSize: Float) {
        findCachedView<GTextView>(R.id.demo_guild_answer_text).setTextSize(textSize)
    }

    /**
     * Returns the cached view when there is one. Otherwise it searches with findViewById and
     * caches a non-null result. The cast is unchecked, so T must match the view class used in the
     * layout.
     */
    private fun <T: View?> findCachedView(@IdRes id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    fun setSmallScreenMode(
        smallScreen: Boolean?,
        minHeight: Int,
        topMargin: Int
    ) {
        // smallScreen is nullable, and only true turns the mode on; both null and false take the
        // reset branch.
        if (smallScreen == true) {
            setBackgroundResource(R.drawable.ui_standard_guide_card_mask)
            setMinHeight(minHeight)
            val textView = findCachedView<GTextView?>(R.id.demo_guild_answer_text)
            val lp = textView?.layoutParams
            // The margin is changed only when the text view's params are this ConstraintLayout's
            // LayoutParams, and they are edited in place.
            if (lp is LayoutParams) {
                lp.topMargin = topMargin
            }
        } else {
            // Undoes every change the small-screen branch makes, so the mode can be toggled back
            // and forth.
            setMinHeight(0)
            background = null
            val textView = findCachedView<GTextView?>(R.id.demo_guild_answer_text)
            val lp = textView?.layoutParams
            if (lp is LayoutParams) {
                lp.topMargin = 0
            }
        }
    }
}
