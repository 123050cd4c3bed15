/*
 * Shows up to five cropped images in a reorderable vertical list with a text field, then uploads
 * them and creates a multi-picture question. Images arrive in the launch intent, are wrapped as
 * CropImageViewItem/CropImageHolder items bound to cropItemListener, and live in imageAdapter,
 * which is the single source for every later read. Most user actions end the screen with setResult
 * carrying a "to_for_action_type" value (finish, edit_select, data_change, take_photo) plus the
 * current images and text. After any change to the item list, refreshUploadViews must run so the
 * take-photo area, hints and generate button match the image count.
 */
package com.ss.android.business.multiupload

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.decoration.DividerItemDecoration as TabDividerDecoration
import com.ss.android.common.utility.extension.getStringRes
import app.business.common.photo.multiupload.CaptureCallback
import app.business.common.photo.multiupload.CropImageHolder
import app.business.common.photo.multiupload.CropItemListener
import app.business.common.photo.multiupload.DragCallbackHelper
import app.business.common.photo.multiupload.InputTextWatcher
import app.business.common.photo.multiupload.ScrollChangeListener
import app.business.common.service.question.QuestionRouter
import app.toast.ToastManager
import com.ss.commonbusiness.context.track.EventTracker as EventLogger
import router.SchemeRouter
import common.base.ui.util.DensityUtils as UIUtils
import app.infra.base.android.capture.CaptureRecorder
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.setVisibleIf
import com.ss.android.common.utility.extension.show
import feed.list.FeedAdapter as MultiPicUploadingAdapter
import com.ss.commonbusiness.context.track.EventTracker
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.h.model_comm.proto.Model_Common
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.business.crop.data.CropImageData
import com.ss.android.business.widgets.DragItemTouchHelperCallback
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.ppl.LocalImageData
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.click.setOnClickBlock

