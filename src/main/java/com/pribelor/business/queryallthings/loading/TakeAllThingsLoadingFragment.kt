/*
 * Runs the loading screen for a recognition request on a captured photo, reading the trace id,
 * image path, subject key, subject name and example flag from the host activity's intent. In
 * example mode it only shows a static food image and schedules two delayed tasks. Otherwise it
 * decodes the cropped photo off the main thread and fits it to the screen, plays the sweep-up and
 * subject animations, and observes three values on the view model's requester. A question-type
 * result opens MayBeHomeworkBottomPanel, a type result launches the query page and finishes, and
 * status 1 opens ConnectionFailedBottomPanel. Those panels call back into onGoToSolve, onRetake
 * and retryRequest.
 */
package com.pribelor.business.queryallthings.loading

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.queryallthings.requester.AllThingsRequesterManager
import com.welsato.common.track.EventLogger
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.business.GoToCropEvent
import com.ss.android.business.crop.data.CropInitData
import com.ss.android.business.web.wrapper.WebExtraParamsSetterFactory
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.asBoolean
import com.ss.android.common.utility.extension.asIntOrDefault
import com.ss.android.common.utility.extension.asStringOrDefault
import com.ss.android.common.utility.extension.colorOf
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.utils.CurrentTimeProvider
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.photo.IPhotoService
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.widgets.AlphaImageView
import com.ss.commonbusiness.context.BaseFragment
import com.ss.common.imageupload.ImageCompressUtils
import org.greenrobot.eventbus.EventBus as EventDispatcher
import photoservice.PhotoServiceProxy
import queryservice.QueryAllThingsService
import router.Router
import app.display.DisplayUtils as ScreenUtils
import ui.click.setOnClickBlock as clickWithDebounce
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the listener for both bottom panels, so their buttons reach onGoToSolve, onRetake and
 * retryRequest below.
 */
