/*
 * CoordinatorLayout behavior that tints a title bar and a rounded list header as the
 * SmartRefreshLayout beneath them moves. On each move it keeps the list's first nonzero y as its
 * rest position. It paints the header in the theme color once the header's rounded part reaches
 * the toolbar. It also fades the child's background in over one toolbar height of upward scroll.
 */
package com.pribelor.business.spark.history.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.pribelor.business.spark.SparkConfigManager
import com.ss.android.common.utility.resource.ResourceUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkConfigResp
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.bytedance.android.ehi.ui.view.utils.withAlpha

class TitleBarBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {
    private val themeColor: Int
    private val headerRadius: Int = context.resources.getDimensionPixelOffset(R.dimen.spark_history_list_header_radius)
    private var startY = 0f

    init {
        // theme color of the user's spark role, transparent when no config is loaded
        val config = SparkConfigManager.getConfigLiveData().value as GetSparkConfigResp?
        themeColor = config?.userRole?.sparkRoleColor?.themeColor?.let {
            Color.parseColor(
                it.color
            )
        } ?: ResourceUtils.getColor(R.color.ui_standard_color_transparent)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is SmartRefreshLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val toolbarHeight = parent.findViewById<View>(R.id.toolbar).minimumHeight
        // A y of exactly 0 leaves startY unset, so the rest position is taken again on the next
        // change.
        if (startY == 0f) {
            startY = dependency.y
        }
        // A toolbar with zero minimum height would divide by zero in the fade below, so the views
        // are left unchanged.
        if (toolbarHeight == 0) return false
        val listHeader = parent.findViewById<View>(R.id.roundListHeader)
        // List top minus header height plus corner radius; once this is at or above the toolbar
        // height, the header gets the solid theme color, otherwise transparent.
        val headerPos = dependency.y - listHeader.height + headerRadius
        listHeader.setBackgroundColor(
            if (headerPos <= toolbarHeight) themeColor else ResourceUtils.getColor(R.color.ui_standard_color_transparent)
        )

        // fade the title bar in as the list scrolls up by up to one toolbar height
        var deltaY = startY - dependency.y
        if (deltaY < 0) {
            deltaY = 0f
        }
        // E.g. startY 300, y 240, toolbar 120 gives deltaY 60 and progress 0.5; past 120 pixels of
        // scroll it stays at 1.
        val progress = (deltaY / toolbarHeight).coerceAtMost(1f)
        child.setBackgroundColor(withAlpha(progress, themeColor))
        return true
    }
}
