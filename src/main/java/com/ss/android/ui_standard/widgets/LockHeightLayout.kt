/*
 * A FrameLayout whose height is limited by the measured height of an ancestor. The ancestor is
 * either set directly through targetParent or found on the first measure by walking up the parent
 * chain for targetParentId, and is then kept in targetParent. If no ancestor is found, the layout
 * measures normally.
 */
package com.ss.android.ui_standard.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 高度不超过指定 id 的父布局测量高度的布局
 */
class LockHeightLayout protected constructor() : FrameLayout(null) {

    var targetParent:ViewGroup? = null
    var targetParentId:Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var targetView:View? = null
        targetView = targetParent
        if(targetParent ==null){
            var parent = parent
            loop@ while (parent!=null&&parent is ViewGroup){
                if(targetParentId == (parent as ViewGroup).id) {
                    targetParent = parent as ViewGroup
                    targetView = parent as? View
                    break@loop
                }
                parent = parent.parent
            }
        }
        var hm :Int
        if(targetView != null){
             // This uses the ancestor's last measured height, which is 0 if the ancestor has not
             // been measured yet.
             hm = MeasureSpec.makeMeasureSpec(targetView.measuredHeight, MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, hm)
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
