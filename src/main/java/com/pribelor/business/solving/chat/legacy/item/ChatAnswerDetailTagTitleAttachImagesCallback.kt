package com.pribelor.business.solving.chat.legacy.item

import android.graphics.Bitmap

/**
 * Stateless singleton, so one instance can serve every caller that needs a bitmap-list callback.
 */
object ChatAnswerDetailTagTitleAttachImagesCallback : (List<Bitmap>) -> Unit {
    override fun invoke(bitmaps: List<Bitmap>) {
        // The loaded bitmaps are not used further.
    }
}
