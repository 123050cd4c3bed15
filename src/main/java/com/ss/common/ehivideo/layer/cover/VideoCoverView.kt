/*
 * Image view that loads its picture from a URL string: setImageUri downloads and decodes the
 * bitmap on an IO thread, then sets it on the main thread through the view's own MainScope.
 */
package com.ss.common.ehivideo.layer.cover

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import logging.Logger
import app.core.video.player.layer.cover.CoverView
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), CoverView, CoroutineScope {

    private val scope: CoroutineScope = MainScope()

    override fun onDetachedFromWindow() {
        // Only the children are cancelled, so the scope stays active and a later setImageUri after
        // reattaching still loads.
        coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    fun setImageUri(uriString: String) {
        if(uriString.isEmpty()) return

        // Each call starts its own load; if several run at once, whichever finishes last sets the
        // image, and a failed load leaves the current image.
        launch {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    return@withContext URL(uriString).openStream().use { input -> BitmapFactory.decodeStream(input) }
                } catch (e: Exception) {
                    Logger.d("uriToBitmap Exception: $e")
                    return@withContext null
                }
            }

            bitmap?.let {
                setImageBitmap(it)
            }

        }

    }
}
