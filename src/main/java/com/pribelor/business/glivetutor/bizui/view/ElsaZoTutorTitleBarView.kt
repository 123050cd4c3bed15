/*
 * A title bar that pads itself below the status bar and forwards taps on its close and setting
 * icons to callbacks set by the caller. updateHeader toggles its header and pro title. All child
 * views are looked up once at construction, and a missing one throws at once with its resource
 * name. The callbacks are read only when a tap happens, so they can be assigned at any time after
 * construction.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ui.click.setOnClickBlock
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.visibleOrGone
import com.ss.android.common.utility.extension.visibleOrInvisible
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.common.ehiaccount.provider.EquityProvider
import app.viewbinding.GradientLayoutBinding
import viewbinding.ViewFinder

internal class ElsaZoTutorTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding: GradientLayoutBinding

    internal var onCloseClick: (() -> Unit)? = null
    internal var onSettingClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ppl_layout_g_live_tutor_title_view, this)
        val header = ViewFinder.findChildViewById(R.id.header, this) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.header)}")
        val proModelTitle = ViewFinder.findChildViewById(R.id.proModelTitle, this) as GradientConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.proModelTitle)}")
        // Looked up only so that construction fails if the title text is absent; the result is not
        // kept.
        ViewFinder.findChildViewById(R.id.tvProModelTitle, this) as GTextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvProModelTitle)}")
        ViewFinder.findChildViewById(R.id.tvTitle, this) as GTextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvTitle)}")
        val viewCloseIcon = ViewFinder.findChildViewById(R.id.viewCloseIcon, this)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.viewCloseIcon)}")
        val viewSettingIcon = ViewFinder.findChildViewById(R.id.viewSettingIcon, this)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.viewSettingIcon)}")
        binding = GradientLayoutBinding(this, header, proModelTitle, viewCloseIcon, viewSettingIcon)

        // The top padding is the status bar height plus 8dp. For example, a 24px status bar at
        // density 2.0 gives 24 + 16 = 40px.
        PaddingUtils.setTopPadding(
            ScreenUtils.getStatusBarHeight(context) + UIUtils.dip2Px(BaseApplication.getApp(), 8f).toInt(),
            this
        )

        viewCloseIcon.setOnClickBlock { onCloseClick?.invoke() }
        viewSettingIcon.setOnClickBlock { onSettingClick?.invoke() }
        // Header clicks are consumed without further action.
        header.setOnClickBlock { }
    }

    /**
     * Without history the header becomes invisible but keeps its space. The pro title shows only
     * when there is history and EquityProvider reports equity; otherwise it is gone and takes no
     * space.
     */
    fun updateHeader(hasHistory: Boolean) {
        binding.header.visibleOrInvisible(hasHistory)
        binding.proModelTitle.visibleOrGone(hasHistory && EquityProvider.isEquityAvailable())
    }

    /**
     * Gone rather than invisible, so a hidden setting icon frees its space in the bar.
     */
    fun setSettingIconVisible(visible: Boolean) {
        binding.viewSettingIcon.visibleOrGone(visible)
    }
}
