/*
 * A ConstraintLayout that hosts a reply composer: a length-limited editor inside a scroll view, an
 * optional attached image preview with a close button, a post button and a counter that appears
 * once the text is over the limit. Each text change runs updatePostEnabled and updateInputCount,
 * then forwards the text to textChangeListener. setImageInfo also rechecks whether posting is
 * enabled. The expand and narrow containers change the scroll area's height and top padding, swap
 * which of the two is visible, and report the mode through onDisplayModeChangeListener. Image
 * removal and confirmed single taps are reported through actionListener.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.basic.view.ViewUtils
import com.ss.android.business.community.R
import com.ss.android.business.community.dialog.item.CustomScrollView
import com.ss.android.business.community.reply.ImageInfo
import com.ss.android.business.community.reply.ImagePostClickListener
import com.ss.android.business.community.reply.PostClickListener
import com.ss.android.business.community.reply.ScrollTouchListener
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.textview.CommonTextView

import java.io.File

class ReplyCommentViewGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val postEditView by ViewUtils.lazyInit { findViewById<LimitLengthEditText>(R.id.post_message_view) }

    private val imagePostView by ViewUtils.lazyInit { findViewById<SimpleDraweeView>(R.id.image_post_view) }

    private val imageContainerView by ViewUtils.lazyInit { findViewById<FrameLayout>(R.id.image_container) }

    private val imageClose by ViewUtils.lazyInit { findViewById<ImageView>(R.id.close_image) }

    private val scrollEdit by ViewUtils.lazyInit { findViewById<CustomScrollView>(R.id.scroll_edit) }

    private val postView by ViewUtils.lazyInit { findViewById<CommonTextView>(R.id.post_view) }

    private val narrowContainer by ViewUtils.lazyInit { findViewById<FrameLayout>(R.id.narrow_container) }

    private val inputCountView by ViewUtils.lazyInit { findViewById<TextView>(R.id.input_count) }

    private val expandContainer by ViewUtils.lazyInit { findViewById<FrameLayout>(R.id.expand_container) }

    val currentLen: Int
        get() = postEditView.textLength

    /**
     * Called with the action type; every call shown here ignores the Boolean it returns.
     */
    var actionListener: ((type: ActionType) -> Boolean)? = null

    var textChangeListener: ((text: String) -> Unit)? = null

    private var imageInfo: ImageInfo? = null

    /**
     * Expanded scroll height in pixels, 120 dp rounded by adding 0.5. For example, at density 3 it
     * is 360.5, which the expand click truncates to 360. It can be reassigned before expanding.
     */
    var expandHeight: Float = (120 * BaseApplication.instance.resources.displayMetrics.density + 0.5f)

    var onDisplayModeChangeListener: ((mode: DisplayMode) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        postEditView.limitLength = CommunitySettings.commentSizeLimit
        scrollEdit.setOnTouchListener(ScrollTouchListener(this))
        // Expanding sets a 24 dp top padding and the expandHeight height, then shows the narrow
        // control so the user can collapse again.
        ViewUtils.setOnClick(expandContainer) {
            setScrollTopPadding((24 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt())
            scrollEdit.layoutParams.let { params ->
                params.height = expandHeight.toInt()
                scrollEdit.layoutParams = params
            }
            expandContainer.visibility = View.GONE
            narrowContainer.visibility = View.VISIBLE
            onDisplayModeChangeListener?.invoke(DisplayMode.LARGE)
        }
        ViewUtils.setOnClick(narrowContainer) {
            // Collapsing uses a fixed 134 dp height rather than a field. For example, at density 2
            // it is 268.5, which truncates to 268. It also moves the caret to the end of the text.
            setScrollTopPadding((15 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt())
            scrollEdit.layoutParams.let { params ->
                params.height = (134 * context.resources.displayMetrics.density + 0.5f).toInt()
                scrollEdit.layoutParams = params
            }
            expandContainer.visibility = View.VISIBLE
            narrowContainer.visibility = View.GONE
            postEditView.setSelection(postEditView.length())
            onDisplayModeChangeListener?.invoke(DisplayMode.SMALL)
        }
        // With a non-negative limit, a length of 0 never exceeds it, so this hides the counter at
        // start.
        updateInputCount(0)

        postEditView.setTextChangeListener { _ ->
            updatePostEnabled()
            updateInputCount(postEditView.textLength)
            textChangeListener?.invoke(postEditView.text?.toString() ?: "")
        }
        imagePostView.setOnClickListener(ImagePostClickListener(this))
        ViewUtils.setOnClick(imageClose) {
            actionListener?.invoke(ActionType.IMAGE_REMOVE)
        }
        postView.setOnClickListener(PostClickListener(this))
    }

    fun setHint(hint: String) {
        postEditView.hint = hint
    }

    private fun setScrollTopPadding(padding: Int) {
        scrollEdit.setPadding(
                scrollEdit.paddingLeft,
                padding,
                scrollEdit.paddingRight,
                scrollEdit.paddingBottom)
    }

    fun clearInputFocus() {
        postEditView.clearFocus()
    }

    /**
     * The narrow container is visible only in the expanded mode, so this collapses the editor and
     * does nothing when it is already small.
     */
    fun performNarrowClick() {
        if (ViewUtils.isVisible(narrowContainer)) {
            narrowContainer.performClick()
        }
    }

    /**
     * Focusability is switched on first so that requestFocus can succeed.
     */
    fun requestInputFocus() {
        postEditView.isFocusable = true
        postEditView.isFocusableInTouchMode = true
        postEditView.requestFocus()
    }

    // Posting needs text within the limit, and either non-blank text or a valid image.
    private fun updatePostEnabled() {
        // For example, blank text with no image, or with an invalid one, disables posting, and so
        // does any text over the limit.
        postView.isEnabled = !postEditView.isOverLimit() && !(postEditView.isTextBlank() && imageInfo?.isValid() != true)
    }

    fun updateInputCount(len: Int) {
        val inputTextView = inputCountView
        // The counter shows only past the limit. For example, a length of 520 with a limit of 500
        // shows "520/500", with only "520" in red, since the span covers the digits of len.
        if (len > postEditView.limitLength) {
            val textLock = postEditView.limitLength
            val spannable = SpannableString(len.toString() + "/" + textLock)
            spannable.setSpan(ForegroundColorSpan(inputTextView.resources.getColor(R.color.red_01_FF2D2D)), 0, len.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            inputTextView.text = spannable
            ViewUtils.show(inputTextView)
        } else {
            ViewUtils.gone(inputTextView)
        }
    }

    fun setImageInfo(imageInfo: ImageInfo?) {
        this.imageInfo = imageInfo
        if (imageInfo != null) {
            // The source is chosen in this order: local path, then cache path, then the remote
            // image's full URL. File paths become file URIs.
            val imageUri = when {
                !imageInfo.localPath.isNullOrBlank() -> Uri.fromFile(File(imageInfo.localPath)).toString()
                !imageInfo.cachePath.isNullOrBlank() -> Uri.fromFile(File(imageInfo.cachePath)).toString()
                imageInfo.tosImage != null -> imageInfo.tosImage?.fullUrl
                else -> null
            }
            // An ImageInfo that yields no usable URI hides the preview, just as a null one does,
            // but it is still stored for the enablement check.
            if (!imageUri.isNullOrBlank()) {
                ViewUtils.show(imageContainerView)
                ViewUtils.show(imageClose)
                imagePostView.setImageURI(imageUri)
            } else {
                ViewUtils.gone(imageContainerView)
                ViewUtils.gone(imageClose)
            }
        } else {
            ViewUtils.gone(imageContainerView)
            ViewUtils.gone(imageClose)
        }
        // Image validity feeds the post-enabled rule, so the check is rerun after every image
        // change.
        updatePostEnabled()
    }

    fun setText(text: String, setCursor: Boolean = true) {
        postEditView.setText(text.toCharArray(), 0, text.length)
        if (setCursor) {
            // When setCursor is true, the caret is placed after the last character.
            postEditView.setSelection(text.length)
        }
    }

    fun getText(): String {
        return postEditView.text?.toString() ?: ""
    }

    /**
     * Reports confirmed single taps, not the first tap of a double tap, as SCROLL_TAP, and returns
     * true to consume them.
     */
    inner class ScrollTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            actionListener?.invoke(ActionType.SCROLL_TAP)
            return true
        }
    }
}
