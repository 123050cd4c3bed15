/*
 * Supplies the question's image data to the superclass and shows server images only after they
 * have fully loaded. A QuestionImageData is read from the fragment arguments in onCreate and can
 * later be replaced through updateImageData. The local create and history image hooks and
 * initFromServer all read that same field. For server images, the marked image is preferred over
 * the cover image; Fresco fetches it synchronously on the IO dispatcher, and updateServerImage
 * runs only on success. Preview clicks are passed to the parent fragment when it implements
 * ImagePreviewHost.
 */
package com.pribelor.business.ppl.question.questionimage

import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import core.ppl.question.page.answer.image.ImagePreviewHost
import com.pribelor.common.business.utility.tosimage.TosImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.ImageRequest
import logging.Logger
import preimage.PreImage as QuestionImage
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.service.ppl.LocalImageData
import com.ss.android.service.ppl.QuestionImageData
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Keep
class QuestionImageFragment : SampleQuestionImageFragment() {
    /**
     * Null until onCreate or updateImageData sets it; while null, both image hooks return null and
     * initFromServer loads nothing.
     */
    private var imageData: QuestionImageData? = null
    private val questionImageData: QuestionImageData?
        get() {
            val result = imageData
            if (result != null) {
                return result
            }
            return null
        }

    override fun getLocalCreateImage(): LocalImageData? {
        return questionImageData?.localCreateImageData
    }

    override fun getLocalHistoryImage(): TosImage? {
        return questionImageData?.localHistoryImage
    }

    override fun initFromServer() {
        // The cover image is used only when serverMarkedImage is null; if the whole data is null,
        // the fallback call gets null and returns at once.
        questionImageData?.serverMarkedImage?.let { loadServerImageAndUpdate(it) } ?: kotlin.run {
            loadServerImageAndUpdate(questionImageData?.serverCoverImage)
        }
    }

    // Loads the server image through Fresco and only shows it once the load succeeded.
    private fun loadServerImageAndUpdate(tosImage: TosImage?) {
        tosImage ?: return
        lifecycleScope.launch {
            Logger.d("BaseQuestionImageFragment", "get markedImage...")
            val uri = Uri.parse(tosImage.getImageUrl())
            val request = ImageRequestBuilder.newBuilderWithSource(uri).apply {
                // FULL_FETCH allows Fresco to go all the way to the network rather than stopping
                // at its caches.
                setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
            }.build()
            // The synchronous load blocks, so it runs off the main thread; on a false result
            // nothing is updated.
            if (withContext(Dispatchers.IO) { FrescoUtils.loadUriFromRequestSync(request) }) {
                Logger.d("BaseQuestionImageFragment", "get markedImage success...")
                updateServerImage(tosImage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments may be absent, leaving imageData null.
        imageData = arguments?.getParcelable("KEY_QUESTION_LOCAL_IMAGE")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun openImagePreviewPage(coverImage: QuestionImage?) {
        coverImage ?: return
        // Nothing happens if the parent fragment is not an ImagePreviewHost.
        lifecycleScope.launch {
            (parentFragment as? ImagePreviewHost)?.onCoverImageClick(coverImage)
        }
    }

    fun updateImageData(imageData: QuestionImageData) {
        // Only stores the data; images are not reloaded until the hooks or initFromServer are
        // called again.
        this.imageData = imageData
    }
}