class TakeAllThingsLoadingFragment : BaseFragment(), MayBeHomeworkBottomPanel.MayBeHomeworkPanelListener,
    ConnectionFailedBottomPanel.ConnectionFailedPanelListener {

    // init data
    private var cropInitData: CropInitData? = null

    // Set once the photo crop page has been opened
    var isJumpingToCrop: Boolean = false

    /**
     * Lazy, so the intent is read on first use after attach; a missing extra becomes an empty
     * string. It is passed to the view model factory and to the query page launch.
     */
    private val questionRequesterID: String by lazy {
        activity?.intent?.extras?.get("traceId").asStringOrDefault("") ?: ""
    }

    /**
     * Path from the "image_url" extra, given to the view model and the query page. The picture on
     * screen comes from cropInitData.imageUrl instead.
     */
    private val imagePath: String by lazy {
        activity?.intent?.extras?.get("image_url").asStringOrDefault("") ?: ""
    }

    /**
     * Defaults to 0. Values 16 and 17 are the only ones branched on, here and in the view model
     * mapping, the lottie choice, the query launch and the zoom scene.
     */
    private val currentSubjectEnumKey: Int by lazy {
        activity?.intent?.extras?.get("key_pitch_subject_enum_key").asIntOrDefault(0) ?: 0
    }

    /**
     * The JVM name is changed so this delegated property's generated getter does not clash with
     * getCurrentSubjectName() declared at the end of the class.
     */
    @get:JvmName("currentSubjectNameOf")
    private val currentSubjectName: String by lazy {
        activity?.intent?.extras?.get("key_pitch_subject").asStringOrDefault("") ?: ""
    }

    /**
     * Null-safe, so a missing extra means false; this flag picks the whole branch taken in
     * onViewCreated.
     */
    private val isExample:Boolean by lazy {
        activity?.intent?.extras?.get("isExample")?.asBoolean() ?: false
    }

    /**
     * Filled from requester.questionLiveData each time the type observer fires. The question-type
     * branch may report it while it is still empty.
     */
    private var questionId = ""

    /**
     * Maps the subject key before building: 16 gives 1, 17 gives 2, anything else 0. The provider
     * is scoped to this fragment, so the factory arguments only matter when the instance is first
     * created. First access is in initObserver or retryRequest.
     */
    private val allThingsLoadingViewModel by lazy {
        // subject key 16 is plant, 17 is food
        val subjectEnumKey: Int
        if (getSubjectEnumKey() == 16) {
            subjectEnumKey = 1
        } else if (getSubjectEnumKey() == 17) {
            subjectEnumKey = 2
        } else {
            subjectEnumKey = 0
        }
        ViewModelProvider(
            this,
            AllThingsLoadingViewModelFactory(
                imagePath,
                questionRequesterID,
                subjectEnumKey
            )
        ).get(AllThingsLoadingViewModel::class.java)
    }

    /**
     * Index 0 of the size array is used as width and index 1 as height; both are read from the
     * application context in init, so no attached context is needed.
     */
    private val screenWidth: Int
    private val screenHeight: Int

    init {
        val dimen = ScreenUtils.getScreenSize(BaseApplication.getApp())
        screenWidth = dimen[0]
        screenHeight = dimen[1]
    }

    private val allThingsLoadingEventTracker by lazy {
        AllThingsLoadingEventTracker(this)
    }

    // Temporary file holding the scaled background image
    private val tempFile = File.createTempFile("temp_all_things_scale_image", ".jpg", context?.getExternalFilesDir(null))

    // 页面开始时间
    private val startTime = System.currentTimeMillis()

    /**
     * Validates the layout, then splits into the example path or the real request path.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout root has to be a ConstraintLayout that contains every view used by this page
        view as ConstraintLayout
        // Every id here is checked up front, and a missing one throws with its resource name, so a
        // layout mismatch fails at once instead of during a later lookup.
        val requiredViewIds = intArrayOf(
            R.id.allThingsSweepUpLottie,
            R.id.allThingsTypeLottie,
            R.id.allThingsTypeText,
            R.id.backgroundGroup,
            R.id.bottomOverlay,
            R.id.ivAllThingsExampleImage,
            R.id.ivAllThingsImage,
            R.id.ivAllThingsImageBackground,
            R.id.ivAllThingsImageBackgroundOverlay,
            R.id.ivHandClickFoodIconLottie,
            R.id.ivLoadingBack,
            R.id.nonExampleViewGroup
        )
        for (viewId in requiredViewIds) {
            if (ViewBindings.findChildViewById<View>(view, viewId) == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }
        }

        // Tapping the back icon closes the hosting activity.
        requireView().findViewById<AlphaImageView>(R.id.ivLoadingBack)?.clickWithDebounce { activity?.finish() }

        // The example branch never calls initObserver, so no request results are handled on this
        // path; the two tasks are posted 1216 ms and 1416 ms after view creation.
        if (isExample) {
            val group = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.nonExampleViewGroup)
            group.gone()
            val exampleImage = requireView().findViewById<com.facebook.drawee.view.SimpleDraweeView>(R.id.ivAllThingsExampleImage)
            exampleImage.visible()
            val handLottie = requireView().findViewById<com.ss.android.ui_standard.animate.SafeLottieView>(R.id.ivHandClickFoodIconLottie)
            handLottie.visible()
            exampleImage?.setActualImageResource(R.drawable.food_example)
            Handler(Looper.getMainLooper()).postDelayed(FoodExampleStepOneTask(this), 1216)
            Handler(Looper.getMainLooper()).postDelayed(FoodExampleStepTwoTask(this), 1416)
        } else {
            val exampleImage = requireView().findViewById<com.facebook.drawee.view.SimpleDraweeView>(R.id.ivAllThingsExampleImage)
            exampleImage.gone()
            val group = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.nonExampleViewGroup)
            group.visible()
            // Takes the first array element that is a CropInitData; the result is null if the
            // extra is absent or nothing matches, and then no photo is decoded.
            cropInitData = activity?.intent?.getParcelableArrayExtra("crop_data_list")?.find { (it as? CropInitData) != null } as? CropInitData
            initObserver()

            // On a 1080x2340 screen, an exact 1080x2340 bitmap is shown as is. A 1440x4000 bitmap
            // scales by 0.75 to 1080x3000 and is cropped from y=330. A 4000x3000 bitmap scales to
            // 1080x810, shorter than the screen, so it goes to the blurred background path, as do
            // bitmaps no taller than the screen.
            cropInitData?.imageUrl?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Decoding runs on the IO dispatcher; a null result, such as an unreadable
                    // file, leaves the image view empty.
                    val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(cropInitData?.imageUrl) }
                    if (bitmap != null) {
                        val bitmapWidth = bitmap.width
                        val bitmapHeight = bitmap.height
                        if (screenWidth == bitmapWidth && screenHeight == bitmapHeight) {
                            requireView().findViewById<ImageView>(R.id.ivAllThingsImage)?.setImageBitmap(bitmap)
                        } else if (bitmapHeight > screenHeight) {
                            val scale = screenWidth.toFloat() / bitmap.width
                            val resizeHeight = (bitmap.height * scale).toInt()
                            val resizeBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, resizeHeight, true)
                            if (resizeHeight >= screenHeight) {
                                val cropBitmap = Bitmap.createBitmap(resizeBitmap, 0, (resizeHeight - screenHeight) / 2, screenWidth, screenHeight)
                                requireView().findViewById<ImageView>(R.id.ivAllThingsImage)?.setImageBitmap(cropBitmap)
                            } else {
                                initAllThingsImageBackground(bitmap)
                            }
                        } else {
                            initAllThingsImageBackground(bitmap)
                        }
                    }
                }
            }

            // The sweep-up animation starts whether or not the photo has loaded.
            playSweepUpAnimation()

            // Key 16 loads the plant animation and 17 the food one; for other keys no asset is
            // set, but the view is still shown and play is called.
            val typeLottie = requireView().findViewById<LottieAnimationView>(R.id.allThingsTypeLottie)
            typeLottie?.apply {
                this.setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE)
                when (getSubjectEnumKey()) {
                    16 -> {
                        setAnimation("take_all_things/plant_loading_lottie.json")
                    }
                    17 -> {
                        setAnimation("take_all_things/food_loading_lottie.json")
                    }
                    else -> {
                    }
                }
                visible()
                playAnimation()
            }
        }
    }

    /**
     * Fits the bitmap to screen height and center-crops its width for the background layer, while
     * the unscaled bitmap goes in the foreground view. Example on 1080x2340: a 3000x4000 image
     * scales by 0.585 to 1755x2340 and is cropped from x=337. A narrower image is scaled to
     * screen width instead and center-cropped vertically, so the scaled image always covers the screen.
     */
    fun initAllThingsImageBackground(bitmap: Bitmap) {
        // The larger of the two ratios makes the scaled image cover both screen dimensions before
        // the centered crop.
        safeRun({
            val group = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.backgroundGroup)
            group.visible()
            val scale = maxOf(screenHeight.toFloat() / bitmap.height, screenWidth.toFloat() / bitmap.width)
            // Both sizes are clamped to the screen because float rounding can fall one pixel
            // short. For 1000x700, the scale 2340/700 can give a height of 2339, which would make
            // the crop exceed the bitmap.
            val resizeWidth = (bitmap.width * scale).coerceAtLeast(screenWidth.toFloat())
            val resizeHeight = (bitmap.height * scale).toInt().coerceAtLeast(screenHeight)
            val resizeBitmap = Bitmap.createScaledBitmap(bitmap, resizeWidth.toInt(), resizeHeight, true)
            val cropBitmap = Bitmap.createBitmap(resizeBitmap, (resizeWidth.toInt() - screenWidth) / 2, (resizeHeight - screenHeight) / 2, screenWidth, screenHeight)
            // Writes the crop to the same temp file on each call, overwriting it, and Fresco then
            // loads the blurred version from that file URI.
            FileOutputStream(tempFile).use { cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            FrescoUtils.loadBlurImage(requireView().findViewById<SimpleDraweeView>(R.id.ivAllThingsImageBackground),
                Uri.fromFile(tempFile).toString(),
                100,
                3)
            requireView().findViewById<ImageView>(R.id.ivAllThingsImage)?.setImageBitmap(bitmap)
        }, null)
    }

    /**
     * Layout inflated by BaseFragment for this page.
     */
    override fun fragmentLayoutId(): Int {
        return R.layout.fragment_take_all_things_loading
    }

    /**
     * Each observer is registered from a coroutine on the fragment's lifecycleScope but bound to
     * viewLifecycleOwner, so callbacks stop with the view. retryRequest calls this again after
     * restarting the request.
     */
    fun initObserver() {
        lifecycleScope.safeLaunch {
            // A true value stops the sweep-up, vibrates and shows the homework panel, and
            // dismissing that panel finishes the activity. It then reports result "0" with an
            // empty type and the elapsed milliseconds since startTime, and logs a cv_fail_page
            // show with reject_type 101.
            allThingsLoadingViewModel.requester.isQuestionTypeFlow.observe(viewLifecycleOwner) { newData ->
                if (newData) {
                    updateSweepUpAnimation(false)
                    VibratorUtils.vibrate()
                    val mayBeHomeworkBottomPanel = MayBeHomeworkBottomPanel()
                    safeRun({
                        mayBeHomeworkBottomPanel.setDismissCallback { activity?.finish() }
                        mayBeHomeworkBottomPanel.listener = this@TakeAllThingsLoadingFragment
                        mayBeHomeworkBottomPanel.dimAmount = 0.2f
                        mayBeHomeworkBottomPanel.backgroundDrawable = ColorDrawable(colorOf(R.color.ui_standard_color_trans_mask1))
                        mayBeHomeworkBottomPanel.showSafely(childFragmentManager, "may_be_homework_bottom_panel")
                        allThingsLoadingEventTracker.trackLoadingResult(getCurrentSubjectName(), "0", "", questionId, (System.currentTimeMillis() - startTime).toString())
                        val subjectName = getCurrentSubjectName()
                        val params = hashMapOf(
                            "page" to "cv_fail_page",
                            "from_page" to "allthings_loading_page",
                            "pitch_subject" to subjectName,
                            "reject_type" to "101"
                        )
                        EventLogger.logSimple("page_show", org.json.JSONObject(params as Map<*, *>))
                    }, null)
                }
            }
        }

        lifecycleScope.safeLaunch {
            // A type result reports success, hands the photo to the web layer, opens the query
            // page, then vibrates and finishes the activity.
            allThingsLoadingViewModel.requester.allThingsTypeFlow.observe(viewLifecycleOwner) { newData ->
                var type = "unknown"
                // questionId is refreshed before the early returns, so it updates even for ignored
                // values.
                val question: PB_QUESTION.Question? = allThingsLoadingViewModel.requester.questionLiveData.value
                questionId = question?.questionId?.toString() ?: ""
                // Values -1 and 4, and null, end the callback without navigating; only 1 and 2 get
                // a named type, and any other value is reported as "unknown".
                if (newData == -1 || newData == 4) {
                    return@observe
                }
                val allThingsType: Int = newData ?: return@observe
                if (allThingsType == 1) {
                    type = "plant"
                } else if (allThingsType == 2) {
                    type = "food"
                }
                allThingsLoadingEventTracker.trackLoadingResult(getCurrentSubjectName(), "1", type, questionId, (System.currentTimeMillis() - startTime).toString())

                // pass data to web in base64 format
                WebExtraParamsSetterFactory.extraParams["take_every_things_cache_img"] =
                    ImageCompressUtils.encodeImageToBase64(
                        cropInitData?.imageUrl,
                        ImageCompressUtils.Image2Base64Scene.ALL_THINKING_TO_WEB
                    ).first

                val scene = "sse"
                // Same mapping as the view model: key 17 gives "2", and with type 2 the report
                // says "food".
                val subjectInt = when (getSubjectEnumKey()) {
                    16 -> {
                        1
                    }
                    17 -> {
                        2
                    }
                    else -> {
                        0
                    }
                }
                QueryAllThingsService.launchQueryAllThingsPage(
                    subjectInt.toString(),
                    questionId,
                    scene,
                    questionRequesterID,
                    imagePath,
                    false,
                    getCurrentSubjectName()
                )
                VibratorUtils.vibrate()
                activity?.finish()
            }
        }

        lifecycleScope.safeLaunch {
            // Status 1 stops the sweep-up and shows the connection panel unless the stored one is
            // already showing, which keeps repeated failures from stacking panels.
            allThingsLoadingViewModel.requester.statusLiveData.observe(viewLifecycleOwner) { newData ->
                if (newData == 1) {
                    updateSweepUpAnimation(false)
                    if (connectionFailedPanel?.dialog?.isShowing != true) {
                        val panel = ConnectionFailedBottomPanel()
                        safeRun({
                            panel.listener = this@TakeAllThingsLoadingFragment
                            panel.showSafely(childFragmentManager, "connection_failed_bottom_panel")
                        }, null)
                        connectionFailedPanel = panel
                    }
                }
            }
        }
    }

    /**
     * Kept so playSweepUpAnimation and the status observer can check whether the failure panel is
     * on screen.
     */
    private var connectionFailedPanel: ConnectionFailedBottomPanel? = null

    /**
     * Any key other than 16 is treated as the food scene when reading the last zoom, which is then
     * copied to the MAIN scene when present.
     */
    override fun onGoToSolve() {
        val scene = if (getSubjectEnumKey() == 16) {
            IPhotoService.TakePhotoScene.PLANT
        } else {
            IPhotoService.TakePhotoScene.FOOD
        }
        val lastZoom = PhotoServiceProxy.getLastZoom(scene)
        if (lastZoom != null) {
            PhotoServiceProxy.setLastZoom(
                IPhotoService.TakePhotoScene.MAIN,
                lastZoom.toFloat()
            )
        }
        var extras = activity?.intent?.extras
        val currentSubject = extras?.get("key_pitch_subject").asStringOrDefault("") ?: ""
        val crop_data_list = activity?.intent?.getParcelableArrayExtra("crop_data_list")
        // Falls back to 1 when the key is absent, and is null when the intent has no extras at
        // all.
        val support_max_crop_count = extras?.getLong("support_max_crop_count", 1L)
        val routerRequest = Router.build(activity, "pribelor://photo_crop")
        // All incoming extras are copied first, so the explicit puts that follow override those
        // keys.
        routerRequest.intent.putExtras(activity?.intent?.extras)
        routerRequest.intent.putExtra("key_pitch_subject", currentSubject)
        routerRequest.intent.putExtra("crop_data_list", crop_data_list)
        routerRequest.intent.putExtra("support_max_crop_count", support_max_crop_count)
        routerRequest.intent.putExtra("delay_override_activity_trans", true)
        routerRequest.open()
        // Called right after open so the crop screen's entry uses these animations instead of the
        // default transition.
        activity?.overridePendingTransition(R.anim.ui_standard_slide_none, R.anim.enter_anim_keep)
        // Set and announced by event before finishing, so anything reacting to the finish can tell
        // it leads to the crop page.
        isJumpingToCrop = true
        EventDispatcher.getDefault().post(GoToCropEvent())
        allThingsLoadingEventTracker.trackButtonClick("go_to_solve", getCurrentSubjectName())

        activity?.finish()
    }

    /**
     * Records the retake click, then closes the activity.
     */
    override fun onRetake() {
        allThingsLoadingEventTracker.trackButtonClick("retake", getCurrentSubjectName())

        activity?.finish()
    }

    fun onCloseClicked() {
        activity?.finish()
    }

    /**
     * True delegates to playSweepUpAnimation, which may decline; false cancels the animation and
     * removes it from layout.
     */
    fun updateSweepUpAnimation(playAnim: Boolean) {
        if (playAnim) {
            playSweepUpAnimation()
        } else {
            requireView().findViewById<SafeLottieView>(R.id.allThingsSweepUpLottie).cancelAnimation()
            requireView().findViewById<SafeLottieView>(R.id.allThingsSweepUpLottie).visibility = View.GONE
        }
    }

    fun playSweepUpAnimation() {
        // No replay while the failure panel is visible, so a retry issued before the panel closes
        // leaves the animation hidden.
        if (connectionFailedPanel?.dialog?.isShowing == true) {
            return
        }
        val sweepUpLottie = requireView().findViewById<SafeLottieView>(R.id.allThingsSweepUpLottie)
        sweepUpLottie?.apply {
                setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE)
                visible()
                playAnimation()
            }
    }

    /**
     * Drops the manager's entry for this view model's key, refreshes the time provider, then
     * restarts requestTask. The removal comes before the start, and observers are registered again
     * afterwards on viewModel.requester.
     */
    override fun retryRequest() {
        updateSweepUpAnimation(true)
        val viewModel = allThingsLoadingViewModel
        AllThingsRequesterManager.requesters.remove(viewModel.requesterKey)
        CurrentTimeProvider.update()
        viewModel.requestTask.start()
        initObserver()
    }

    /**
     * Deletes the scaled temp image only if it exists as a regular file.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (tempFile.exists() && tempFile.isFile) {
            tempFile.delete()
        }
    }

    /**
     * Only builds AllThingsLoadingViewModel, with an unchecked cast to T; any other class throws
     * IllegalArgumentException.
     */
    class AllThingsLoadingViewModelFactory(
        private val imagePath: String?,
        private val questionRequesterID: String,
        private val subjectEnumKey: Int,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(AllThingsLoadingViewModel::class.java)) {
                AllThingsLoadingViewModel(imagePath, questionRequesterID, subjectEnumKey) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Exposes the lazily read subject key from the intent extras.
     */
    fun getSubjectEnumKey() = currentSubjectEnumKey

    fun getCurrentSubjectName() = currentSubjectName
}
