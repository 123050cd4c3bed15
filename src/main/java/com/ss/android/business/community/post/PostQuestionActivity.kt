/*
 * Runs the screen for composing a community question: text with a length limit, at most one image
 * from the camera or the gallery, a public/private toggle, and a points cost kept in the MvRx
 * state. Every edit to the text or image is saved into curDraft through CommunitySettings. When no
 * question id is passed, that draft is restored on start. Choosing an image starts its upload
 * right away into imageUploadTask. Posting awaits that task (or falls back to an already uploaded
 * TosImage) and calls publishPost; postEvent then closes the screen. Touch, scroll and keyboard
 * callbacks hide or show the soft keyboard and shrink the scroll area to sit above it. Leaving
 * with content asks for confirmation first.
 */
package com.ss.android.business.community.post

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.utils.requestPermissionsSuspend
import com.ss.android.common.utility.extension.gone
import api.response.isSuccess
import com.ss.android.common.ext.onClick
import com.ss.android.ui_standard.setClickListener
import com.ss.android.common.utility.extension.setVisibleOrGone
import com.ss.android.common.utility.extension.visible
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.draft.PostDraft
import logging.AppLogger
import app.toast.ToastManager
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.keyboard.KeyboardUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.ei_activity.proto.PB_EI_Activity
import app.main.shared.user.UserTrailSettings
import router.RouteBuilder
import com.welsato.common.track.TrackEvent
import app.client.core.business.community.state.PostQuestionState
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.ss.android.business.community.keyboard.IKeyboardChangeListener
import com.ss.android.business.community.keyboard.KeyboardContainer
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.community.viewmodel.PostQuestionViewModel
import com.ss.android.business.community.widget.LimitLengthEditText
import com.ss.android.business.community.widget.PostVisibilityStatusView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.dialog.MessageDialog
import com.ss.android.ui_standard.imageview.AutoSizeDraweeView
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource
import com.ss.commonbusiness.context.mvRx.BaseMvRxActivity
import com.ss.commonbusiness.points.PointsProvider
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostQuestionActivity : BaseMvRxActivity() {
    companion object {
        private const val TAG = "EHPostQuestion"
        /**
         * Each request code is used both for the permission request and for startForResult, and
         * onActivityResult branches on it.
         */
        private const val RESULT_CODE_PHOTO_CAMERA = 1000
        private const val RESULT_CODE_PHOTO_CHOOSE = 2000
        /**
         * Distance a downward drag must exceed before the gesture listener hides the keyboard.
         */
        private val touchSlop = ViewConfiguration.get(BaseApplication.instance).scaledTouchSlop
        /**
         * The screen size is passed to the image picker as the maximum width and height for the
         * compressed image.
         */
        private val imageMaxWidth = ScreenUtils.getScreenWidth(BaseApplication.instance).toDouble()
        private val imageMaxHeight = ScreenUtils.getScreenHeight(BaseApplication.instance).toDouble()
    }

    private val imageContainerView: View by lazy { findViewById<View>(R.id.image_container) }
    private val postImageView: AutoSizeDraweeView by lazy { findViewById<AutoSizeDraweeView>(R.id.image_post_view) }
    private val imageCloseView: View by lazy { findViewById<View>(R.id.close_image) }
    private val postEditView: LimitLengthEditText by lazy { findViewById<LimitLengthEditText>(R.id.post_message_view) }
    private val scrollView: NestedScrollView by lazy { findViewById<NestedScrollView>(R.id.scroll_container) }
    private val titleBarView: FrameLayout by lazy { findViewById<FrameLayout>(R.id.title_container) }
    private val splineView: View by lazy { findViewById<View>(R.id.sperate_line) }
    private val postRightView: TextView by lazy { findViewById<TextView>(R.id.post_view) }
    /**
     * Built lazily on its first use in initKeyboard and bound to this activity's lifecycle.
     */
    private val keyboardContainer: KeyboardContainer by lazy {
        KeyboardContainer(this, lifecycle, false)
    }

    /**
     * Both views are null until initKeyboard inflates the keyboard bar, so updateInputCount uses a
     * safe call and does nothing before then.
     */
    private var inputCountView: TextView? = null
    private var editPriceView: TextView? = null

    /**
     * Set only in initKeyboard. handlePost reads its isPrivate, so while it is null no
     * private-content confirmation is shown.
     */
    private var visibilityStatusView: PostVisibilityStatusView? = null
    private var isInitialized = false
    private var exitDialog: Dialog? = null
    /**
     * Holds the exit confirmation that is currently shown. Each dialog's dismiss listener resets
     * it to null, and the non-trial path of cancel() returns early while it is showing.
     */
    private var pendingDialog: Dialog? = null
    /**
     * Filled from a successful grant response and returned to the caller in the result intent when
     * a free-trial user confirms leaving.
     */
    private var freeTrialAwardCount = 0

    /**
     * Written only by the keyboard container listener. The gesture, scroll and focus helpers read
     * it to decide whether to hide or show the keyboard.
     */
    private var isKeyboardShowing = false
    private var questionId: String? = null

    private var isExiting = false
    private var startTimeMillis = 0L

    /**
     * Holds either an uploaded remote image (isLocal false, tosImage set) or a local file path
     * (isLocal true). setUrl always switches to local mode, so a remote source becomes local as
     * soon as a path, even an empty one, is assigned.
     */
    class PostImageSource(private var url: String, var tosImage: TosImage?, var isLocal: Boolean) {
        fun setUrl(url: String) {
            this.url = url
            this.isLocal = true
        }

        /**
         * && binds tighter than ||. A remote source needs a tosImage, and a local one needs a
         * non-empty path. For example, ("", null, true) gives false and ("/x.jpg", null, true)
         * gives true.
         */
        fun hasImage(): Boolean = !isLocal && (tosImage != null) || (isLocal && url.isNotEmpty())

        /**
         * In remote mode the tosImage itself is used as the FormatUrl. In local mode an empty path
         * gives null, so callers skip updating the image view.
         */
        fun getFormatUrl(): AutoSizeDraweeView.FormatUrl? {
            return if (!isLocal) {
                tosImage
            } else {
                if (url.isEmpty()) null else AutoSizeDraweeView.FormatUrl.of(url)
            }
        }

        override fun toString(): String {
            return "Image(url=$url, tosImage=$tosImage, isLocal=$isLocal)"
        }

        /**
         * Equality and the hash both use url, tosImage and isLocal, which keeps the two
         * consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostImageSource) return false
            return url == other.url && tosImage == other.tosImage && isLocal == other.isLocal
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (tosImage?.hashCode() ?: 0)
            result = 31 * result + (if (isLocal) 1 else 0)
            return result
        }
    }

    private var hasText = false
    private var isPrivate = false
    /**
     * Replaced by prefetchImage, which first cancels the previous task. postQuestion awaits it
     * before publishing.
     */
    private var imageUploadTask: Deferred<TosImage?>? = null
    private var isUploadCancelled = false
    private var isPosting: Boolean = false

    /**
     * Starts as an empty local source. Later code dereferences it with !!, which relies on it
     * never being set to null.
     */
    private var imageSource: PostImageSource? = PostImageSource("", null, true)

    /**
     * Label sent as img_source in the quit event: "draft", "question", "photo_take" or "album",
     * depending on where the image came from.
     */
    private var imgSource = ""
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                // Float.MAX_VALUE marks a new gesture with no baseline yet.
                override fun onDown(e: MotionEvent?): Boolean {
                    scrollOffset = Float.MAX_VALUE
                    return super.onDown(e)
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // The first scroll event of a gesture only sets the baseline to 0, and its own
                    // distanceY is dropped. Later events add distanceY, which is negative while
                    // the finger moves down.
                    if (scrollOffset == Float.MAX_VALUE) {
                        scrollOffset = 0f;
                    } else {
                        scrollOffset += distanceY
                    }

                    // Hides only on a net downward drag past touchSlop. With touchSlop 8 and later
                    // events of -5 and -5, the offset goes 0, -5, -10, and the keyboard hides on
                    // the third event.
                    if (isKeyboardShowing && abs(scrollOffset) > touchSlop && scrollOffset < 0) {
                        if (isKeyboardShowing) {
                            KeyboardUtils.hideKeyboard(this@PostQuestionActivity)
                            postEditView.clearFocus()
                        }
                    }
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }

                // Tapping the scroll area without dragging focuses the editor and opens the
                // keyboard.
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    focusAndShowKeyboard()
                    return super.onSingleTapUp(e)
                }
            })
    }
    private var scrollOffset = Float.MAX_VALUE
    /**
     * The AndroidX view model uploads images, publishes posts and emits postEvent. The MvRx one
     * holds the points state and the handlers registered in initData.
     */
    private val postViewModel by viewModels<PostViewModel>()
    private val postQuestionViewModel: PostQuestionViewModel by viewModel()
    /**
     * Created with postType 1. It is changed in place and written out by saveDraft after each
     * edit.
     */
    private val curDraft by lazy {
        val draft = PostDraft()
        draft.postType = 1
        draft
    }
    private val consumeType: Int by lazy { CommunitySp.consumeType }
    private val awardLeftDays: Int by lazy { CommunitySp.awardLeftDays }

    override fun getLayoutResId(): Int? {
        return R.layout.community_post_question_activity_layout
    }

    /**
     * is free trial scene
     * */
    private val isFromFreeTrial: Boolean
        get() = intent.getBooleanExtra("is_from_free_trial", false)

    /**
     * Publishes through MainScope instead of the activity's scope.
     */
    private fun freeTrialPost() {
        MainScope().launch { postQuestion() }
    }

    /**
     * startTimeMillis is the baseline for the duration field of the quit event. initView runs
     * before initData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        transitionType = 2
        super.onCreate(savedInstanceState)
        startTimeMillis = System.currentTimeMillis()
        initView()
        initData()
    }

    private fun initView() {
        val cancelView = findViewById<View>(R.id.cancel_view)
        cancelView.setClickListener(View.OnClickListener {
            cancel()
        })

        // Called without a callback, so only the free-trial grant request itself can result.
        requestFreeTrialCoins(null)

        // TODO 后续提出来可复用
        postRightView.onClick {
            // isPosting blocks a second publish while one is running. Normal users first have
            // their points balance checked. Free-trial users go straight to handlePost.
            if (!isPosting) {
                if (!isFromFreeTrial) {
                    refreshPointsData()
                } else {
                    handlePost()
                }
            }
        }
        // Any scroll of the content hides the keyboard and drops focus from the editor.
        scrollView.setOnScrollChangeListener(
            object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(p0: NestedScrollView, x: Int, p2: Int, p3: Int, p4: Int) {
                    if (isKeyboardShowing) {
                        KeyboardUtils.hideKeyboard(this@PostQuestionActivity)
                        postEditView.clearFocus()
                    }
                }
            }
        )

        // The detector's result is returned, so the scroll view still handles the event whenever
        // the detector reports it as not consumed.
        scrollView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Has two modes. Without question_id it restores the saved draft as a new question. With one,
     * it shows the image passed in the intent and saves the draft at once.
     */
    private fun initData() {
        questionId = intent.getStringExtra("question_id")
        val image = intent.getParcelableExtra<TosImage>("image")
        if (questionId.isNullOrEmpty()) {
            imgSource = "draft"
            // The saved draft is read through getPostCoinsSetting. When there is none, curDraft
            // keeps its defaults and imageSource stays as it is.
            val draft: PostDraft? = CommunitySettings.getPostCoinsSetting()
            if (draft != null) {
                curDraft.copyFrom(draft)

                // An uploaded image (imageJson) is preferred. If there is none, the saved local
                // path is used and its upload starts again. If neither is present, imageSource
                // is an empty local source.
                imageSource = draft.imageJson?.takeIf { it.isNotEmpty() }?.let {
                    val tosImage = GsonUtils.fromJson(it, TosImage::class.java)
                    PostImageSource(tosImage.getImageUrl(), tosImage, false)
                } ?: curDraft.imageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                    PostImageSource(url, null, true).also {
                        // The local file was never uploaded for this session, so its upload is
                        // started again here.
                        prefetchImage(url)
                    }
                } ?: PostImageSource("", null, true)

                imageSource?.getFormatUrl()?.let {
                    postImageView.setFormatUrl(it)
                }

                draft.content?.let {
                    postEditView.setText(it)
                    postEditView.setSelection(it.length)
                    hasText = !(it.isBlank() && imageSource == null)
                    updateInputCount(it.length)
                }
            }

            // The privacy default is applied only in draft mode. In question mode isPrivate stays
            // false.
            isPrivate = CommunitySettings.isCoinSwitchOn()
            refreshImageViews()
        } else {
            imgSource = "question"
            val realUrl = image?.getImageUrl()
            if (realUrl != null) {
                imageSource = PostImageSource(realUrl, image, false)
            }
            // Safe here because imageSource starts non-null. With no image in the intent, the
            // empty source gives a null FormatUrl and the post button is left as it is.
            val formatUrl = imageSource!!.getFormatUrl()
            if (formatUrl != null) {
                postImageView.setFormatUrl(formatUrl)
                updateRightViewEnabled()
            }
            refreshImageViews()

            // Storing the image as JSON lets a later draft restore it as a remote source without
            // uploading again.
            image?.let { curDraft.imageJson = GsonUtils.toJson(it) }
            saveDraft()
        }
        // The limit does not block typing. Longer text stays in the editor, turns the counter red
        // and disables the post button.
        postEditView.limitLength = CommunitySp.postSizeLimit
        // The listener receives whether the text is blank. Each edit saves the draft, updates the
        // counter and re-evaluates the post button.
        postEditView.textChangeListener = { blank ->
            hasText = !blank || imageSource != null
            curDraft.content = postEditView.text.toString()
            saveDraft()
            updateInputCount(postEditView.text?.length ?: 0)
            updateRightViewEnabled()
        }

        imageCloseView.onClick {
            resetPost()
        }

        // Deferred with post() so focus and the keyboard are requested after the view is attached.
        postEditView.post {
            focusAndShowKeyboard()
        }

        findViewById<View>(R.id.key_space).setOnClickListener {
            focusAndShowKeyboard()
        }

        postImageView.setOnClickListener { }

        // Any postEvent emission closes the screen. postQuestion passes an empty callback, so this
        // observer is the only reaction to a finished publish.
        postViewModel.postEvent.observe(this, Observer {
            finish()
        })

        postQuestionViewModel.onEach(
            PostQuestionState::showInputToastAfterSelect,
            action = {
                if (it == true) {
                    // When the state asks for it after a selection, the keyboard is shown again.
                    KeyboardUtils.showKeyboard(this)
                }
            }
        )
        postQuestionViewModel.onEach(
            PostQuestionState::isNewUserSpecial,
            action = {
                if (it == true) {
                    // The keyboard bar, with its counter, image buttons and privacy toggle, is
                    // built only when this flag becomes true.
                    initKeyboard()
                }
            }
        )

        // Tells the view model about the free-trial mode, then loads the point config, registers
        // the points handler and registers the half-page exit interceptor. onDestroy unregisters
        // the last two.
        postQuestionViewModel.setFromTrial(isFromFreeTrial)
        // start init point config
        postQuestionViewModel.getPointConfig()
        // handle select points
        postQuestionViewModel.addBusinessHandler()
        // register exit interceptor
        postQuestionViewModel.injectHalfPageInterceptor()
    }

    /**
     * Unregisters the two view-model registrations made in initData and hides the keyboard.
     */
    override fun onDestroy() {
        super.onDestroy()

        exitDialog?.dismiss()
        exitDialog = null
        KeyboardUtils.hideKeyboard(this)
        postQuestionViewModel.unregisterHalfPageExitInterceptor()
        postQuestionViewModel.unregisterSelectPointsHandler()
    }

    private fun initKeyboard() {
        val keyboardLayout = ViewGroup.inflate(this, R.layout.community_post_keyboard_bar_layout, null)
        inputCountView = keyboardLayout.findViewById(R.id.input_count)
        editPriceView = keyboardLayout.findViewById(R.id.txt_edit_price)
        keyboardContainer.addKeyboardView(keyboardLayout)
        // State 0 means the keyboard is shown. The reported screen location is used as the
        // keyboard's top edge when the scroll area is resized.
        keyboardContainer.setKeyboardChangeListener(object : IKeyboardChangeListener {
            override fun onKeyboardChanged(state: Int, keyboardScreenLocation: Int, keyboardHeight: Int) {
                val show = state == 0
                isKeyboardShowing = show
                adjustScrollHeight(show, keyboardScreenLocation) {}
            }
        })

        keyboardLayout.findViewById<View>(R.id.choose_pic).onClick {
            takePhotoFromGallery()
        }

        keyboardLayout.findViewById<View>(R.id.take_photo).onClick {
            takePhotoFromCamera()
        }
        KeyboardUtils.showKeyboard(this)

        val statusView = keyboardLayout.findViewById<PostVisibilityStatusView>(R.id.post_status)
        // The toggle flips the activity's isPrivate. publishPost receives !isPrivate as its public
        // flag.
        statusView.isPrivate = isPrivate
        statusView.onClick {
            isPrivate = !isPrivate
            statusView.isPrivate = isPrivate
        }
        visibilityStatusView = statusView
        editPriceView?.onClick {
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * Runs in lifecycleScope. The posting state is set first, so the button and the back key stay
     * blocked until the finally block resets them. This happens even when awaiting the upload
     * throws.
     */
    private fun postQuestion() = lifecycleScope.launch {
        setPostingState(true)
        try {
            // When no upload is pending or it gave null, the already uploaded image from the draft
            // or intent is used. If neither exists, the post has no image.
            val tosImage = imageUploadTask?.await() ?: imageSource?.tosImage
            val coins = withState(postQuestionViewModel) { it.postCostPoints }
            // questionId.toLongOrNull() gives null when the id is absent or not numeric.
            postViewModel.publishPost(questionId?.toLongOrNull(), postEditView.text.toString(), !isPrivate, coins, tosImage, isFromFreeTrial) { _, _, _ -> }
        } finally {
            setPostingState(false)
        }
    }

    private fun refreshPointsData() {
        // Compares the loaded balance with askQuestionCostPoints2. When it is lower, the screen
        // finishes first and the toast is shown on the activity that is then on top, not on this
        // one.
        PointsProvider.loadPointsAccount { coinsAmount ->
            if (coinsAmount < PointsProvider.askQuestionCostPoints2) {
                finish()
                val topActivity = ActivityStack.getTopActivityNotFinishing()
                if (topActivity != null) {
                    ToastManager.builder(topActivity).showUnlessShowing(getString(R.string.community_err_posting_no_coins))
                }
            } else {
                handlePost()
            }
        }
    }

    /**
     * Private posts need confirmation. The left button posts and the right one only closes the
     * dialog. Public posts are published directly.
     */
    private fun handlePost() {
        if (visibilityStatusView?.isPrivate == true) {
            MessageDialog(this)
                .setTitle(getString(R.string.community_publish_private_content), R.style.ui_standard_dialog_title_middle)
                .setLeftButtonRes(R.string.ui_standard_confirm) {
                    it.dismiss()
                    postQuestion()
                }
                .setRightButtonRes(R.string.community_back_to_edit) {
                    it.dismiss()
                }
                .show()
        } else {
            postQuestion()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera or picker result leaves the current image and draft unchanged.
        if (RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            RESULT_CODE_PHOTO_CAMERA -> {
                val imagePath = data?.getStringExtra("image")
                if (imagePath.isNullOrEmpty()) {
                    return
                }
                // resetPost cancels any running upload and clears the old image from the draft.
                // Only then does prefetchImage start uploading the new path, and
                // setLocalImageResource shows it.
                resetPost()
                prefetchImage(imagePath)
                setLocalImageResource(imagePath)
                imgSource = "photo_take"
            }
            RESULT_CODE_PHOTO_CHOOSE -> {
                val imagePath = data?.getStringExtra("image")
                if (imagePath.isNullOrEmpty()) {
                    return
                }
                resetPost()
                prefetchImage(imagePath)
                setLocalImageResource(imagePath)
                imgSource = "album"
            }
        }
    }

    /**
     * resetPost has already cleared tosImage, so after setUrl the source is local with this path,
     * hasImage is true, and the post button can become enabled with empty text.
     */
    private fun setLocalImageResource(path: String) = lifecycleScope.launch {
        imageSource!!.setUrl(path)
        imageSource!!.getFormatUrl()?.let {
            postImageView.setFormatUrl(it)
        }
        curDraft.imageUrl = path
        saveDraft()
        refreshImageViews()
        updateRightViewEnabled()
    }

    private fun resetPost() {
        stopUploadImage()
        // setUrl("") also switches to local mode, so hasImage becomes false even for a source that
        // was remote.
        imageSource!!.setUrl("")
        imageSource!!.tosImage = null
        curDraft.imageUrl = ""
        curDraft.imageJson = ""
        saveDraft()
        updateRightViewEnabled()
        refreshImageViews()
    }

    private fun saveDraft() {
        // Every change is written out at once, so the draft on disk matches the editor after each
        // keystroke and image change.
        CommunitySettings.saveCurrentUserInfo(curDraft)
    }

    /**
     * 取消正在上传图片
     */
    private fun stopUploadImage() {
        AppLogger.d(TAG, "stopUploadImage")
        // With the task set to null, postQuestion falls back to imageSource.tosImage, which
        // resetPost has cleared.
        imageUploadTask?.cancel()
        imageUploadTask = null
        isUploadCancelled = true
    }

    override fun onBackPressed() {
        // The back key is ignored while a post is running. Otherwise it goes through cancel() when
        // exitDialog is null, and finishes directly when it is not.
        if (isPosting) {
            return
        }
        if (exitDialog == null) {
            cancel()
        } else {
            finish()
        }
    }

    private fun takePhotoFromCamera() = lifecycleScope.launch {
        // The same request code is used for the permission and the camera result. The camera page
        // opens only when permission is granted.
        val permission = requestPermissionsSuspend(
            this@PostQuestionActivity, listOf(Manifest.permission.CAMERA), RESULT_CODE_PHOTO_CAMERA, true
        )
        if (permission.isGranted) {
            RouteBuilder.buildRoute(this@PostQuestionActivity, "exampleapp://cameraPage")
                .startForResult(RESULT_CODE_PHOTO_CAMERA)
        }
    }

    private fun takePhotoFromGallery() = lifecycleScope.launch {
        KeyboardUtils.hideKeyboard(this@PostQuestionActivity)
        // The picker returns the compressed image's path, or null when nothing was chosen. A
        // chosen path goes to the crop page, and the cropped path comes back under
        // RESULT_CODE_PHOTO_CHOOSE.
        ImagePickerPlugin(false).pickImage(
            activity = this@PostQuestionActivity,
            source = ImageSource.gm_gallery,
            maxWidth = imageMaxWidth,
            maxHeight = imageMaxHeight,
            shouldCompress = true
        )?.let {
            RouteBuilder.buildRoute(this@PostQuestionActivity, "exampleapp://cropPage")
                .apply { intent.putExtras(Bundle().apply { putString("image_url", it) }) }
                .startForResult(RESULT_CODE_PHOTO_CHOOSE)
        }
    }

    private fun refreshImageViews() {
        // The image and its close button are shown or hidden together.
        imageContainerView.setVisibleOrGone(imageSource!!.hasImage())
        imageCloseView.setVisibleOrGone(imageSource!!.hasImage())
    }

    private fun updateRightViewEnabled() {
        // The button is enabled when there is text or an image, and the text is within the limit.
        // Blank text with an image gives enabled. 2001 characters with a limit of 2000 gives
        // disabled, whatever the image.
        postRightView.isEnabled = (!postEditView.isTextBlank() || imageSource!!.hasImage()) && !postEditView.isOverLimit()
    }

    private fun setPostingState(posting: Boolean) {
        isPosting = posting
        // While posting the button is disabled and its label becomes the posting text.
        postRightView.isEnabled = !posting
        postRightView.setText(if (posting) R.string.community_posting else R.string.community_post)
    }

    override fun getCurrentPageInfo(): PageInfo = PageInfo.create("pugc_launcher_page")

    override fun setCurrentPageInfo(info: PageInfo?) {}

    private fun requestFreeTrialCoins(onSuccess: (() -> Unit)?) {
        // Requests the award only for a free-trial launch whose trial is not yet marked used. The
        // call runs on IO, and runCatching turns any failure into a null response.
        if (isFromFreeTrial && !UserTrailSettings.isFreeTrialUsed) {
            lifecycleScope.launch {
                val resp = runCatching {
                    withContext(Dispatchers.IO) {
                        Pb_I_Service.grantNewUserAwardActivitySync(PB_EI_Activity.GrantNewUserAwardActivityReq())
                    }
                }.getOrNull()
                if (resp != null) {
                    // The grant flag is stored whenever a response arrives. The count is stored
                    // only when the base response succeeds, the grant succeeded and the count is
                    // positive.
                    UserTrailSettings.isGrantSuccess = resp.grantSuccess
                    if (resp.baseResp.isSuccess() && resp.grantSuccess && resp.grantCount > 0) {
                        UserTrailSettings.grantCount = resp.grantCount
                        freeTrialAwardCount = resp.grantCount
                    } else {
                        AppLogger.d(TAG, "grantNewUserAwardActivitySync grantSuccess=${resp.grantSuccess}" + "grantCount=${resp.grantCount} ")
                    }

                    if (onSuccess?.invoke() == null) {
                        AppLogger.d(TAG, "grantNewUserAwardActivitySync fail")
                    }
                } else {
                    AppLogger.d(TAG, "grantNewUserAwardActivitySync fail")
                }
            }
        } else {
            // Outside the free-trial case the callback, if any, runs at once.
            onSuccess?.invoke()
        }
    }

    private fun cancel() {
        // The keyboard state is captured before any dialog, so "back to edit" can reopen the
        // keyboard only when it was open.
        val keyboardShowBefore = isKeyboardShowing
        // Free-trial users always get a confirmation, even with empty content. Confirming returns
        // RESULT_OK with the award count and clears the draft before finishing.
        if (isFromFreeTrial) {
            var specialDialog: Dialog = MessageDialog(this)
                .setTitle(getString(R.string.community_free_trial_once), R.style.ui_standard_dialog_title_middle)
                .setContent(getString(R.string.community_free_trial_once_content))
                .setLeftButtonRes(R.string.flutter_cancel) { messageDialog ->
                    messageDialog.dismiss()
                    if (keyboardShowBefore) {
                        postEditView.requestFocus()
                        KeyboardUtils.showKeyboard(this)
                    }
                }
                .setRightButtonRes(R.string.ui_standard_confirm) { messageDialog ->
                    messageDialog.dismiss()

                    val intent = Intent()
                    intent.putExtra("is_from_free_trial_award_counts", this@PostQuestionActivity.freeTrialAwardCount)
                    intent.putExtra("is_from_free_trial", true)
                    setResult(Activity.RESULT_OK, intent)

                    clearDraftAndFinish()
                    isExiting = true
                }

            specialDialog.setCanceledOnTouchOutside(true)
            specialDialog.setCancelable(true)
            (specialDialog as MessageDialog).setOnDismissListener(DialogInterface.OnDismissListener {
                pendingDialog = null
            })

            pendingDialog = specialDialog
            pendingDialog?.show()
            return
        }

        // Empty text and no image close the screen without asking. Otherwise a discard dialog
        // opens, unless one is already showing.
        if (postEditView.isTextBlank() && !imageSource!!.hasImage()) {
            finish()
        } else {
            if (pendingDialog?.isShowing == true) {
                return
            }

            if (keyboardShowBefore) {
                KeyboardUtils.hideKeyboard(this)
            }
            var dialog = MessageDialog(this)
                .setTitle(getString(R.string.community_discard_all_changes), R.style.ui_standard_dialog_title_middle)
                .setLeftButtonRes(R.string.ui_standard_discard) {
                    // Discarding finishes the screen, clears the saved draft and tracks a quit
                    // event.
                    it.dismiss()
                    finish()
                    isExiting = true
                    clearDraft()

                    // Entries with null values are skipped, so a new question without an id omits
                    // question_id. duration uses integer seconds: 65,400 ms gives 65.
                    val pairs = arrayOf<Pair<String, Any?>>(
                        "question_id" to questionId,
                        "img_source" to imgSource,
                        "duration" to ((System.currentTimeMillis() - startTimeMillis) / 1000)
                    )
                    val event = TrackEvent.create("pugc_question_quit")
                    for (pair in pairs) {
                        val value = pair.second
                        if (value != null) {
                            event.params.put(pair.first, value)
                        }
                    }
                    EventLogger.trackEvent(this@PostQuestionActivity, event)
                }
                .setRightButtonRes(R.string.community_back_to_edit) {
                    it.dismiss()

                    if (keyboardShowBefore) {
                        postEditView.requestFocus()
                        KeyboardUtils.showKeyboard(this)
                    }
                }
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                pendingDialog = null
            })

            pendingDialog = dialog
            pendingDialog?.show()
        }
    }

    /**
     * Saving empty strings makes the next initData restore an empty local image source and no
     * content.
     */
    private fun clearDraftAndFinish() {
        AppLogger.d(TAG, "clearDraftAndFinish")
        curDraft.apply {
            content = ""
            imageUrl = ""
            imageJson = ""
        }
        saveDraft()
        finish()
    }

    private fun clearDraft() {
        curDraft.apply {
            content = ""
            imageUrl = ""
            imageJson = ""
        }
        saveDraft()
    }

    private suspend fun deletePath(path: String) {
        withContext(Dispatchers.IO) {
            File(path).delete()
        }
    }

    private fun writeToCacheAsync(path: String): Deferred<String> = lifecycleScope.async(Dispatchers.IO) {
        path
    }

    /**
     * Over the limit, only the digits of the count are red. For example, 2005 with a limit of 2000
     * shows "2005/2000" with the first four characters red, and the out-of-limit layout appears.
     * Otherwise the plain count is shown and that layout is hidden.
     */
    private fun updateInputCount(count: Int) {
        inputCountView?.apply {
            if (count > postEditView.limitLength) {
                val countStr = count.toString()
                val countLength = countStr.length
                val inputStr = "$countStr/${postEditView.limitLength}"
                val spannableText = SpannableString(inputStr)

                spannableText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@PostQuestionActivity, R.color.red_01_FF2D2D)),
                    0,
                    countLength,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                text = spannableText

                val txtOutOfLimit = this@PostQuestionActivity.findViewById<CommonTextView>(R.id.txtOutOfLimit)
                txtOutOfLimit.text = getString(R.string.community_edit_out_of_limit_tips, postEditView.limitLength)

                val layoutOutOfLimit = this@PostQuestionActivity.findViewById<ConstraintLayout>(R.id.layoutOutOfLimit)
                layoutOutOfLimit.visible()
            } else {
                text = "$count/${postEditView.limitLength}"
                val layoutOutOfLimit = this@PostQuestionActivity.findViewById<ConstraintLayout>(R.id.layoutOutOfLimit)
                layoutOutOfLimit.gone()
            }
        }
    }

    /**
     * A hidden keyboard restores MATCH_PARENT. A shown one sets the height to keyboard top minus
     * title bar top, title bar height and 96dp. With top 1500, title at 80, height 140 and density
     * 3, 96dp gives 288 px, so the height is 1500-80-140-288 = 992.
     */
    private fun adjustScrollHeight(show: Boolean, keyboardTop: Int, onFinish: () -> Unit) {
        val layoutParams = scrollView.layoutParams
        if (!show) {
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            scrollView.layoutParams = layoutParams
            onFinish()
        } else {
            val titleBarLoc = IntArray(2)
            titleBarView.getLocationOnScreen(titleBarLoc)
            // leave 96dp between the keyboard and the bottom of the scroll area
            val adjustHeight =
                keyboardTop - titleBarLoc[1] - titleBarView.measuredHeight -
                    (BaseApplication.instance.resources.displayMetrics.density * 96 + 0.5f).toInt()

            layoutParams?.height = adjustHeight
            scrollView.layoutParams = layoutParams
            if (postEditView.isFocusable) {
                // Runs after the new height is laid out. It takes the bottom of the cursor's line
                // in editor coordinates and, when the cursor would fall below the shrunk area,
                // scrolls so that line sits at its bottom edge.
                scrollView.post {
                    val cursorOffset = postEditView.layout.getLineBottom(postEditView.layout.getLineForOffset(postEditView.selectionEnd))
                    val location = IntArray(2)
                    postEditView.getLocationOnScreen(location)
                    val cursorY = location[1] + cursorOffset
                    if (cursorY - titleBarView.measuredHeight > adjustHeight) {
                        scrollView.scrollTo(0, cursorOffset - adjustHeight)
                    }
                    onFinish()
                }
            } else {
                onFinish()
            }
        }
    }

    /**
     * Only one upload is kept: the previous task is cancelled before the new one is stored.
     */
    private fun prefetchImage(imgUrl: String) {
        AppLogger.d(TAG, "prefetch $imgUrl")
        stopUploadImage()

        imageUploadTask = upTosImageAsync(imgUrl)
    }

    /**
     * Runs on the main dispatcher within the activity's lifecycle. The result may be null, which
     * postQuestion treats as having no uploaded image.
     */
    private fun upTosImageAsync(path: String): Deferred<TosImage?> = lifecycleScope.async(Dispatchers.Main) {
        postViewModel.uploadImage(path)
    }

    private fun focusAndShowKeyboard() {
        // Does nothing while the keyboard is already shown, so repeated taps do not request focus
        // again.
        if (!isKeyboardShowing) {
            postEditView.requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }
}
