/*
 * A title bar that pads itself below the status bar, forwards taps on the close and setting icons
 * to callbacks, and toggles the header, the pro title and the setting icon. Every child lookup
 * goes through findCachedView, which memoizes findViewById and retries misses. The callbacks are
 * read only when a tap happens, so they can be assigned after construction.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.click.setOnClickBlock
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ViewExtensionsKt
import com.ss.android.common.utility.ui.ViewUtils
import com.ss.android.common.utility.utils.StatusBarUtils
import com.ss.common.ehiaccount.provider.AccountProvider

class ElsaZoTutorTitleBarView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    // keep elements in input order
    private val viewCache = linkedMapOf<Int, View?>()

    var onCloseClick: (() -> Unit)? = null
    var onSettingClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.ppl_layout_g_live_tutor_title_view, this)
        // Top padding is the status bar height plus 8dp; for example, a 72px status bar plus 8dp
        // at 3x density (24px) gives 96px.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        ViewUtils.setPaddingTop(
            this,
            statusBarHeight + DimenUtils.dp2px(BaseApplication.getAppContext(), 8).toInt()
        )
        findCachedView(R.id.viewCloseIcon)?.setOnClickBlock {
            onCloseClick?.invoke()
        }

        findCachedView(R.id.viewSettingIcon)?.setOnClickBlock {
            onSettingClick?.invoke()
        }
        (findCachedView(R.id.header) as ConstraintLayout?)?.setOnClickBlock {
        }
    }

    fun updateTitleVisibility(visible: Boolean) {
        (findCachedView(R.id.header) as ConstraintLayout?)?.let {
            DimenUtils.setViewVisibility(it, if (visible) View.VISIBLE else View.INVISIBLE)
        }
        // The pro title shows only when visible is true and the account is pro. The cast is to a
        // non-null type, so the layout must contain proModelTitle or this call throws.
        ViewExtensionsKt.setVisible(
            findCachedView(R.id.proModelTitle) as GradientConstraintLayout,
            visible && AccountProvider.isPro
        )
    }

    fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (null == view) {
            view = findViewById(resId)
            if (null != view) {
                viewCache[resId] = view
            }
        }
        return view
    }

    fun setSettingIconVisible(visible: Boolean) {
        findCachedView(R.id.viewSettingIcon)?.let {
            ViewExtensionsKt.setVisible(it, visible)
        }
    }

}
