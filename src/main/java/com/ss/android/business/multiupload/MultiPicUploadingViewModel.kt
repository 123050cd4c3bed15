/*
 * Uploads cropped images and keeps each successful UploadResult in a per-image cache owned by the
 * view model. uploadImage checks the cache before uploading one image. uploadAllImages runs one
 * uploadImage call per entry at the same time. uploadImageList sends the whole batch in one call
 * without checking the cache, then matches results back by their reported index.
 */
package com.ss.android.business.multiupload

import androidx.lifecycle.ViewModel
import com.ss.android.business.crop.data.CropImageData
import com.ss.android.common.utility.extension.asInt
import com.ss.android.common.utility.extension.getOrNull
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene
import com.ss.common.imageupload.UploadResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class MultiPicUploadingViewModel : ViewModel() {

    /**
     * Only successes are stored, so a failed image is uploaded again on the next request.
     */
    private val uploadResultMap = mutableMapOf<CropImageData, UploadResult>()

    /**
     * awaitAll keeps input order; if any upload throws, the scope cancels the rest and rethrows.
     */
    suspend fun uploadAllImages(list: List<CropImageData?>): List<UploadResult> = coroutineScope{
        return@coroutineScope list.map {
            async {
                uploadImage(it)
            }
        }.awaitAll()
    }

    suspend fun uploadImage(data: CropImageData?): UploadResult {
        if (data==null) return UploadResult.create(null)
        val oldValue = uploadResultMap[data]
        if (oldValue!=null) return oldValue
        val result = EhiImageUploader.uploadImage(data.croppedUrl, CompressMode.COMPRESS_BY_QUALITY, UploadImageScene.ORIGIN_IMAGE)
        if (result.isSuccess) {
            uploadResultMap[data] = result
        }
        return result
    }

    suspend fun uploadImageList(imageList: List<CropImageData>) = coroutineScope{
        val filesWithData = imageList.map {
            it.croppedUrl to it
        }
        val files = filesWithData.map { it.first }
        val result = EhiImageUploader.uploadImageList(files, CompressMode.COMPRESS_BY_QUALITY, UploadImageScene.ORIGIN_IMAGE)
        // Map each successful result back to its image by the reported upload index
        result.singleFileListResult.filter { it.isSuccess }.forEach {
            // A result with no index gets -1, which is outside filesWithData, so it is not matched
            // to any image.
            val index = (it.resultMap["index"])?.asInt(0)?:-1
            filesWithData.getOrNull(index)?.second?.let {  data ->
                uploadResultMap[data] = it
            }
        }
        // An image with no cached result gets UploadResult.create(null); one cached by an earlier
        // call returns that earlier entry.
        imageList.map {
            uploadResultMap[it]?: UploadResult.create(null)
        }
    }

}
