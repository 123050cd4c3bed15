/*
 * Customizes the base take-photo flow from the hosting activity's intent extras. Each captured or
 * picked image takes one of three paths. If a quick-return token is present, it goes straight into
 * ChatInputMediaStore. Otherwise, when cropping is needed, the images are wrapped as crop data and
 * routed to a crop page. Otherwise they are handed to the activity as a PhotoResultCallback.
 * Event-tracking parameters arrive as an IntentBundleCache key, are read once in onViewCreated,
 * and are cached again under a new key when routing to the crop page. onCreate finishes the
 * activity early when the token has no slot in the store.
 */
package com.ss.android.business.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.chatinput.media.ChatInputMediaSource
import com.ss.android.business.chatinput.media.ChatInputMediaStore
import com.ss.android.business.crop.createCropInitData
import com.ss.android.business.crop.data.CropInitData
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.business.takephoto.performance.CameraPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.show
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.android.ui_standard.widgets.AlphaImageView
import app.crop.model.CropConfig
import app.crop.model.ImageDetectSwitchConfig
import kotlinx.coroutines.delay
import logging.Logger
import router.SchemeRouter

@Keep
class CameraFragment : BaseTakePhotoFragment() {
    /**
     * Passed to the activity through runOnCamera in onViewCreated and cleared in onDestroyView; it
     * looks up the current view each time, so it does nothing once the view is gone.
     */
    private val onActionDownListener = Runnable {
        view?.findViewById<GTextView>(R.id.cameraHintBelowFocus)?.hide()
    }

    override fun onCameraControlEventInit() {
    }

    override fun initCustomData() {
    }

    // ***********************************************
    // *               Event Track
    // ***********************************************

    var extraCommonEventTrackerParam = mapOf<String, Any?>()
    /**
     * Each value becomes its string form and nulls stay null, e.g. mapOf("count" to 3, "tab" to
     * null) gives "count" to "3", "tab" to null.
     */
    override val buttonClickExtraParam: Map<String, String?> get() =
        extraCommonEventTrackerParam
            .mapValues<String, Any?, String?> { (_, v) ->
                v?.toString()
            }

    /**
     * Null when the fragment is detached or the extra is absent.
     */
    override val cameraScene: String?
        get() = activity?.intent?.getStringExtra("scene_name")


    // ***********************************************
    // *               写解流程
    // **********************************************

    override fun supportMaxCount(): Int {
        // Falls back to 1 both when the extra is missing and when there is no activity;
        // initCustomView uses this to pick the single or multi album icon.
        return activity?.intent?.getIntExtra(
            "support_max_photo_count",
            1
        ) ?: 1
    }

    override fun doOnHandleImageResult(
        source: String,
        vararg paramBundleList: Bundle
    ) {
        // Copied into every bundle before conversion, so each createCropInitData call sees the
        // same crop config.
        val cropConfig: CropConfig? = activity?.intent?.getParcelableExtra<CropConfig>(
            "crop_config"
        )
        if (cropConfig != null) {
            paramBundleList.forEach {
                it.putParcelable("crop_config", cropConfig)
            }
        }

        val transferCropList = ArrayList<Parcelable>()
        // One crop entry per bundle, in the same order.
        transferCropList.addAll(paramBundleList.map { createCropInitData(it) })

        // Only an explicit false skips the crop page; a missing extra means crop.
        val needCrop = activity?.intent?.getBooleanExtra("need_crop", true) ?: true
        if (needCrop) {
            // 跳裁切页
            val extrasBundle = activity?.intent
                ?.getBundleExtraSafely("key_next_step_extras_bundle")
            val route = SchemeRouter.buildRoute(context, "pribelor://writing_crop_photo")
            // Only the first bundle's keys go onto the intent directly; the whole list travels
            // under crop_data_list.
            route.intent.putExtras(paramBundleList.getOrNull(0))
            route.intent.putExtra("crop_data_list", transferCropList)
            route.intent.putExtra("delay_override_activity_trans", true)
            route.intent.putExtra("override_page_name", activity?.intent?.getStringExtra("need_override_crop_page"))
            route.intent.putExtra("support_max_crop_count", activity?.intent?.getLongExtra("support_max_crop_count", 1L) ?: 1L)
            route.intent.putExtra("show_camera_focus_icon", activity?.intent?.getBooleanExtra("show_camera_focus_icon", false) ?: false)
            route.intent.putExtra("image_detect_switch_config", activity?.intent?.getParcelableExtra<ImageDetectSwitchConfig>("image_detect_switch_config"))
            route.intent.putExtra("use_take_photo_duration_opt", activity?.intent?.getBooleanExtra("use_take_photo_duration_opt", false) ?: false)
            // Only the cache key travels in the intent; onViewCreated shows the receiving side,
            // which removes the cached map by that key.
            route.intent.putExtra("extra_common_event_tracker_param", IntentBundleCache.cacheObject(extraCommonEventTrackerParam))
            route.intent.putExtra("key_take_photo_scene", takePhotoScene.str)
            if (extrasBundle != null) {
                // Applied last, so any same-named keys in the extras bundle overwrite the values
                // set above.
                route.intent.putExtras(extrasBundle)
            }
            route.open(1111)
        } else {
            // With cropping skipped, each item that has a captureId is reported as a successful
            // capture. The list then goes to the activity if it implements PhotoResultCallback;
            // otherwise nothing receives it.
            transferCropList.forEach {
                (it as? CropInitData)?.captureId?.let { it1 ->
                    CameraPerformanceTracker.succeedCapture(it1, null)
                }
            }
            (this.activity as? PhotoResultCallback)?.onPhotosSelected(transferCropList)
        }
    }

