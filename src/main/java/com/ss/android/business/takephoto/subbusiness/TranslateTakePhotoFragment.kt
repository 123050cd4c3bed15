/*
 * A camera screen for translation, built on BaseTakePhotoFragment. It inflates its own layout,
 * sizes the bottom spacer for the system bars and sets the shutter icon. When images come back, it
 * marks each capture as succeeded and opens the translate page with the first image's extras. Its
 * full-screen hooks are empty overrides.
 */
package com.ss.android.business.takephoto.subbusiness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.business.takephoto.performance.CameraPerformanceTracker
import router.SchemeRouter

class TranslateTakePhotoFragment : BaseTakePhotoFragment() {
    override fun doOnHandleImageResult(source: String, vararg paramBundleList: Bundle) {
        // Every bundle's capture is reported as succeeded, but only the first bundle's extras
        // reach the translate page.
        for (bundle in paramBundleList) {
            CameraPerformanceTracker.succeedCapture(
                CameraPerformanceTracker.extractCaptureId(bundle), null
            )
        }
        val route = SchemeRouter.buildRoute(context, "pribelor://translate_page")
        route.intent.putExtras(paramBundleList[0])
        route.intent.putExtra("delay_override_activity_trans", true)
        route.open()
        // The transition override comes right after open() so that it applies to the activity
        // switch just started.
        activity?.overridePendingTransition(
            R.anim.ui_standard_slide_none,
            R.anim.enter_anim_keep
        )
    }

    override fun initCustomView() {
        val actionBottomMargin =
            view?.findViewById<View>(R.id.actionBottomMargin)
        // The spacer is optional in the layout; without it, no insets listener is set.
        if (actionBottomMargin != null) {
            ViewCompat.setOnApplyWindowInsetsListener(
                actionBottomMargin,
                BottomMarginInsetsListener(actionBottomMargin)
            )
        }
        // Unlike the spacer, the take icon is looked up with view!!, so this must run only after
        // the fragment's view exists.
        val takeIcon =
            view!!.findViewById<SimpleDraweeView>(R.id.ivTakeIcon)
        takeIcon.setActualImageResource(R.drawable.ic_take_photo_default)
    }

    /**
     * Empty, so this screen does nothing when asked to enter or leave full screen.
     */
    override fun setFullScreen() {
    }

    override fun unsetFullScreen() {
    }

    override fun genCustomView(parentView: ViewGroup): View {
        // With attachToRoot false, parentView only supplies layout params, and the caller attaches
        // the returned view.
        return LayoutInflater.from(context).inflate(
            R.layout.translate_take_photo_page,
            parentView,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
