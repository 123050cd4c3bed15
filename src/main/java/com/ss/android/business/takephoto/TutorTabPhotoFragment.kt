/*
 * Provides a take-photo screen built on BaseTakePhotoFragment. It inflates its own page layout and
 * sets up the shared toolbar with a transparent background, a back icon and a calculator icon. It
 * forwards each handled image result to the crop page route. The toolbar setup uses requireView,
 * so it only works once the inflated view exists, while getCalculatorView reads the same toolbar's
 * right view null-safely.
 */
package com.ss.android.business.takephoto

import com.bytedance.android.ehi.ui.view.DimenUtils as DisplayUtils
import com.ss.android.common.utility.extension.ViewExtensions as ListUtils
import router.SchemeRouter as SmartRouter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.toolbar.CommonToolBar
import kotlinx.coroutines.launch

class TutorTabPhotoFragment : BaseTakePhotoFragment() {
    override fun genCustomView(parentView: ViewGroup): View? {
        // Inflating with a null parent and attachToRoot false drops the root element's XML layout
        // params, so the base class decides how the returned view is placed.
        val rootView = LayoutInflater.from(context).inflate(R.layout.tutortab_photo_page_layout, null, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching in lifecycleScope cancels initNoPermissionView if the fragment is destroyed
        // before it finishes.
        lifecycleScope.launch {
            initNoPermissionView()
        }
    }

    override fun initCustomData() {}
    override fun initCustomView() {
        // Reserve a fixed 58dp gap below the action area
        requireView().findViewById<View>(R.id.actionBottomMargin).run {
            val layoutParams = this.layoutParams
            // dpToPx scales by screen density, so 58dp at density 3.0 gives 174px, and toInt drops
            // any fraction.
            layoutParams.height = DisplayUtils.dpToPx(BaseApplication.getAppContext(), 58f).toInt()
            // Assigning the params back makes the view take the new height in its next layout.
            this.layoutParams = layoutParams
        }
        requireView().findViewById<CommonToolBar>(R.id.retakePhotoPageToolbar).run {
            this.setBackgroundAlpha(0f)
        }
        requireView().findViewById<CommonToolBar>(R.id.retakePhotoPageToolbar).run {
            this.setLeftIcon(
                ListUtils.getDrawable(requireContext(), R.drawable.photosearch_ic_back), true
            )
            this.setLeftIconClick {
                // Back finishes the whole host activity, and nothing happens if the fragment is
                // detached.
                activity?.finish()
            }
        }
        requireView().findViewById<CommonToolBar>(R.id.retakePhotoPageToolbar).run {
            this.setRightIcon(
                ListUtils.getDrawable(
                    requireContext(),
                    R.drawable.photosearch_ic_calculator
                ), true
            )
        }
    }

    override fun onCameraControlEventInit() {}
    override fun doOnHandleImageResult(paramBundle: Bundle) {
        val routerBuilder = SmartRouter.buildRoute(context, "pribelor://tutor_crop_page")
        // The result bundle is copied unchanged into the intent extras, next to the transition
        // flag.
        routerBuilder.intent.putExtras(paramBundle)
        routerBuilder.intent.putExtra("delay_override_activity_trans", true)
        routerBuilder.open()
    }

    override fun getCalculatorView(): View? {
        // Returns null instead of throwing when there is no view yet or the toolbar is missing.
        return view?.findViewById<CommonToolBar>(R.id.retakePhotoPageToolbar)?.rightView
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
