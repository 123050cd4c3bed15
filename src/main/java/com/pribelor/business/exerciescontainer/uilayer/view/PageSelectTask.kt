package com.pribelor.business.exerciescontainer.uilayer.view

import androidx.viewpager2.widget.ViewPager2

class PageSelectTask(
    private val pager: ViewPager2,
    private val position: Int,
    private val viewHolder: ExerciseContainerView
) : Runnable {
    private val smoothScroll = viewHolder.lastState != null

    override fun run() {
        // Scrolls smoothly depending on lastState at the moment this task was created.
        pager.setCurrentItem(position,smoothScroll)

    }
}
