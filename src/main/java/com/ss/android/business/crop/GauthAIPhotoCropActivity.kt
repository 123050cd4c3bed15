/*
 * Restyles the inherited crop page for a dark theme and sends the chosen photo to the AI question
 * service. onCreate lets super.onCreate run first. It then blanks the submit hint, hides the tips
 * icon, swaps the button drawables for dark ones, and gives the bottom bar a grey background and
 * 12 dp side margins. submitCrop builds an image from the upload result and asks the service with
 * empty text, closing this page and the one before it when the call succeeds. Page tracking info
 * and extra track parameters reach the base class through overrides.
 */
package com.ss.android.business.crop

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.common.base.service.gauthai.IGauthAIService
import app.lifecycle3.ActivityStackManager as ActivityStack
import app.servicelocator.ServiceLocator
import com.bytedance.android.ehi.ui.view.DimenUtils as DensityUtils
import com.bytedance.android.ehi.ui.view.GTextView as SubmitCropHintView
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.welsato.h.model_comm.proto.Model_Common
import com.ss.android.ui_standard.widgets.AlphaImageView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ViewExtensions as CoroutineUtils
import com.ss.android.common.utility.extension.hide
import kotlinx.coroutines.CoroutineScope

/**
 * 暗色主题的 Crop 页面
 * */
class GauthAIPhotoCropActivity : AbstractSyncPhotoCropActivity() {

    /**
     * Built on first access, so photoSource is read at that moment rather than at construction,
     * and later calls return the same map.
     */
    private val extraTrackParamsLazy by lazy {
        hashMapOf("photo_source" to photoSource)
    }

    /**
     * Starts as the page named gauth_ai_photo_crop_page; setCurrentPageInfo may replace it with
     * any value, including null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("gauth_ai_photo_crop_page")
    override fun getCurrentPageInfo(): PageInfo? = pageInfo
    override fun setCurrentPageInfo(newValue: PageInfo?) {
        pageInfo = newValue
    }
    override fun getExtraTrackParams(): Map<String, Any?> = extraTrackParamsLazy

    override val themeMode: UIThemeMode = UIThemeMode.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val submitCropHint = findViewById<SubmitCropHintView>(R.id.submitCropHint)

        // An empty string clears whatever hint text the layout supplies.
        submitCropHint.setText("")
        findViewById<AlphaImageView>(R.id.ivTips).hide() // 暗黑模式下需要隐藏

        //暗黑模式下裁减框的按钮是暗色主题的
        val ivRetake = findViewById<ImageView>(R.id.ivRetake)
        ivRetake.setImageResource(R.drawable.crop_close_button_shape_dark)

        val ivRotate = findViewById<ImageView>(R.id.ivRotate)
        ivRotate.setImageResource(R.drawable.crop_close_rotate_shape_dark)

        val btnSubmit = findViewById<ImageView>(R.id.btnSubmit)
        btnSubmit.setImageResource(R.drawable.crop_submit_button_dark)

        val btnUpload = findViewById<FrameLayout>(R.id.btnUpload)
        btnUpload.background = CoroutineUtils.getDrawable(this, R.drawable.bg_submit_btn_dark)

        val btnInner = findViewById<ImageView>(R.id.btnUploadInner)
        btnInner.background =
            CoroutineUtils.getDrawable(this, R.drawable.bg_submit_btn_inner_dark)

        findViewById<ConstraintLayout>(R.id.layoutBottom).setBackgroundColor(CoroutineUtils.getColor(
            R.color.ehi_ui_color_grey1))

        // updateLayoutParams casts the bar's params to MarginLayoutParams; 12 dp uses the
        // application's density, for example 36 px at density 3.0.
        findViewById<ConstraintLayout>(R.id.layoutBottom).updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = DensityUtils.dpToPx(BaseApplication.getInstance(), 12f).toInt()
            rightMargin = DensityUtils.dpToPx(BaseApplication.getInstance(), 12f).toInt()
        }
    }

    /**
     * Suspends until askQuestion, which is given the caller's scope, returns a code, and then
     * returns that code unchanged.
     */
    override suspend fun submitCrop(path: String, scope: CoroutineScope): Int {
        val finalImage = Model_Common.Image().apply {
            // The submitted image comes from uploadResult, not from the path parameter; a
            // missing width or height becomes 0.
            this.uri = uploadResult?.tosKey
            width = uploadResult?.width ?: 0
            height = uploadResult?.height ?: 0
        }

        // The page has no text of its own: the question is the photo alone.
        val result = ServiceLocator.loadFirst<IGauthAIService>("app/common/base/service/gauthai/IGauthAIService").askQuestion("", finalImage, scope)
        // Only a result of 0 finishes the previous activity and then this one; any other value
        // leaves the previous one open and is returned to the caller.
        if (result == 0) {
            // getPreviousActivity may return null, and then only this activity finishes.
            ActivityStack.getPreviousActivity()?.finish()
            finish()
        }
        return result
    }

    /**
     * Returns true unconditionally.
     */
    fun isAiCrop(): Boolean = true
}