    // ***********************************************
    // *               View
    // ***********************************************

    public override fun genCustomView(parentView: ViewGroup): View? {
        // Inflated without attaching; parentView is not used.
        return LayoutInflater.from(context).inflate(R.layout.camera_photo_page_layout, null, false)
    }

    override fun initCustomView() {
        val bottomMarginView = view?.findViewById<View>(R.id.actionBottomMargin)
        if (bottomMarginView != null) {

            // Spacer height is the bottom system-bar inset plus 58dp, e.g. a 48px inset at density
            // 2 gives 48 + 116 = 164px. The insets are returned unconsumed so other views still
            // receive them.
            ViewCompat.setOnApplyWindowInsetsListener(bottomMarginView) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                bottomMarginView.updateLayoutParams {
                    height = systemBars.bottom + UIUtils.dip2Px(BaseApplication.appContext, 58f).toInt()
                }
                insets
            }
        }
        view?.findViewById<AlphaImageView>(R.id.pickAlbum)?.setImageResource(
            if (supportMaxCount() <= 1) {
                R.drawable.take_photo_pick_album
            } else {
                R.drawable.take_photo_multi_pick_album
            }
        )
    }

    /**
     * Left empty, so this fragment does nothing when asked to enter or leave full screen.
     */
    override fun setFullScreen() {
    }

    override fun unsetFullScreen() {
    }

    /**
     * ViewModels created through the default factory receive no creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * The switch config can only force orientation or scene detection off and server crop on; it
     * never re-enables what the config disables. For example, enableOrientation=true with
     * forceDisableOrientation=true yields false. Without the switch extra, the config is returned
     * unchanged.
     */
    private fun customPhotoDetectAlgorithmConfig(config: PhotoDetectAlgorithmConfig): PhotoDetectAlgorithmConfig {
        var result = config
        val switchConfig = activity?.intent?.getParcelableExtra<ImageDetectSwitchConfig>("image_detect_switch_config") ?: return config
        Logger.d("CameraFragment", "#customPhotoDetectAlgorithmConfig#switchConfig - $switchConfig")
        result = result.copy(
            enableOrientation = if (switchConfig.forceDisableOrientation) {
                false
            } else {
                config.enableOrientation
            },
            enableScene = if (switchConfig.forceDisableScene) {
                false
            } else {
                config.enableScene
            },
            forceNoServerCrop = if (switchConfig.forceNoServerCrop) {
                true
            } else {
                config.forceNoServerCrop
            }
        )
        return result
    }
    /**
     * Photos taken and album picks share the same override logic.
     */
    override fun customPhotoDetectAlgorithmConfigForPhotoTaken(config: PhotoDetectAlgorithmConfig): PhotoDetectAlgorithmConfig {
        return customPhotoDetectAlgorithmConfig(config)
    }

    override fun customPhotoDetectAlgorithmConfigForAlbum(config: PhotoDetectAlgorithmConfig): PhotoDetectAlgorithmConfig {
        return customPhotoDetectAlgorithmConfig(config)
    }

    override fun onlyOrientationDetector(): Boolean {
        // True unless need_question_detector is explicitly true, including when there is no
        // activity.
        return activity?.intent?.getBooleanExtra("need_question_detector", false) != true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A token with no key in the store means the pending request is gone, so the activity is
        // finished and the rest of onCreate is skipped. Locking on ChatInputMediaStore matches
        // deliverQuickResult.
        getQuickReturnToken()?.let {
            val hasRequestTag = synchronized(ChatInputMediaStore) {
                ChatInputMediaStore.cache.containsKey(it)
            }
            if (!hasRequestTag) {
                // 先判断有没有 tag，再 finish
                activity?.finish()
                return
            }
        }

        // The intent value wins; the current value is the fallback when the extra is absent.
        activity?.intent
            ?.getBooleanExtra("use_take_photo_duration_opt", useTakePhotoDurationOpt)
            ?.let {
                useTakePhotoDurationOpt = it
            }
        lifecycleScope.safeLaunch {
            initNoPermissionView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity?.intent?.getBooleanExtra("show_camera_focus_icon", false) == true) {
            fragmentLayout.value?.questionTabFocusImageGroup?.show()
        }
        // An empty hint counts as none. A shown hint is hidden again after 3000 ms, looking the
        // view up afresh because the original may have been destroyed by then.
        val cameraHint = activity?.intent?.getStringExtra("camera_hint")
            ?.takeIf {
                it.isNotEmpty()
            }
        if (cameraHint != null) {
            view.findViewById<GTextView>(R.id.cameraHintBelowFocus)?.setText(cameraHint)
            view.findViewById<GTextView>(R.id.cameraHintBelowFocus)?.show()
            lifecycleScope.safeLaunch {
                delay(3000)
                this@CameraFragment.view?.findViewById<GTextView>(R.id.cameraHintBelowFocus)?.hide()
            }
        }

        runSafely(
            {
                // -1 marks a missing key. removeObject takes the map out of the cache, so it is
                // applied only once.
                activity?.intent
                    ?.getLongExtra("extra_common_event_tracker_param", -1L)
                    ?.takeIf {
                        it != -1L
                    }
                    ?.let { key ->
                        (IntentBundleCache.removeObject(key) as? Map<String, Any?>)?.let { c ->
                            Logger.d("CameraFragment", "#onViewCreated#EXTRA_COMMON_EVENT_TRACKER_PARAM - $c")
                            extraCommonEventTrackerParam = c
                        }
                    }
            },
            null
        )

        (activity as? CameraTaskRunner)?.runOnCamera(onActionDownListener)
    }

    /**
     * Clears the runnable so the activity stops holding it after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        (activity as? CameraTaskRunner)?.runOnCamera(null)
    }

    private fun getQuickReturnToken(): String? {
        return activity?.intent?.getStringExtra("qa_camera_result_request")
    }

    /**
     * Returns false when there is no token, so normal handling continues. With a token it always
     * returns true and finishes the activity. The input is stored only when the key exists with a
     * null value, i.e. a pending slot; any other state gives RESULT_CANCELED.
     */
    private fun deliverQuickResult(input: ChatInputMediaSource): Boolean {
        getQuickReturnToken()?.let {
            // Only the first call writes to the store; later calls just report handled.
            if (quickResultDelivered) {
                return true
            }

            quickResultDelivered = true
            val success = synchronized(ChatInputMediaStore) {
                if (ChatInputMediaStore.cache.containsKey(it) && ChatInputMediaStore.cache[it] == null) {
                    ChatInputMediaStore.cache[it] = input
                    true
                } else {
                    false
                }
            }
            activity?.setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            activity?.finish()
            return true
        }
        return false
    }

    /**
     * Set on the first delivery and never reset in this fragment.
     */
    private var quickResultDelivered = false

    /**
     * Raw album paths go to the quick-return path; true whenever a token is present.
     */
    override fun onUnprocessedAlbumResult(paths: List<String>): Boolean {
        return deliverQuickResult(ChatInputMediaSource.Album(paths))
    }

    override fun onUnprocessedPhotoResult(
        result: BaseTakePhotoFragment.PhotoResult,
        rotation: Int,
        aspectRatio: Float?
    ): Boolean {
        // The raw photo bytes, rotation, trace id and aspect ratio are passed unprocessed to the
        // quick-return path.
        return deliverQuickResult(ChatInputMediaSource.Photo(
            data = result.data,
            rotation = rotation,
            traceId = result.traceId,
            aspectRatio = aspectRatio,
        ))
    }

    companion object {
        /**
         * Sets the nested bundle's class loader from BadParcelableCrashOptimizer's context so its
         * parcelables can be unmarshalled. When that context is null, the bundle is returned
         * as-is.
         */
        fun Intent.getBundleExtraSafely(key: String): Bundle? {
            val context = BadParcelableCrashOptimizer.getContext()
            return getBundleExtra(key)?.also {
                if (context != null) {
                    it.classLoader = context.classLoader
                }
            }
        }
    }
}
