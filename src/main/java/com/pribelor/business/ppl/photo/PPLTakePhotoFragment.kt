/*
 * Customizes the shared take-photo fragment: it inflates its own layout, wires a subject picker to
 * views in the host activity, and turns picked images into a crop request. Each image bundle
 * becomes crop init data. These are packed, with the first bundle's extras, into a cached bundle
 * whose hash code goes to the crop page, opened with request code 123456. PPLTakePhotoActivity
 * forwards that page's successful result back. The selected subject's name is added to button
 * click parameters, and the toolbar icons and bottom spacer are sized in code.
 */
package com.pribelor.business.ppl.photo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import app.common.android.business.subject.list.SubjectListManager

import com.bytedance.android.ehi.ui.view.DimenUtils
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.crop.createCropInitData
import com.ss.android.business.phototips.PhotoTipsActivity
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.ui_standard.animate.SafeLottieView
import router.SchemeRouter

class PPLTakePhotoFragment : BaseTakePhotoFragment() {

  /**
   * Built on first access of value, which happens in initCustomData or buttonClickExtraParam,
   * whichever runs first.
   */
  private val subjectListManager = lazy { SubjectListManager(this, false, false, false, null) }

  /**
   * Set by genCustomView and handed to the subject manager; null when the inflated root is not a
   * ViewGroup.
   */
  private var rootView: ViewGroup? = null

  override fun initCustomData() {
    super.initCustomData()
    // Views are looked up on the host activity, not this fragment's root, so an id missing there,
    // or a missing activity, arrives as null.
    subjectListManager.value.bindViews(
        context,
        rootView,
        activity?.findViewById<RecyclerView>(R.id.subjectSelectList),
        activity?.findViewById<SimpleDraweeView>(R.id.ivTakeIcon),
        activity?.findViewById<SafeLottieView>(R.id.ivTakeIconLottie),
        activity?.findViewById<ImageView>(R.id.pickAlbum),
        activity?.findViewById<View>(R.id.viewTakeCenter),
        activity?.findViewById<View>(R.id.cameraView)
    )
  }


  override fun doOnHandleImageResult(source: String, vararg paramBundleList: Bundle) {
    val cropParamsSet = paramBundleList.map {
      createCropInitData(it)
    }
    val bundle = Bundle()
    // Only the first image's extras are merged at top level; with three images, all three crop
    // entries go in crop_data_list, but plain extras come from the first alone.
    bundle.putAll(paramBundleList.getOrNull(0))
    bundle.putSerializable(
        "crop_data_list",
        cropParamsSet.toTypedArray()
    )
    bundle.putBoolean("delay_override_activity_trans", true)
    // Keyed by hash code; the route extra below carries only this key, so the crop page must read
    // the bundle back from the cache.
    IntentBundleCache.bundleCache[bundle.hashCode()] = bundle

    val route = SchemeRouter.buildRoute(context, "pribelor://thread_photo_crop_page")
    route.intent.putExtra("bundle_cache_key", bundle.hashCode())
    // 123456 is the request code PPLTakePhotoActivity checks before forwarding the crop result.
    route.open(123456)

    // Called right after opening the route so that the crop page's transition uses these two
    // animations.
    activity?.overridePendingTransition(
        R.anim.ui_standard_slide_none,
        R.anim.enter_anim_keep
    )
  }

  override val buttonClickExtraParam: Map<String, String?>
    get() {
    // Null when no subject is selected; the key is still present, mapped to null.
    val subject = subjectListManager.value.selectedSubject?.name
    return mapOf("pitch_subject" to subject)
  }

  override fun initCustomView() {
    super.initCustomView()
    activity?.findViewById<View>(R.id.actionBottomMargin)?.let { bottomMarginView ->
      ViewCompat.setOnApplyWindowInsetsListener(bottomMarginView) { _, insets ->
        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // The spacer height tracks the navigation bar inset, so it is zero without a bottom bar;
        // insets are passed on unchanged.
        bottomMarginView.updateLayoutParams {
          height = navigationBars.bottom
        }
        insets
      }
    }
    activity?.findViewById<GNavigation>(R.id.toolbar)?.let { t ->
      t.setLeftIcon(ViewExtensions.getDrawable(context, R.drawable.ui_standard_circle_close2), null)
      t.leftContent?.apply {
        layoutParams = layoutParams.apply {
          // Both toolbar icon containers become 32 dp squares, converted with the application
          // instance.
          height = DimenUtils.dpToPx(BaseApplication.getInstance(), 32f).toInt()
          width = DimenUtils.dpToPx(BaseApplication.getInstance(), 32f).toInt()
        }
      }
      t.setRightIcon(ViewExtensions.getDrawable(context, R.drawable.ic_retake_photo_tips)) {
        startActivity(Intent(activity, PhotoTipsActivity::class.java))
      }
      t.findRightContentView(View::class.java, 0)?.apply {
        layoutParams = layoutParams.apply {
          height = DimenUtils.dpToPx(BaseApplication.getInstance(), 32f).toInt()
          width = DimenUtils.dpToPx(BaseApplication.getInstance(), 32f).toInt()
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * The root is also kept in rootView for initCustomData.
   */
  override fun genCustomView(parentView: ViewGroup): View? {
    val root = LayoutInflater.from(context)
        .inflate(
            R.layout.fragment_ppl_take_photo,
            parentView, false
        ) as?  ViewGroup
    rootView = root
    return root
  }

  /**
   * Both hooks are empty overrides, so this page makes no full-screen change through them.
   */
  override fun setFullScreen() {}

  override fun unsetFullScreen() {}



  companion object {
    private const val DEFAULT_INDEX = 0
  }

}
