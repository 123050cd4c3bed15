package com.ss.android.business.crop

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.common.CoroutineUtils
import app.base.common.business.repository.PhotoCropRepository
import app.base.common.utils.helper.activity.ActivityStack
import app.display.metrics.unit.DensityUtils
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.welsato.h.model_comm.proto.Model_Common
import com.ss.android.business.widgets.AlphaImageView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.cropper.SubmitCropHintView
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import o.b.f0

/**
 * 暗色主题的 Crop 页面
 * */
class GauthAIPhotoCropActivity : AbstractSyncPhotoCropActivity() {

    /**
     * Built on first access, so photo_source holds photoSource as it was then.
     */
    private val extraTrackParamsLazy by lazy {
        hashMapOf("photo_source" to photoSource)
    }

    override var currentPageInfo: PageInfo? = PageInfo.create("gauth_ai_photo_crop_page")
    override val extraTrackParams: Map<String, Any?> get() = extraTrackParamsLazy

    override val themeMode: UIThemeMode = UIThemeMode.DARK

    override fun initViews() {
        super.initViews()
        val submitCropHint = findViewById<SubmitCropHintView>(R.id.submitCropHint)

        submitCropHint.setText("")
        CoroutineUtils.hide(findViewById<AlphaImageView>(R.id.ivTips)) // 暗黑模式下需要隐藏

        //暗黑模式下裁减框的按钮是暗色主题的
        val ivRetake = findViewById<ImageView>(R.id.ivRetake)
        ivRetake.setImageResource(R.drawable.crop_close_button_shape_dark)

        val ivRotate = findViewById<ImageView>(R.id.ivRotate)
        ivRotate.setImageResource(R.drawable.crop_close_rotate_shape_dark)

        val btnSubmit = findViewById<ImageView>(R.id.btnSubmit)
        btnSubmit.setImageResource(R.drawable.crop_submit_button_dark)

        val btnUpload = findViewById<FrameLayout>(R.id.btnUpload)
        btnUpload.background = CoroutineUtils.getDrawable(R.drawable.bg_submit_btn_dark, this)

        val btnInner = findViewById<ImageView>(R.id.btnUploadInner)
        btnInner.background =
            CoroutineUtils.getDrawable(R.drawable.bg_submit_btn_inner_dark, this)

        findViewById<ConstraintLayout>(R.id.layoutBottom).setBackgroundColor(CoroutineUtils.getColor(
            R.color.ehi_ui_color_grey1))

        // 12 dp is converted with the application's density and applied to both sides of the
        // bottom bar.
        CoroutineUtils.setLeftMargin(
            findViewById<ConstraintLayout>(R.id.layoutBottom),
            DensityUtils.dpToPx(BaseApplication.getInstance(), 12f)
                .toInt())

        CoroutineUtils.setRightMargin(
            findViewById<ConstraintLayout>(R.id.layoutBottom),
            DensityUtils.dpToPx(BaseApplication.getInstance(), 12f)
                .toInt())
    }

    override suspend fun doRequestAfterUploadSuccess(uri: String?, writeLogLazy: f0?): Int {
        val finalImage = Model_Common.Image().apply {
            // The submitted image comes from uploadImageInfo, not from the uri parameter; a
            // missing width or height becomes 0.
            this.uri = uploadImageInfo?.uri
            width = uploadImageInfo?.width ?: 0
            height = uploadImageInfo?.height ?: 0
        }

        val result = PhotoCropRepository.submitImage(null, finalImage, writeLogLazy)
        TypeSubstitutionKt.a(writeLogLazy)
        // Only a result of 0 finishes the previous activity and then this one; any other value
        // leaves both open and is returned to the caller.
        if (result == 0) {
            ActivityStack.getPreviousActivity(this)?.finish()
            finish()
        }
        return result
    }

    override fun isAiCrop(): Boolean = true
}
