/*
 * A ViewPager whose swipe paging can be switched off and whose page changes can skip animation.
 * Touch events reach ViewPager only while noScroll is false, and an exception there counts as
 * unhandled. When disableAnimation is true, setCurrentItem jumps without animating.
 */
package app.widget

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context) : ViewPager(context, null) {
    /**
     * Starts true, so swiping stays off until setNoScroll(false) is called.
     */
    private var noScroll = true;
    var disableAnimation = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !noScroll && try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return !noScroll && try {
            super.onTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }

    fun getNoScroll(): Boolean {
        return noScroll
    }

    /*
    设置其是否能滑动换页
    @param noScroll false 可以滑动  true 不可以滑动
    */
    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        View.MeasureSpec.getMode(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setCurrentItem(index: Int, smoothScroll: Boolean) {
        // The smoothScroll argument is ignored. Animation follows disableAnimation alone, so
        // passing false still animates when disableAnimation is false.
        super.setCurrentItem(index, !disableAnimation)
    }

    override fun setCurrentItem(item: Int) {
        if (disableAnimation) {
            super.setCurrentItem(item, false)
        } else {
            super.setCurrentItem(item)
        }
    }
}