class MultiPicUploadActivity : BaseActivity() {
    /**
     * Lazy, so it is built on first use in onCreate; both its items and dataList views of the list
     * are read below.
     */
    val imageAdapter by lazy { MultiPicUploadingAdapter() }
    private val viewModel by viewModels<MultiPicUploadingViewModel>()
    private var captureRecorder: CaptureRecorder? = null
    /**
     * Starts at -1 so the first generate press logs retry_count 0, and each later press in the
     * same screen adds one.
     */
    private var retryCount: Int = -1
    override fun getLayoutResId(): Int? {
        return R.layout.photosearch_multi_crop_generating_layout
    }
    /**
     * Default page info, replaced through setCurrentPageInfo.
     */
    private var pageInfo: PageInfo? = PageInfo.create("complete_question_page")
    override fun setCurrentPageInfo(info: PageInfo?) {
        pageInfo = info
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null-safe lookup: if the list view is absent, neither the adapter nor drag-to-reorder is
        // attached.
        findViewById<RecyclerView>(R.id.imageList)?.let { view ->

            view.adapter = imageAdapter
            view.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            view.addItemDecoration(TabDividerDecoration(
                    view.context,
                    RecyclerView.VERTICAL,
                    12f,
                    12f,
                    12f,
                    0f,
                    0
            ))

            val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
            val dragCallbackHelper = DragCallbackHelper(this)
            // The drag callback receives the outer NestedScrollView as well as the helper built
            // around this activity.
            val callback = DragItemTouchHelperCallback(scrollView, dragCallbackHelper)
            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(view)
        }
        findViewById<ConstraintLayout>(R.id.takePhotoParent)?.let { layout ->
            layout.setOnClickBlock {
                VibratorUtils.vibrateLight()
                EventTracker.trackClick(
                    this@MultiPicUploadActivity,
                    elementName = "take_photo"
                )
                SchemeRouter.buildRoute(
                        this@MultiPicUploadActivity,
                        "exampleapp://writing_take_photo"
                ).apply {
                    intent.putExtra("need_crop", false)
                    // Remaining slots against the cap of five that refreshUploadViews enforces,
                    // e.g. 3 images already shown lets the camera return at most 2 more.
                    intent.putExtra("support_max_photo_count", 5 - imageAdapter.itemCount)
                    intent.putExtra("need_question_detector", true)
                    intent.putExtra("camera_hint", R.string.common_take_photo_tips.getStringRes())
                }.startActivityForResult(REQUEST_CODE_TAKE_PHOTO)
            }
        }

        // The same input view is fetched twice, once as GEditText for the watcher and once as
        // EditText below.
        findViewById<GEditText>(R.id.input)?.let { view ->
            view.addTextChangedListener(InputTextWatcher(this))
        }

        // Unlimited lines with horizontal scrolling off makes long text wrap onto new lines
        // instead of running sideways.
        findViewById<EditText>(R.id.input)?.let { view ->
            view.setMaxLines(Int.MAX_VALUE)
            view.setHorizontallyScrolling(false)
        }

        // Fetched as FrameLayout here but as NestedScrollView above; NestedScrollView extends
        // FrameLayout, so both lookups resolve the same view.
        findViewById<FrameLayout>(R.id.scrollView)?.let { it ->
            it.setOnScrollChangeListener(ScrollChangeListener(this))
        }

        findViewById<GButton>(R.id.generatingBtn)?.let { view ->
            view.setOnClickBlock {
                retryCount += 1
                val startTime = System.currentTimeMillis()
                EventTracker.trackClick(
                        this@MultiPicUploadActivity,
                        elementName = "check_answer"
                )
                // Creation time captured on the click, before uploading, and passed to the
                // question as createAtMs.
                val createdAtMs = System.currentTimeMillis()
                showLoading(true)

                // Snapshot taken on the main thread before launching; items that are not
                // CropImageViewItem or have no data become null, so total_count counts them too.
                val dataList = imageAdapter.dataList.map { it ->
                    (it as? CropImageViewItem)?.holder?.cropImageData
                }

                // The block given before the trailing lambda dismisses loading, shows the error
                // toast and logs fail_count -1, which sets it apart from the upload-result failure
                // path that logs a real count.
                lifecycleScope.safeLaunch(Dispatchers.IO, {
                    GlobalLoadingHelper.dismiss()
                    ToastManager.create(this@MultiPicUploadActivity)
                            .show(R.string.writing_upload_image_error_toast.getStringRes())
                    val costTime = System.currentTimeMillis() - startTime
                    val params = LogParams()
                    params.put("status", 0)
                    params.put("type", "upload_image_in_multi_crop")
                    params.put("duration", costTime)
                    params.put("total_count", dataList.size)
                    params.put("fail_count", -1)
                    params.put("retry_count", retryCount)
                    EventLogger.log("dev_feature_stability", params)
                }) {
                    // One result per uploaded image, each with isSuccess, width, height and
                    // tosKey, read below.
                    val url = viewModel.uploadAllImages(dataList)
                    val costTime = System.currentTimeMillis() - startTime
                    // Any missing or failed upload counts as a failure
                    if (url.isNullOrEmpty() || url.any { it.isSuccess.not() }) {
                        withContext(Dispatchers.Main) {
                            ToastManager.create(this@MultiPicUploadActivity)
                                    .show(R.string.writing_upload_image_error_toast.getStringRes())
                        }
                        // Zero when there is no result at all, otherwise the number of failed
                        // entries, e.g. three results with one failed gives 1.
                        val failCount = if (url.isNullOrEmpty()) {
                            0
                        } else {
                            url.count { it.isSuccess.not() }
                        }
                        val params = LogParams()
                        params.put("status", 0)
                        params.put("type", "upload_image_in_multi_crop")
                        params.put("duration", costTime)
                        params.put("total_count", dataList.size)
                        params.put("fail_count", failCount)
                        params.put("retry_count", retryCount)
                        EventLogger.log("dev_feature_stability", params)
                        // Loading is dismissed and the screen stays open, so the user can press
                        // again, raising retryCount.
                        GlobalLoadingHelper.dismiss()
                        return@safeLaunch
                    }
                    // Success logs the same event shape with fail_count 0; status is 0 in every
                    // branch.
                    val params = LogParams()
                    params.put("status", 0)
                    params.put("type", "upload_image_in_multi_crop")
                    params.put("duration", costTime)
                    params.put("total_count", dataList.size)
                    params.put("fail_count", 0)
                    params.put("retry_count", retryCount)
                    EventLogger.log("dev_feature_stability", params)

                    // One LocalImageData per snapshot entry, in snapshot order; a null entry
                    // yields an empty path and aspect ratio -1f.
                    val imageDataList = ArrayList<LocalImageData>().apply {
                        addAll(dataList.map {
                            LocalImageData(it?.croppedUrl ?: "", it?.aspectRatio ?: -1f)
                        })
                    }
                    // Upload results map to Model_Common.Image, with the storage key as uri.
                    val model = ArrayList<Model_Common.Image>().apply {
                        addAll(url.map {
                            Model_Common.Image().apply {
                                width = it.width
                                height = it.height
                                uri = it.tosKey
                            }
                        })
                    }
                    // Text is read from the input when uploads finish, not when the button was
                    // pressed.
                    QuestionRouter.createMultiPicQuestion(
                            localImageData = imageDataList,
                            uploadImageData = model,
                            text = findViewById<EditText>(R.id.input)?.editableText?.toString()
                                    ?: "",
                            createAtMs = createdAtMs,
                            needWait = false
                    )

                    // Result and finish run on the main thread; "finish" tells the caller to close
                    // the flow.
                    withContext(Dispatchers.Main) {
                        val intent = Intent()
                        intent.putExtra("to_for_action_type", "finish")
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    GlobalLoadingHelper.dismiss()
                }
            }
        }
        // Initial images from the caller; absent extras leave convertedImages null, which is
        // passed straight to updateItems.
        val images = intent.getParcelableArrayListExtra<CropImageData>(EXTRA_INPUT_IMAGES)

        val convertedImages = images?.mapTo(
                ArrayList(images.size)) {
            CropImageViewItem(CropImageHolder(it, cropItemListener))
        }
        imageAdapter.updateItems(convertedImages, UpdateDataMode.PartUpdate)

        // Only non-empty text is written into the input field.
        var inputText = intent.getStringExtra(EXTRA_INPUT_TEXT)
                ?.takeIf {
                    it.isNotEmpty()
                }
        if (inputText != null) {
            findViewById<EditText>(R.id.input)?.let {
                it.setText(inputText)
            }
        }

        // Created here and released in onDestroy.
        captureRecorder = CaptureRecorder.create(this, false)
        captureRecorder?.callback = CaptureCallback(this)

        // Runs after the initial items are loaded so the views reflect the starting count.
        refreshUploadViews()
    }

    /**
     * Given to every CropImageHolder; each callback finds its item by comparing holders.
     */
    private val cropItemListener = object : CropItemListener {
        override fun onEditSelect(data: CropImageHolder) {
            // Searched in items but bounds-checked against dataList; -1 when the holder is not
            // found, which returns early.
            val selectPosition = imageAdapter.items.indexOfFirst {
                (it as? CropImageViewItem)?.holder == data
            }
            if (selectPosition < 0 || selectPosition >= imageAdapter.dataList.size) {
                return
            }

            // Returns the chosen index with the current images and text, then closes so the caller
            // can take over editing.
            val intent = Intent()
            intent.putExtra("to_for_action_type", "edit_select")
            intent.putExtra("select_index", selectPosition)
            val inputText = findViewById<GEditText>(R.id.input)?.text?.toString()
            intent.putExtra(EXTRA_INPUT_TEXT, inputText)
            intent.putParcelableArrayListExtra(EXTRA_INPUT_IMAGES, collectCropImageData())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        override fun onDelete(data: CropImageHolder) {

            val deletePosition = imageAdapter.items.indexOfFirst {
                (it as? CropImageViewItem)?.holder == data
            }
            if (deletePosition < 0 || deletePosition >= imageAdapter.dataList.size) {
                return
            }

            EventTracker.trackClick(
                    this@MultiPicUploadActivity,
                    elementName = "photo_delete"
            )
            // Removed from items with a matching notify, then views refresh so the take-photo area
            // reappears once below five.
            imageAdapter.items.removeAt(deletePosition)
            imageAdapter.notifyItemRemoved(deletePosition)
            refreshUploadViews()
        }
    }

    override fun onStop() {
        super.onStop()
        // Forces a pre-draw dispatch only when the optimizer has a context; any throwable from it
        // is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onBackPressed() {
        // Empty list reports "finish"; otherwise "data_change" carries the current images and
        // text. Both branches end the screen.
        if (imageAdapter.dataList.size == 0) {
            val intent = Intent()
            intent.putExtra("to_for_action_type", "finish")
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("to_for_action_type", "data_change")
            intent.putParcelableArrayListExtra(EXTRA_INPUT_IMAGES, collectCropImageData())
            val inputText = findViewById<GEditText>(R.id.input)?.text?.toString()
            intent.putExtra(EXTRA_INPUT_TEXT, inputText)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Collects data in dataList order, skipping items without crop data, unlike the generate
     * snapshot, which keeps nulls.
     */
    fun collectCropImageData(): ArrayList<CropImageData> {
        return ArrayList<CropImageData>().apply {
            imageAdapter.dataList.forEach {
                (it as? CropImageViewItem)?.holder?.cropImageData?.let { add(it) }
            }
        }
    }

    /**
     * Three states by count: 0 shows warnings, a 112dp take-photo area with hint and a disabled
     * button; 1 to 4 hides the warnings and hint, shrinks the area to 54dp and enables the button;
     * 5 or more hides the take-photo area and leaves the button untouched.
     */
    fun refreshUploadViews() {
        val isEmpty = imageAdapter.items.size == 0
        findViewById<ImageView>(R.id.uploadWarningImg)?.let {
            it.setVisibleIf(isEmpty)
        }
        findViewById<GTextView>(R.id.uploadWarningText)?.let { view ->
            view.setVisibleIf(isEmpty)
        }
        // Same cap of five used for support_max_photo_count.
        if (imageAdapter.items.size >= 5) {
            findViewById<ConstraintLayout>(R.id.takePhotoParent)?.let { it ->
                it.hide()
            }
        } else {
            findViewById<ConstraintLayout>(R.id.takePhotoParent)?.let { it ->
                it.show()
            }
            if (imageAdapter.items.size == 0) {
                findViewById<ConstraintLayout>(R.id.takePhotoParent)?.let { view ->
                    view.layoutParams.height = UIUtils.dp2px(BaseApplication.instance, 112).toInt()
                }
                findViewById<GTextView>(R.id.takePhotoHint)?.let { view ->
                    view.show()
                }
                findViewById<GButton>(R.id.generatingBtn)?.let { view ->
                    view.isEnabled = false
                }
            } else {
                findViewById<ConstraintLayout>(R.id.takePhotoParent)?.let { view ->
                    view.layoutParams.height = UIUtils.dp2px(BaseApplication.instance, 54).toInt()
                }
                findViewById<GTextView>(R.id.takePhotoHint)?.let { view ->
                    view.hide()
                }
                findViewById<GButton>(R.id.generatingBtn)?.let { view ->
                    view.isEnabled = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        captureRecorder?.release()
    }

    @Suppress("DEPRECATION")
    fun setCursorTint(color: Int) {
        // textCursorDrawable exists from API 29, so older devices skip tinting; the lookup here is
        // not null-checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            findViewById<GEditText>(R.id.input).textCursorDrawable?.setTint(color)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful camera return is handled: the camera's crop_data_list is forwarded
        // with the current images and text under "take_photo", and the screen closes.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            val intent = Intent()
            intent.putExtra("to_for_action_type", "take_photo")
            intent.putParcelableArrayListExtra(EXTRA_INPUT_IMAGES, collectCropImageData())
            val inputText = findViewById<GEditText>(R.id.input)?.text?.toString()
            intent.putExtra(EXTRA_INPUT_TEXT, inputText)
            intent.putParcelableArrayListExtra(
                    "crop_data_list",
                    data?.getParcelableArrayListExtra("crop_data_list")
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        /**
         * Extra keys used both for reading the launch intent and for writing results back.
         */
        private const val EXTRA_INPUT_TEXT = "key_question_text"
        private const val EXTRA_INPUT_IMAGES = "key_question_images"
        private const val REQUEST_CODE_TAKE_PHOTO = 1000
    }
}
