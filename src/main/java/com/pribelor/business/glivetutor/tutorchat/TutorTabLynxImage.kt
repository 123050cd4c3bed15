/*
 * An image UI that rewrites src before loading. A URL that starts with the local image prefix,
 * matched in any letter case, is resolved through GeckoDelegate. The prefix is then stripped, the
 * rest is percent-decoded and the result becomes a file URI. Other URLs and null pass through
 * unchanged.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.net.Uri
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.f0_2
import com.zenlafen.tasm.ui.image.FrescoImageView
import com.zenlafen.tasm.ui.image.UIImage
import com.ss.android.components_api.gecko_api.GeckoDelegate
import java.io.File

@f0_2
class TutorTabLynxImage(context: LynxContext) : UIImage<FrescoImageView>(context) {
    @LynxProp(name = "src")
    override fun setSource(source: String?) {
        // Sources under the local resource prefix are mapped to local files; unresolved ones become null
        val sourceMapped = when (source) {
            null -> source
            else -> when (source.startsWith("https://local-image.example/", ignoreCase = true)) {
                false -> source
                else -> GeckoDelegate.toAvailableLocalImageResourceUrl(source)?.let { localUrl ->
                    val decodedPath = Uri.decode(localUrl.removePrefix("https://local-image.example/"))
                    Uri.fromFile(File(decodedPath)).toString()
                }
            }
        }
        super.setSource(sourceMapped)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
