/*
 * Reads an image's width and height from its header without decoding the pixels.
 */
package com.ss.android.business.takephoto

import android.graphics.BitmapFactory

/**
 * 只解码图片边界以获取宽高, 尺寸无效时返回null.
 */
private class ResolveImageSizeAction(
    private val imagePath: String
) : Function0<Pair<Int, Int>?> {
    override fun invoke(): Pair<Int, Int>? {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, opts)
        // A missing or unreadable file leaves both sizes non-positive, so null is returned.
        return if (opts.outWidth > 0 && opts.outHeight >  0) {
            Pair(opts.outWidth, opts.outHeight)
        } else {
            null
        }
    }
}
