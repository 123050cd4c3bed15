/*
 * Builds a retention dialog from the current value of the spark config, read once when the view is
 * created. If a user role is present, its colors tint the gradient background, the message text
 * and the leave and chat buttons. The chat and leave buttons forward taps to the two public
 * listener fields, and those are read only at tap time, so callers can assign them after the
 * dialog exists. The popup image is loaded separately from the same config.
 */
package com.pribelor.business.solving.machine.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pribelor.business.spark.SparkConfigManager
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.dpToPx
import com.core.view.background.drawable.state.ext.setPressedBackground
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.imaging.fresco.core.draweeview.ext.loadImage
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.gradient.LinearGradientView
import com.ss.commonbusiness.context.BaseDialogFragment
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.ext.onClick
import common.ktx.withAlpha

class SparkRetainDialog : BaseDialogFragment() {
    /**
     * JvmField exposes this as a plain field to Java callers, and when it is null a tap does
     * nothing further.
     */
    @JvmField
    var leaveClickListener: View.OnClickListener? = null
    @JvmField
    var chatClickListener: View.OnClickListener? = null

    override fun fragmentLayoutId(): Int = R.layout.dialog_spark_retain

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.dialog_spark_retain, container, false)
        // Only the value at creation time is used, so later config changes are not reflected until
        // the view is created again.
        SparkConfigManager.getConfigLiveData().value?.let {
            it.userRole?.let { urInfo ->
                // Apply the role's colors to the background, the text and both buttons
                runSafely {
                    // When the role has no background colors, the layout's own gradient stays.
                    val list = urInfo.backgroundColors?.toList()
                    if (list != null) {
                        val retainBg = view.findViewById<LinearGradientView>(R.id.retainBg)
                        retainBg?.setColorList(list)
                    }
                    // The press color is optional and feeds only the chat button's second color,
                    // where it falls back to the font color.
                    val color = urInfo.sparkRoleColor?.detainButtonPressColor?.color
                    // Without a font color, the text and both buttons keep their layout colors,
                    // even when a press color is set.
                    urInfo.sparkRoleColor?.detainFontColor?.let {fontColor ->
                        val retainTV = view.findViewById<GTextView>(R.id.tvRetain)
                        // Color.parseColor throws IllegalArgumentException for a string it can't
                        // parse, and that happens inside the runSafely block.
                        retainTV?.setTextColor(withAlpha(Color.parseColor(fontColor.color), 0.9f))
                        val btnLeave = view.findViewById<GButton>(R.id.btnLeave)
                        // The leave button uses the font color at alpha factors 0.06 and 0.14 for
                        // its two backgrounds and 0.5 for its text.
                        btnLeave?.setPressedBackground(
                            withAlpha(Color.parseColor(fontColor.color), 0.06f),
                            withAlpha(Color.parseColor(fontColor.color), 0.14f),
                        )
                        btnLeave?.setTextColor(withAlpha(Color.parseColor(fontColor.color), 0.5f))

                        val btnEnter = view.findViewById<GButton>(R.id.btnChat)
                        btnEnter?.setPressedBackground(
                            Color.parseColor(fontColor.color),
                            Color.parseColor(color ?: fontColor.color),
                        )
                    }
                }
            }
        }
        val chatView = view.findViewById<GButton>(R.id.btnChat)
        chatView?.onClick {
            // Chat vibrates before forwarding, while leave does not.
            VibratorUtils.vibrate()
            chatClickListener?.onClick(it)
        }
        val leaveView = view.findViewById<GButton>(R.id.btnLeave)
        leaveView?.onClick {
            leaveClickListener?.onClick(it)
        }

        val imgView = view.findViewById<SimpleDraweeView>(R.id.imgRetain)
        // The image load depends only on detainPopupImage, so it runs even when the color block
        // was skipped, and it uses a 110dp target height.
        SparkConfigManager.getConfigLiveData().value?.userRole?.detainPopupImage?.let {
            imgView?.loadImage(
                image = it,
                scaleType = "Scale",
                targetHeight = BaseApplication.getInstance().dpToPx(110f).toInt(),
            )
        }

        return view
    }

}
