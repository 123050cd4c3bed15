/*
 * Adapts a shared image preview for live tutoring. After the base layout setup runs, it resizes
 * and repositions the close button, swaps its icon and hides the change-solution button. Views
 * looked up by id are stored in a per-instance map, so repeated lookups skip the view search.
 */
package com.pribelor.business.ppl.livetutor.preview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.preview.BaseImagePreView
import com.ss.android.ui_standard.preview.PreViewLongPressAction
import shared.display.unit.convert.DpUtils
import shared.platform.android.ui.util.statusbar.StatusBarHelper
import shared.preview.host.custom.CustomPreViewHost
import shared.view.ext.visibility.hide

@SuppressLint("ViewConstructor")
class LiveTutorCustomImagePreView(
    context: Context,
    isCancelable: Boolean = false,
    longPressActions: List<PreViewLongPressAction> = emptyList()
) : BaseImagePreView(context, isCancelable, longPressActions), CustomPreViewHost {
    private val tag = "LiveTutorCustomImagePreView"

    override val TAG: String
        get() = tag

    override fun setupLayout() {
        super.setupLayout()
        findViewById<ImageView>(R.id.closeLayout).run {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                width = DpUtils.dpToPx(BaseApplication.instance, 24f).toInt()
                height = DpUtils.dpToPx(BaseApplication.instance, 24f).toInt()
                marginStart = DpUtils.dpToPx(BaseApplication.instance, 16f).toInt()
                // The top margin is the status bar height plus 8dp in pixels, which keeps the
                // button below the status bar. Size and margins change only when the params are
                // MarginLayoutParams.
                topMargin = (StatusBarHelper.statusBarHeight(
                    BaseApplication.instance
                )) + DpUtils.dpToPx(BaseApplication.instance, 8f).toInt()
            }
            setImageResource(R.drawable.ui_standard_close_24)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        findViewById<View>(R.id.btnChangeSolution).run {
            hide()
        }
    }

    val viewCache = mutableMapOf<Int, View>()

    override fun findCachedViewById(id: Int): View? {
        // A missing id returns null straight from the function without storing anything, so only
        // found views are cached and a missing one is searched again next time.
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pre_view_bg_layout
    }
}
