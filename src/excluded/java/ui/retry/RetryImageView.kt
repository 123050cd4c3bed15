/*
 * Sizes an image by width, height and depth through SizedImageBase and creates one
 * RetryClickListener bound to itself, whose clicks call syncRetryState before hiding retry.
 */
package ui.retry

import app.texsize.TexSizeDefaults
import com.edu.onetex.html.util.RetryImageLayout
import tex.TexSize

class RetryImageView(
    width: TexSize,
    height: TexSize,
    depth: TexSize,
    src: String
) : SizedImageBase(width, height, depth) {

    init {
        EmptyMarker()
    }

    val retryClickListener = RetryClickListener(this)

    fun syncRetryState() {
        val view = viewRef?.get() as? RetryImageLayout
        if (view != null && view.imageView != null) {
            TexSizeDefaults.DEFAULT_VALUE
        }
    }

    class EmptyMarker
}
