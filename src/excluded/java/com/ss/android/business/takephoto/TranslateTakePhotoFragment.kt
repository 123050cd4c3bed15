/*
 * Camera-capture screen that sends a captured image's result bundle to a translate route and
 * adapts the shared capture layout. The base fragment drives the overrides: initCustomView styles
 * the toolbar, bottom spacer and shutter icon, and getCalculatorView exposes the toolbar's right
 * view. onCreate starts the no-permission view in a coroutine.
 */
package com.ss.android.business.takephoto

import common.base.router.impl.core.api.RouteManager
import common.base.ui.utils.UIUtils
import common.base.navigation.RouteBuilder
import common.resource.utils.ListUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.toolbar.CommonToolBar

import kotlinx.coroutines.launch

class TranslateTakePhotoFragment : BaseTakePhotoFragment() {

    override fun doOnHandleImageResult(paramBundle: Bundle) {
        val routeBuilder: RouteBuilder =
            RouteManager.buildRoute(
                context,
                "pribelor://translate_page"
            )
        // The result bundle is copied into the route intent before open(), so the target screen
        // receives the image data.
        routeBuilder.intent.putExtras(paramBundle)
        val intent = routeBuilder.intent
        intent.putExtra("delay_override_activity_trans", true)
        routeBuilder.open()
        // Called right after open(), so it replaces the default transition for the screen just
        // started.
        activity?.overridePendingTransition(R.anim.ui_standard_slide_none, R.anim.enter_anim_keep)
    }

    override fun initCustomData() {
    }

    override fun onCameraControlEventInit() {
    }

    override fun genCustomView(parentView: ViewGroup): View? {
        // Inflated with a null parent, so parentView is unused and the layout's root params are
        // not applied.
        return LayoutInflater.from(context).inflate(R.layout.translate_take_photo_page, null, false)
    }

    override fun getCalculatorView(): View? {
        val findViewById = view?.findViewById<CommonToolBar>(R.id.retakePhotoPageToolbar)
        // Returns null when the view is not created yet or the toolbar is absent.
        return findViewById?.getRightView()
    }

    override fun initCustomView() {
        requireView().findViewById<View>(R.id.actionBottomMargin).also {
            val layoutParams = it.layoutParams
            layoutParams.height =
                UIUtils.dp2px(BaseApplication.Companion.getApplication(), 58).toInt()
            it.layoutParams = layoutParams
        }
        val findViewById = requireView().findViewById<CommonToolBar>(R.id.retakePhotoPageToolbar)
        // Zero alpha makes the toolbar background fully transparent.
        findViewById.setBackgroundAlpha(0.0f)
        findViewById.setLeftIcon(
            ListUtils.getDrawable(
                R.drawable.photosearch_ic_back,
                requireContext()
            ), true
        )
        findViewById.setLeftIconClick {
            // The back icon finishes the whole host activity, not only this fragment.
            activity?.finish()
        }
        requireView().findViewById<SimpleDraweeView>(R.id.ivTakeIcon).setActualImageResource(R.drawable.ic_take_photo_default)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Launched in lifecycleScope, so the coroutine is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            initNoPermissionView()
        }
    }
}
