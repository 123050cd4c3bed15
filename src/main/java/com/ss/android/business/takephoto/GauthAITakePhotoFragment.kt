/*
 * A camera screen that customizes the shared take-photo flow. It sets its page info, inflates its
 * own overlay layout, reshapes the camera area and bottom bar, and sends each image result on to a
 * crop page. The overrides genCustomView, initCustomView and doOnHandleImageResult supply the
 * overlay view, adjust its children and receive the image data as a Bundle.
 */
package com.ss.android.business.takephoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.DimenUtils
import kotlinx.coroutines.launch
import router.SchemeRouter as Router
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.phototips.DeclineBizType
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.android.synthetic.main.gauth_ai_take_photo_page_layout.*

class GauthAITakePhotoFragment : BaseTakePhotoFragment() {

    // Set in init so the page info exists before any lifecycle callback runs.
    init {
        setCurrentPageInfo(PageInfo.create("gauth_ai_take_photo_page"))
    }

    val declineBizType: DeclineBizType
        get() = DeclineBizType.GAUTH_AI

    fun enableVibrate(): Boolean = true

    override fun genCustomView(parentView: ViewGroup): View {
        return LayoutInflater.from(parentView.context).inflate(
            R.layout.gauth_ai_take_photo_page_layout,
            parentView,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine belongs to the fragment's lifecycle and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            initNoPermissionView()
        }
    }

    override fun initCustomView() {
        // Closing finishes the whole host activity. Nothing happens if the fragment has no
        // activity.
        icClose.setOnClickListener {
            this@GauthAITakePhotoFragment.activity?.finish()
        }
        // Sides: 3 = top, 4 = bottom; target id 0 = parent
        val constraintSet = ConstraintSet()
        // Cloning keeps every existing constraint of cameraContainer, so only the two connections
        // below change.
        constraintSet.clone(cameraContainer)
        constraintSet.connect(R.id.cameraRoundWapper, 3, 0, 3, DimenUtils.dpToPx(BaseApplication.getAppContext(), 0f).toInt())
        constraintSet.connect(R.id.cameraRoundWapper, 4, R.id.layoutBottom, 3, DimenUtils.dpToPx(BaseApplication.getAppContext(), 8f).toInt())
        // The height is held within the top and bottom constraints, so the camera area cannot
        // extend under layoutBottom.
        constraintSet.getConstraint(R.id.cameraRoundWapper).layout.constrainedHeight = true
        constraintSet.applyTo(cameraContainer)
        val bottomParams = layoutBottom.layoutParams as ViewGroup.LayoutParams
        // toInt truncates the pixel value, so 24.75 becomes 24.
        bottomParams.height = DimenUtils.dpToPx(BaseApplication.getAppContext(), 122f).toInt()
        layoutBottom.layoutParams = bottomParams
        val marginParams = actionBottomMargin.layoutParams as ViewGroup.LayoutParams
        marginParams.height = DimenUtils.dpToPx(BaseApplication.getAppContext(), 18f).toInt()
        actionBottomMargin.layoutParams = marginParams
        ivTakeIcon.setImageResource(R.drawable.gauth_ai_take_photo_btn_bg)
    }

    override fun initCustomData() {
    }

    override fun onCameraControlEventInit() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun doOnHandleImageResult(paramBundle: Bundle) {
        // The bundle is passed on unchanged as the intent extras of the crop page route.
        val route = Router.buildRoute(context, "pribelor://guath_ai_crop_page")
        route.intent.putExtras(paramBundle)
        route.open()
    }

    fun needFixImgSize(): Boolean {
        return true
    }
}
