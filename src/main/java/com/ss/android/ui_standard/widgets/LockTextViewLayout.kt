/*
 * A FrameLayout that lines its children up from left to right and shares the leftover width among
 * the TextViews listed in excludedIds by setting their maxWidth. onMeasure measures once,
 * subtracts the widths and margins of the other visible children, splits the remainder among the
 * listed TextViews, measures again, and then positions every visible child with translationX.
 */
package com.ss.android.ui_standard.widgets

import android.widget.FrameLayout
import android.widget.TextView

/**
 * 按剩余宽度限制指定 id 的 TextView 的最大宽度，并横向依次排列子 View
 */
class LockTextViewLayout protected constructor() : FrameLayout(null) {

    private var textViews: ArrayList<TextView> = ArrayList()
    private var shortTextViews: ArrayList<TextView> = ArrayList()

    var excludedIds:HashSet<Int> = HashSet()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no listed ids, the normal FrameLayout result stands and no horizontal placement is
        // done.
        if(excludedIds.isEmpty()) return
        var count = childCount
        var w = measuredWidth
        textViews.clear()
        for (index in 0 until count) {
            val target = getChildAt(index)
            val needLock = excludedIds.find { it == target.id } != null
            // Listed TextViews are collected even when GONE, and their own margins are not
            // subtracted.
            if (needLock && target is TextView) {
                textViews.add(target)
                continue
            }
            if (target.visibility == GONE) {
                continue
            }
            var lp = target.layoutParams as FrameLayout.LayoutParams
            w -= target.measuredWidth
            w -= lp.leftMargin
            w -= lp.rightMargin
        }
        if(textViews.size>0){
            // TextViews narrower than the current fair share get no limit and give their width
            // back, and the share is recomputed until none drop out. For example, with 300 px left
            // and widths 50, 200 and 250: a share of 100 frees the 50, then a share of 125 frees
            // none, so the other two get maxWidth 125.
            while (textViews.size > 0) {
                var averageWidth = w / textViews.size
                shortTextViews.clear()
                for (tv in textViews) {
                    //如果TextView的长度小于平均长度，就不用约束了
                    if (tv.measuredWidth < averageWidth) {
                        tv.maxWidth = Int.MAX_VALUE
                        w -= tv.measuredWidth
                        shortTextViews.add(tv)
                    }
                }
                if(shortTextViews.size>0){
                    textViews.removeAll(shortTextViews)
                }else{
                    break
                }
            }

            if(textViews.size>0){
                val averageWidth = w / textViews.size
                textViews.forEach {
                    it.maxWidth = averageWidth
                }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var lastX =0f
            for (index in 0 until count) {
                val target = getChildAt(index)
                if (target.visibility == GONE) {
                    continue
                }
                target.translationX = lastX
                var lp = target.layoutParams as FrameLayout.LayoutParams
                lastX += lp.leftMargin
                lastX += target.measuredWidth
                lastX += lp.rightMargin
            }
        }

    }
}
