package app.business.common.rtc

import android.view.TextureView
import com.ss.android.common.utility.context.BaseApplication

/** Holds the one TextureView that the remote screen renders into, made on first use. */
object RTCTextureViewManager {
    var textureView: TextureView? = null

    fun getView(): TextureView =
        textureView ?: TextureView(BaseApplication.instance.context).also { textureView = it }
}
