/*
 * Shows the explore tab from main_layout_explore_tab_item with children left unclipped. It sets
 * the title colour and icon each time BottomTabLayout reports a selection change.
 */
package com.ss.android.business.main.tab

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.visible
import logging.Logger

class ExploreTabView(context: Context) : ConstraintLayout(context, null, 0), MainTabView {

    var tabItem: TabItem.SingleTabItem?= null

    init {
        clipChildren = false
        clipToPadding = false
        LayoutInflater.from(context).inflate(R.layout.main_layout_explore_tab_item, this, true)
    }

    override fun updateSelectedState(focus: Boolean, bgColorDark: Boolean) {
        Logger.d("ExploreTabView", "call updateState, focus: $focus, bgColorDark: $bgColorDark")
        // Missing colours become Color.TRANSPARENT, so a tabItem without text colours makes the
        // title text invisible.
        findViewById<GTextView>(R.id.tv_title).setTextColor(
            if (focus) tabItem?.textColor?.textColorSelected?: Color.TRANSPARENT
            else tabItem?.textColor?.textColorUnSelected?: Color.TRANSPARENT
        )
        // ivNormal is made visible on every update. It gets iconResSelected when focused;
        // otherwise it gets the dark unselected icon if bgColorDark is set and that icon exists,
        // falling back to iconResUnSelected. Resource 0 clears it.
        findViewById<ImageView>(R.id.ivNormal).visible()
        findViewById<ImageView>(R.id.ivNormal).setBackgroundResource(
            if (focus) tabItem?.tabIcon?.iconResSelected?: 0
            else {
                tabItem?.let {
                    if (bgColorDark) it.tabIcon?.iconResUnSelectedDark?: (it.tabIcon?.iconResUnSelected?: 0)
                    else it.tabIcon?.iconResUnSelected?: 0
                }?: 0
            }
        )
    }

    /**
     * The container, not the image, is the view that receives the tap handling and the touch-area
     * expansion.
     */
    override fun getIconView(): FrameLayout {
        return findViewById(R.id.iconContainer)
    }
}
