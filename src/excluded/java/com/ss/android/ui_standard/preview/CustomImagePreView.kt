package com.ss.android.ui_standard.preview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.preview.longpressaction.LongPressActionData

/**
 * isDarkTheme is also passed as multiCropEnabled, so the multi-crop tab group is used only in dark
 * theme.
 */
@SuppressLint("ViewConstructor")
class CustomImagePreView(
    context: Context,
    private val isDarkTheme: Boolean = false,
    private val showChangeSolution: Boolean = false,
    private val websiteInfo: WebSiteData? = null,
    private val longPressActionList: List<LongPressActionData> = emptyList()
) :
    BaseImagePreView(
        context,
        isDarkTheme,
        longPressActionList,
    ) {
    /**
     * This override replaces the base lookup, so calls made from BaseImagePreView also use this
     * cache.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }

    override val TAG = "CustomImagePopWindow"

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pre_view_bg_layout
    }

    override fun initPopupContent() {
        // super.initPopupContent() runs first so the close listener, A0 and the long-press actions exist before
        // the close button is restyled.
        super.initPopupContent()
        if (isDarkTheme) {
            indicator?.hide()
            (findCachedView(R.id.closeLayout) as ImageView?)?.setImageResource(R.drawable.ui_standard_ic_close_16_dark)
            ((findCachedView(R.id.closeLayout) as ImageView?)?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                UIUtils.dip2Px(BaseApplication.instance, 54f).toInt()
            (findCachedView(R.id.closeLayout) as ImageView?)?.scaleType = ImageView.ScaleType.CENTER
        } else {
            (findCachedView(R.id.closeLayout) as ImageView?)?.setImageResource(R.drawable.ui_standard_circle_close2)
            (findCachedView(R.id.closeLayout) as ImageView?)?.scaleType =
                ImageView.ScaleType.FIT_CENTER
        }
        // 更换解法
        val btnChangeSolution: View = findViewById(R.id.btnChangeSolution)
        btnChangeSolution.setVisible(showChangeSolution)
        btnChangeSolution.setOnClickBlock {
            // The popup is dismissed before the listener is told about position F.
            dismiss() // 点击更换解法，先关闭弹窗
            listener?.onItemClicked(position)
        }

        // With no website data, the whole website group stays hidden.
        if (websiteInfo == null) {
            (findCachedView(R.id.websiteGroup) as ConstraintLayout?)?.hide()
        } else {
            (findCachedView(R.id.websiteGroup) as ConstraintLayout?)?.apply {
                val websiteIcon = this.findViewById<SimpleDraweeView>(R.id.websiteIcon)
                websiteIcon?.setImageURI(websiteInfo.logo)
                val websiteSource = this.findViewById<GTextView>(R.id.websiteSource)
                websiteSource?.text = websiteInfo.source
                val websiteDescription =
                    this.findViewById<GTextView>(R.id.websiteDescription)
                websiteDescription?.text = websiteInfo.title

                // An empty link adds no click handler, but the group is still shown.
                val link = websiteInfo.link.takeIf { it.isNotEmpty() }
                link?.let {
                    this.setOnClickBlock {
                        // The link is delivered through onImageSaved.
                        listener?.onImageSaved(link)
                    }
                }
                this.show()
            }
        }
    }

}
