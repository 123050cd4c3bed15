/*
 * Runs the avatar-change crop screen on top of BaseCropActivity. The base class's hooks add a
 * bottom bar and configure the crop view, and onCreate installs a custom title bar. The bottom bar
 * has two controls that rotate the image by 90 degrees either way through rotateImage, and a
 * confirm button that calls startCrop straight away. configureCropView tunes the
 * GestureCropImageView for a square-cornered, fixed-ratio frame that the image may leave and
 * bounce back into. After the base onStop, onStop may force one pre-draw pass on the window's view
 * tree.
 */
package com.ss.android.business.crop

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import common.base.ui.util.DensityUtils as DisplayUtils
import app.view.click.debounceClick
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.cropper.CropImageView
import com.ss.common.cropper.GestureCropImageView

/**
 * description: 修改头像剪切界面
 */
class AvatarCropActivity : BaseCropActivity() {
    /**
     * Inflates crop_bottom_container with no parent and wires its three controls before attaching
     * it to the container. Unlike CropActivity, confirm does not check the crop rectangle's size
     * first.
     */
    override fun addBottomContainer(container: RelativeLayout) {
        View.inflate(container.context, R.layout.crop_bottom_container, null).let {
            it.findViewById<View>(R.id.route_left).apply {
                // The rotate controls use debounceClick, while the confirm button below uses a
                // plain click listener.
                debounceClick {
                    rotateImage(-90)
                }
            }
            it.findViewById<View>(R.id.route_right).apply {
                debounceClick {
                    rotateImage(90)
                }
            }
            it.findViewById<TextView>(R.id.crop_next).apply {
                // Replaces the label from the layout with the standard confirm string.
                setText(R.string.ui_standard_confirm)
                setOnClickListener {
                    startCrop()
                }
            }
            // Full width, 84dp high, 40dp below the top of the container. toInt drops any
            // fraction, so a value of 230.9 becomes 230 px.
            container.addView(it, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(BaseApplication.getApp(), 84).toInt()).apply {
                topMargin = DisplayUtils.dp2px(BaseApplication.getApp(), 40).toInt()
            })
        }
    }

    /**
     * 配置剪切control，子类去实现
     *
     */
    override fun configureCropView(cropView: GestureCropImageView) {
        // super runs first, so every setting below is applied after the base configuration.
        super.configureCropView(cropView)
        //取消圆角
        cropView.setBorderCornerRadius(0f)

        // Only locks the ratio. The ratio value itself is not set here.
        cropView.setFixedAspectRatio(true)
        //让图片可以在框外移动
        cropView.setCropMoveNotRestricted(true)
//        移动或者缩放结束后,图片会动画回弹到选框内
        cropView.enableBounceBack()
        // guide line on touch
        cropView.setGuidelines(CropImageView.Guidelines.ON_TOUCH)
//        设置选项框的横竖线颜色
        cropView.setGuidelineColors(ContextCompat.getColor(this, R.color.ui_standard_color_D9000000), ContextCompat.getColor(this, R.color.ui_standard_color_transparent))
//        设置图片缩放范围
        cropView.setScaleRange(0f, Float.MAX_VALUE)
        // Called after every setting above so the crop window is redrawn with all of them.
        cropView.refreshCropWindow()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The trace call with true comes before super and the one with false after it, so together
        // they bracket the base onCreate.
        ActivityAgent.onTrace("com.ss.android.business.crop.AvatarCropActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        val customView = View.inflate(this, R.layout.avatar_crop_title_layout, null)
        val backView = customView.findViewById<View>(R.id.back_icon)
        // The back icon in the custom title closes the screen.
        backView.debounceClick(){
            finish()
        }
        setTitleView(customView)
        ActivityAgent.onTrace("com.ss.android.business.crop.AvatarCropActivity", "onCreate", false)
    }

    public override fun onStop() {
        // The base onStop runs first, through callSuperOnStop, before the pre-draw step.
        callSuperOnStop()
        // Force a pre-draw pass while the transition crash optimizer is active.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            val sdkInt = Build.VERSION.SDK_INT
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Public wrapper, so super.onStop can be called by name.
     */
    fun callSuperOnStop() {
        super.onStop()
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.crop.AvatarCropActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.crop.AvatarCropActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.crop.AvatarCropActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.crop.AvatarCropActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the start marker is traced here, before super.
        ActivityAgent.onTrace("com.ss.android.business.crop.AvatarCropActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
