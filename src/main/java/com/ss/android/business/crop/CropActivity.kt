/*
 * Runs the answer-box crop screen on top of BaseCropActivity, with the same bottom-bar layout and
 * title-bar pattern as AvatarCropActivity. The difference is the confirm step: it reads the crop
 * view's current cropRect and only calls startCrop when the rectangle is more than 1 px on both
 * sides. A smaller rectangle shows a toast instead. The crop view is set up with square custom
 * corners and reverse crop enabled. The fixed-ratio and scale settings of the avatar screen are
 * left untouched. onStop has the same ordering as the avatar screen: base onStop first, then an
 * optional pre-draw.
 */
package com.ss.android.business.crop

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import common.base.ui.util.DensityUtils as DisplayUtils
import logging.Logger
import app.toast.ToastManager
import app.view.click.debounceClick
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.cropper.GestureCropImageView

/**
 * 答案框剪切界面
 */
class CropActivity : BaseCropActivity() {
    /**
     * Rotation controls call rotateImage with -90 and 90 through debounceClick. The confirm
     * control keeps its label from the layout.
     */
    override fun addBottomContainer(container: RelativeLayout) {
        View.inflate(container.context, R.layout.crop_bottom_container, null).let {
            it.findViewById<View>(R.id.route_left).apply {
                debounceClick {
                    rotateImage(-90)
                }
            }
            it.findViewById<View>(R.id.route_right).apply {
                debounceClick {
                    rotateImage(90)
                }
            }
            it.findViewById<View>(R.id.crop_next).apply {
                setOnClickListener {
                    // cropRect is read at tap time, so the rectangle checked is the current one
                    // after any rotation or gesture.
                    val rect = getCropView().cropRect
                    // If cropRect is null, the tap does nothing: no toast and no crop.
                    if (rect != null) {
                        // The bound is inclusive. For example, a 1×300 rect shows the toast, while
                        // 2×2 goes on to crop.
                        if (rect.width() <= 1 || rect.height() <= 1) {
                            ToastManager.ToastBuilder(this@CropActivity).showCommon(getString(R.string.crop_area_too_small))
                        } else {
                            // Logs the accepted rectangle in short string form before cropping.
                            Logger.d("CropActivity", "valid size for crop ${rect.toShortString()}")
                            startCrop()
                        }
                    }
                }
            }
            // Same bar geometry as the avatar screen: 84dp high with a 40dp top margin, converted
            // with the application context.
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
        // Base setup runs first, and the three settings below are applied after it.
        super.configureCropView(cropView)
        //取消圆角
        cropView.setBorderCornerRadius(0f)
        // Custom corner drawing is turned on, together with the zero corner radius set above.
        cropView.setCropBorderCornerCustom(true)
        // Reverse crop is enabled only on this screen, not on the avatar crop screen.
        cropView.setReverseCropEnabled(true)
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The trace calls bracket super.onCreate: true before it, false after it.
        ActivityAgent.onTrace("com.ss.android.business.crop.CropActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        val customView = View.inflate(this, R.layout.crop_title_layout, null)
        val backView = customView.findViewById<View>(R.id.back_icon)
        backView.debounceClick {
            finish()
        }
        // The inflated title layout, with its back icon closing the activity, becomes the screen's
        // title view.
        setTitleView(customView)
        ActivityAgent.onTrace("com.ss.android.business.crop.CropActivity", "onCreate", false)
    }

    public override fun onStop() {
        // super.onStop runs first, through the public wrapper.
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

    fun callSuperOnStop() {
        super.onStop()
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.crop.CropActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.crop.CropActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.crop.CropActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.crop.CropActivity", "onStart", false)
    }

    /**
     * Only the start marker is traced, before super.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.crop.CropActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
