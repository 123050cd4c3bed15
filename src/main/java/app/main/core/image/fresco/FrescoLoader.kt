package app.main.core.image.fresco

import android.net.Uri
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

object FrescoLoader {
    /**
     * The request for a badge image at url, decoded at resizeOptions when given.
     */
    class BadgeImageRequest(url: String, resizeOptions: ResizeOptions?) : ImageRequest(
        ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setResizeOptions(resizeOptions)
    )
}
