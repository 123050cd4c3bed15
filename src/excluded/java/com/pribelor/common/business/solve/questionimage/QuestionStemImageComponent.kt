/*
 * Shows question stem images in a horizontal ViewPager2, with an "n/total" label that is shown
 * only when there are two or more pages. Local files and server images are paired by index into
 * InitImageData entries. The first call to setImages or setModelImages builds the adapter once
 * through initViewPager. Later calls only replace the lists or the server images and refresh the
 * adapter. Tapping an image opens a preview list that uses each server image once the adapter has
 * it in loadedImages, and the local file before that.
 */
package com.pribelor.common.business.solve.questionimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.model_question.proto.MODEL_QUESTION.QuestionImageInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getOrNull
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.common.utility.extension.show
import com.ss.android.service.ppl.InitImageData
import com.ss.android.service.ppl.LocalImageData
import preimage.PreImage

open class QuestionStemImageComponent : ConstraintLayout {

    /**
     * Delegates with defStyleAttr 0, so both constructors inflate through the three-argument one.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById lookups below must come after it.
        LayoutInflater.from(context).inflate(R.layout.solving_question_stem_image_component, this, true)
        viewPager = findViewById(R.id.questionStemImageViewPager)
        countParent = findViewById(R.id.questionStemImageCountParent)
        countText = findViewById(R.id.questionStemImageCount)
    }

    private val viewPager: ViewPager2

    private val countParent: View

    private val countText: TextView

    /**
     * Last lists that were applied; setImages compares against them to skip redundant refreshes.
     */
    private var localImages: List<LocalImageData>? = null

    private var tosImages: List<TosImage>? = null

    private var pagerAdapter: QuestionStemImageViewPagerAdapter? = null

    /**
     * Read only inside initViewPager, so it must be set before the first images arrive; later
     * changes do not resize the pager.
     */
    var imageViewPagerHeightDp: Int = 96

    private var currentPage: Int = 0

    private var initialized = false

    /**
     * Two empty or null lists are ignored, so this cannot clear images already shown. Lists that
     * compare equal (by contents) after init are also skipped. Otherwise the page index resets to
     * 0.
     */
    fun setImages(local: List<LocalImageData>?, serverImages: List<TosImage>?) {
        if (local.isNullOrEmpty() && serverImages.isNullOrEmpty()) {
            return
        }
        val equal = (local == localImages) && (serverImages == tosImages)
        if (initialized && equal) {
            return
        }
        currentPage = 0
        if (!initialized) {
            initViewPager(local, serverImages)
        } else {
            localImages = local
            tosImages = serverImages
            refreshPager()
        }
    }

    private fun initViewPager(local: List<LocalImageData>?, serverImages: List<TosImage>?) {
        if (initialized) {
            return
        }
        initialized = true

        localImages = local
        tosImages = serverImages

        pagerAdapter = QuestionStemImageViewPagerAdapter(::previewImage)

        viewPager.layoutParams.height = UIUtils.dpToPx(
            BaseApplication.getAppContext(),
            imageViewPagerHeightDp
        ).toInt()

        // Keeps as many pages alive as there are local images. With 3 local images the limit is 3;
        // with none (null or empty) it is 10.
        viewPager.offscreenPageLimit = localImages?.size?.takeIf { it > 0 } ?: 10
        viewPager.adapter = pagerAdapter
        viewPager.b(QuestionStemPageListener(this))

        // The count is recomputed again at the end of refreshPager, once the adapter holds the new
        // list.
        updateCountIndicator()

        refreshPager()
    }

    /**
     * Builds the preview list in adapter order. If an entry has neither a local path nor a server
     * image, it is left out.
     */
    private fun previewImage(imageView: ImageView) {
        val adapter = pagerAdapter
        val list = if (adapter != null) {
            val preImages = ArrayList<PreImage>()
            for (data in adapter.initDataList) {
                var image = data.serverImage?.convertTosImage()
                // Server images that have not been loaded yet are replaced by the local file when there is one
                if (image !in adapter.loadedImages) {
                    image = if (isNotNullOrEmpty(data.localImageData?.localImage)) {
                        val localUri = data.localImageData?.localImage?.let { "file://" + it } ?: ""
                        // -1 is passed when the local aspect ratio is unknown.
                        val aspectRatio = data.localImageData?.localImageAspectRatio ?: -1f
                        PreImage(localUri, localUri, aspectRatio)
                    } else {
                        data.serverImage?.convertTosImage()
                    }
                }
                if (image != null) {
                    preImages.add(image)
                }
            }
            preImages
        } else {
            null
        }
        if (!list.isNullOrEmpty()) {
            CommonEventTracker.logClickButton(
                buttonName = "view_image",
                clickPage = "question_information"
            )
            ImagePreviewLauncher.showImageList(
                list.map {
                    imageView
                },
                list,
                currentPage,
                isPreview = true,
                cycleMode = list.size > 1
            )
        }
    }

    /**
     * The page count is the longer of the two lists. For example, 2 local and 3 server images give
     * 3 entries, and the third has no local image.
     */
    private fun refreshPager() {
        val localSize = localImages?.size ?: 0
        val serverImageSize = tosImages?.size ?: 0
        val size = if (localSize < serverImageSize) {
            serverImageSize
        } else {
            localSize
        }
        val imageList = ArrayList<InitImageData>()
        for (i in 0 until size) {
            val local = localImages?.getOrNull(i)
            val serverImpl = tosImages?.getOrNull(i)
            val data = InitImageData(localImageData = local, serverImage = serverImpl)
            imageList.add(data)
        }
        pagerAdapter?.updateImageList(imageList)

        updateCountIndicator()
    }

    /**
     * Uses only the first non-empty source, in this order: images, then questionImages, then
     * answerImage. Entries whose conversion gives null are dropped. If nothing was initialized and
     * the result is empty, there is no adapter yet and nothing is shown.
     */
    @Synchronized
    fun setModelImages(
        images: List<Image>?,
        questionImages: List<QuestionImageInfo>?,
        answerImage: Image?
    ) {
        val imageList = ArrayList<TosImage>()
        if (!images.isNullOrEmpty()) {
            val serverImages = images.mapNotNull { it.toTosImage() }
            imageList.addAll(serverImages)
        } else if (!questionImages.isNullOrEmpty()) {
            val serverImages = questionImages.mapNotNull { it.image?.toTosImage() }
            imageList.addAll(serverImages)
        } else if (answerImage != null) {
            answerImage.toTosImage()?.let { imageList.add(it) }
        }
        if (!initialized) {
            if (imageList.isNotEmpty()) {
                // 没有走初始化逻辑，代表本地图片没有显示出来，所以直接加载服务端图片
                initViewPager(null, null)
            }
        }

        pagerAdapter?.let {
            it.setServerImages(imageList)
        }

        updateCountIndicator()
    }

    private fun updateCountIndicator() {
        // -1 when there is no adapter, which hides the label the same way as a single page does.
        // For example, page index 0 of 3 shows "1/3".
        val count = pagerAdapter?.itemCount ?: -1
        if (count <= 1) {
            countParent.hide()
        } else {
            countParent.show()
            countText.text = "${currentPage + 1}/$count"
        }
    }

    companion object
}
