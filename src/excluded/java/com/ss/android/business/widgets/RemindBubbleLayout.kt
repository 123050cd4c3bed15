/*
 * Wraps a reminder bubble made of a Lottie clock, a content card, an arrow and a close button.
 * updateVisibility hides parts of it and show restores them. The clock animation is loaded in
 * onFinishInflate. It is paused on every updateVisibility call and played by show. Child lookups
 * go through findCachedView, which remembers each view it finds by id.
 */
package com.ss.android.business.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.base.module.common.view.setClickListener
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.card.LCardView

class RemindBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Pauses the clock, then hides parts by flag. show plus auto hides the whole layout. show
     * alone hides only the clock. auto alone hides the card and the arrow. With neither flag,
     * nothing is hidden.
     */
    fun updateVisibility(shouldShowRemindBubble: Boolean, shouldAutoShowRemindBubbleText: Boolean) {
        findCachedView<SafeLottieView>(R.id.remindClock)?.pauseAnimation()
        if (shouldShowRemindBubble) {
            //会有两个判断，但是最后只有一个应该生效
            if (shouldAutoShowRemindBubbleText) {
                //自动提醒，全部是隐藏
                visibility = View.GONE
            } else {
                //手动提醒，隐藏的只有闹钟
                findCachedView<SafeLottieView>(R.id.remindClock)?.visibility = View.GONE

            }
        } else if (shouldAutoShowRemindBubbleText) {
            //手动提醒或者 自动提醒，隐藏的是文案和箭头标
            findCachedView<LCardView>(R.id.bubbleContentParent)?.visibility = View.GONE
            findCachedView<View>(R.id.bubbleArrow)?.visibility = View.GONE
        }
    }


    fun isBubbleVisible() = visibility == View.VISIBLE
    /**
     * Because of the early return, a layout that is still VISIBLE with hidden children does not
     * get those children back; they are restored only after the layout itself was hidden.
     */
    fun show() {
        //因为手动和自动都只是控制其中一个的显示隐藏，并不影响自身的，所以再次显示的时候，都需要恢复显示
        //也就是说，显示有自身的显示，也涉及到控制内部view的显示
        val wasShown = isBubbleVisible()
        if (wasShown) {
            return
        }
        val remindClock = findCachedView<SafeLottieView>(R.id.remindClock)!!
        remindClock.playAnimation()
        visibility = View.VISIBLE
        findCachedView<SafeLottieView>(R.id.remindClock)?.visibility = View.VISIBLE
        findCachedView<LCardView>(R.id.bubbleContentParent)?.visibility = View.VISIBLE
        findCachedView<View>(R.id.bubbleArrow)?.visibility = View.VISIBLE


    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The !! throws if the layout has no remindClock. A repeatCount of 0 plays the animation
        // once per playAnimation call.
        val remindClock = findCachedView<SafeLottieView>(R.id.remindClock)!!
        remindClock.setImageAssetsFolder("remind/images")
        remindClock.setAnimation("remind/remind.json")
        remindClock.repeatCount = 0

    }

    fun setCloseClickListener(block: (v: View) -> Unit) {
        findCachedView<AppCompatImageView>(R.id.bubbleClose)?.run {
            setClickListener(CloseClickListener(block), 0.8F)
        }
    }

    fun setClickListeners(block: (v: View) -> Unit){
        findCachedView<SafeLottieView>(R.id.remindClock)?.run {
            setClickListener(ClockClickListener(block), 0.8F)
        }
        findCachedView<LCardView>(R.id.bubbleContentParent)?.run {
            setClickListener(ContentClickListener(block), 0.8F)
        }
    }


    private var viewCache: HashMap<Int, View>? = null
    /**
     * The map is created on first use. Only successful lookups are stored, so a missing id is
     * searched again on each call. The cast to T is unchecked.
     */
    fun <T : View> findCachedView(id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View>().apply {
            viewCache = this
        }

        val finder = { spareId: Int -> findViewById<T?>(spareId)?.also { cache[spareId] = it } }
        return (cache[id] ?: finder(id)) as T?
    }
}
