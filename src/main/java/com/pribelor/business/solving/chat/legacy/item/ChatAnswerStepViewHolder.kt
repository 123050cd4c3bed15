/*
 * Binds an AI answer message into a chat row, either as a step-by-step view or as a fallback
 * showing answer and explanation images. bind runs once per cycle, guarded by bound until
 * onRelease clears it, and does its view work in the activity's lifecycle coroutine scope. The
 * step view shows only when the chat-step setting is on and its bindView returns true; otherwise
 * renderImage loads each image into a rounded Fresco drawee that opens a preview when tapped. View
 * lookups go through findCachedView.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.pribelor.business.solving.chat.legacy.ChatAnswerDetailStepView
import com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.launch
import app.common.android.ui.base.view.ViewUtils.hide
import com.ss.android.ui_standard.setClickListener
import app.common.android.ui.base.view.ViewUtils.show
import app.image.tos.convert.toTosImage
import feed.holder.BaseViewHolder
import com.renvenia.android.h.intelligence.R
import locator.ServiceLocator

class ChatAnswerStepViewHolder(private val view: View)
    : BaseViewHolder<ChatAnswerStepViewItem>(view){
    /**
     * Horizontal margins in px, from 60dp and 68dp rounded half up; renderImage subtracts both
     * from the screen width.
     */
    private val startOffset: Float =
        60 * BaseApplication.instance.resources.displayMetrics.density + 0.5f
    private val endOffset: Float =
        68 * BaseApplication.instance.resources.displayMetrics.density + 0.5f
    /**
     * Created lazily by findCachedView and never cleared, so lookups persist across rebinds of
     * this holder.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private var bound = false

    override fun bind(model: ChatAnswerStepViewItem?) {
        // Repeat binds are skipped until onRelease resets the flag. A message without an AI result
        // returns before the flag is set, so a later bind tries again.
        if (bound) {
            return
        }
        if (model != null) {
            val data = model?.messageData?.aIResult
            if (data == null) {
                return
            }
            val context = view.context
            if(context is BaseActivity){
                // The view work runs in the activity's lifecycle scope, so it can finish after
                // bind has returned and set bound.
                context.lifecycleScope.launch {
                    val detailStepView = findCachedView(R.id.ll_chat_answer_step_root) as ChatAnswerDetailStepView
                    // Both views start hidden so that only the chosen one ends up visible.
                    hide(detailStepView)
                    val fallbackView = findCachedView(R.id.chat_answer_fallback)!!
                    hide(fallbackView)
                    val baseDetailConfig = ServiceLocator.get(IAppSettings::class.java).commonSetting().enableChatStep()
                    if (baseDetailConfig) {
                        // A false result from bindView falls through to the fallback even when the
                        // setting is on.
                        val htmlContent = detailStepView.bindView(model.questionId, data)
                        if(htmlContent) {
                            show(detailStepView)
                            hide(fallbackView)
                            return@launch
                        }
                    }
                    hide(detailStepView)
                    show(fallbackView)
                    // Each image renders on its own. A missing image clears its drawee and click handler.
                    model?.messageData?.answerInfo?.image?.let {
                        renderImage(
                            findCachedView(R.id.layout_answer) as RelativeLayout,
                            findCachedView(R.id.drawee_view_answer) as SimpleDraweeView,
                            it
                        )
                    } ?: run {
                        (findCachedView(R.id.drawee_view_answer) as SimpleDraweeView).controller = null
                        findCachedView(R.id.layout_answer)?.setOnClickListener(null)
                    }
                    model?.messageData?.explainInfo?.image?.let {
                        renderImage(
                            findCachedView(R.id.layout_explanation) as RelativeLayout,
                            findCachedView(R.id.drawee_view_explanation) as SimpleDraweeView,
                            it
                        )
                    } ?: run {
                        (findCachedView(R.id.drawee_view_explanation) as SimpleDraweeView).controller = null
                        findCachedView(R.id.layout_explanation)?.setOnClickListener(null)
                    }
                }
            }
        }
        bound = true
    }

    /**
     * Lets the next bind run again.
     */
    override fun onRelease() {
        bound = false
    }

    /**
     * Rounds the drawee, requests the image at the converted URL and makes a tap on itemView open
     * the preview. Nothing happens when toTosImage returns null.
     */
    fun renderImage(itemView: View, drawee: SimpleDraweeView, image: Image) {

        // The top-left corner is 3dp and the other three are 20dp; at density 2 that is 6.5px and
        // 40.5px.
        val roundedColorDrawable = RoundingParams.fromCornersRadii(
            3 * BaseApplication.instance.resources.displayMetrics.density + 0.5f,
            20 * BaseApplication.instance.resources.displayMetrics.density + 0.5f,
            20 * BaseApplication.instance.resources.displayMetrics.density + 0.5f,
            20 * BaseApplication.instance.resources.displayMetrics.density + 0.5f
        )


        drawee.hierarchy.setRoundingParams(roundedColorDrawable)

        // Example at density 3 on a 1080px screen: 1080 - 180.5 - 204.5 = 695px.
        val maxImageWidth = (UIUtils.getScreenWidth(BaseApplication.getAppContext()) - startOffset - endOffset).toInt()
        val tosImage = image.toTosImage()

        tosImage?.let {

            tosImage?.run {
                val imageUrl = getImageUrl(resizeView(drawee, maxImageWidth).first)
                val tosWidth:Int = tosImage.imageWidth
                val tosHeight:Int = tosImage.imageHeight
                // With non-positive dimensions or an empty URL, no request is made and the drawee
                // keeps its current controller.
                if(tosWidth >0 && tosHeight >0 && !TextUtils.isEmpty(imageUrl)){
                    // The decode is resized to the image's own dimensions, with 2048 as the
                    // maximum bitmap size.
                    val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                        .setResizeOptions(ResizeOptions(tosWidth,tosHeight,2048.0f)).build()

                    // Passing the old controller lets Fresco reuse it for the new request.
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(drawee.controller)
                        .setImageRequest(request)
                        .build()

                    drawee.controller = controller
                }
            }

            // The preview receives a one-element list under the imageList key.
            setClickListener(itemView) {
                context.startActivity(Intent(context, ImagePreviewActivity::class.java).putStringArrayListExtra("imageList",
                    arrayListOf(tosImage.getImageUrl())))
            }
            return
        }


    }

    /**
     * Returns the view for id from the cache and calls findViewById on a miss. A null result is
     * stored but counts as a miss next time, so the search repeats.
     */
    fun findCachedView(id: Int): View? {
        viewCache?.let {
            var cachedView = it[id]
            if (cachedView == null) {
                val container = itemView ?: return null
                cachedView = container.findViewById(id)
                it[id] = cachedView
            }
            return cachedView
        } ?: run {
            // The first call creates the map and recurses once, which then takes the branch above.
            viewCache = hashMapOf()
            return findCachedView(id)
        }
    }

}
