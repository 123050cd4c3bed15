/*
 * Maps a Response to the absolute path of the File it carries and also writes that path into the
 * shared filePath reference, so code holding the same Ref sees it after the mapper runs, while
 * other types or a null lookup become an Exception.
 */
package com.bytedance.lynx.hybrid.util

import com.bytedance.forest.model.Response
import com.zenlafen.tasm.resourceprovider.LynxResourceResponse
import java.io.File
import kotlin.jvm.internal.Ref

class MediaShouldRedirectUrlMapper(
    private val fetcher: MediaResourceFetcher,
    private val filePath: Ref.ObjectRef<String?>
) : (Response) -> LynxResourceResponse<String> {
    override fun invoke(response: Response): LynxResourceResponse<String> {
        val data = response.a()?.a

        return if (data != null) {
            if (data is File) {
                filePath.element = data.absolutePath
                // This local shadows the constructor's filePath, and the elvis fallback only
                // satisfies the non-null String type, since the element was just set from a
                // non-null path.
                val filePath = filePath.element ?: ""
                LynxResourceResponse.b(filePath)
            } else LynxResourceResponse.a(Exception("response data is not ByteArray "))
        } else {
            // On both non-File paths filePath.element keeps its earlier value.
            LynxResourceResponse.a(Exception(response.d.toString()))
        }
    }
}
