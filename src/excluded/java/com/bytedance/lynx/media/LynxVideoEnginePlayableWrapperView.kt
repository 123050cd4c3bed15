/*
 * Hosts a video playable that is created after a theme is chosen, and delays prepare until the
 * view is attached to a window. setPlayParams applies the theme, creates a playable from the
 * factory, initializes, attaches and configures it, and then destroys the previous one. Both
 * prepare and auto-prepare either run at once or set pendingPrepare, which onAttachedToWindow
 * consumes. draw can clip the content to a rounded rectangle inside the padding.
 */
package com.bytedance.lynx.media

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.Log
import androidx.core.view.ViewCompat
import app.media.LynxVideoPlayableFactory
import app.theme.ThemeRegistry
import com.bytedance.lynx.media.playable.IVideoEnginePlayable
import com.zenlafen.base.log.LynxLog

@SuppressLint("ViewConstructor")
class LynxVideoEnginePlayableWrapperView (context: Context): LynxMediaEngineBaseView(context){

    /**
     * True only after prepare has reached the current mediaView; each new playable resets it to
     * false.
     */
    private var prepared = false

    // Set when prepare is requested before the view is attached; run in onAttachedToWindow
    @Volatile
    var pendingPrepare = false

    /**
     * Held until onAttachedToWindow hands it to prepare, and cleared there and in reset. Repeated
     * prepare calls before attach keep only the last callback.
     */
    var pendingPrepareCallback: IVideoEnginePlayable.StatusListener? = null

    override fun prepare(
        playerEventCallback: PlayerEventCallback?
    ) {
        if (ViewCompat.isAttachedToWindow(this)) {
            mediaView?.let {
                LynxLog.c(Log.VERBOSE, TAG, "invoke prepare")
                it.prepare(playerEventCallback)
                prepared = true
            }
        } else {
            pendingPrepare = true
            pendingPrepareCallback = playerEventCallback
            LynxLog.c(Log.VERBOSE, TAG, "set pendingPrepare")
        }
    }

    override fun setPlayParams(params: Map<String, Any>) {
        // A missing or non-String "player-type" falls back to the "default" theme key.
        val playerType = params?.get(VALUE_PARAMS_PLAYER_TYPE) as? String? ?: PLAYER_THEME

        val theme = ThemeRegistry.themes[playerType]
        // An unknown theme returns early and leaves mediaView and prepared unchanged.
        if (theme == null){
            LynxLog.c(Log.INFO, TAG, "mediaView playerType not found")
            return
        }else{
            theme?.apply()

            val lastMediaView = mediaView
            mediaView = LynxVideoPlayableFactory.create(context)
            prepared = false

            // The factory gave nothing, so the old view is still destroyed, which leaves mediaView
            // null and prepared false.
            if (mediaView == null){
                lastMediaView?.destroy()
                LynxLog.c(Log.INFO, TAG, "mediaView invalid playableInstance")
                return
            }

            (mediaView as? IVideoEnginePlayable)?.let {
                // initialize and attachView run before applyParams. They are skipped when the
                // factory result is not an IVideoEnginePlayable.
                it.initialize()
                it.attachView(this)
                LynxLog.c(Log.VERBOSE, TAG, "mediaView trigger initialize")
            }

            (mediaView as? IVideoEnginePlayable)?.applyParams(params)

            if (params["auto_prepare"] as? Boolean?:false){
                if (ViewCompat.isAttachedToWindow(this)){
                    (mediaView as? IVideoEnginePlayable)?.prepare(null)
                    prepared = true
                    LynxLog.c(Log.VERBOSE, TAG, "Trigger prepare for mediaView $mediaView")
                }else{
                    // This deferred path stores no callback, so the attach handler passes whatever
                    // pendingPrepareCallback already holds.
                    pendingPrepare = true
                }
            }

            lastMediaView?.destroy()
        }
    }

    override fun isPrepared(): Boolean {
        return prepared
    }

    /**
     * pendingPrepare is left set, so a deferred prepare still runs on the next attach, with a null
     * callback.
     */
    override fun reset() {
        prepared = false
        pendingPrepareCallback = null
    }

    companion object {
        private const val TAG = "LynxVideoEnginePlayableWrapperView"

        private const val VALUE_PARAMS_PLAYER_TYPE = "player-type"

        private const val PLAYER_THEME = "default"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingPrepare){
            (mediaView as? IVideoEnginePlayable)?.prepare(pendingPrepareCallback)
            pendingPrepareCallback = null
            // A mediaView that is null or is not an IVideoEnginePlayable leaves prepared false,
            // because prepare never reached it.
            prepared = mediaView is IVideoEnginePlayable
            pendingPrepare = false
            LynxLog.c(Log.VERBOSE, TAG, "unset pendingPrepare")
        }
    }

    /**
     * Radii in Path.addRoundRect form: eight values, one x/y pair per corner, starting at top-left
     * and going clockwise. Null turns clipping off.
     */
    private var borderRadius: FloatArray? = null
    public fun setBorderRadius(value: FloatArray?){
        borderRadius = value
        // Invalidating forces a redraw so that the new radii take effect right away.
        invalidate()
    }

    override fun draw(canvas: Canvas?) {
        val value = borderRadius
        if (canvas == null || value == null){
            super.draw(canvas)
        }else{
            val d = RectF(0f,0f,width.toFloat(),height.toFloat())
            // The layer covers the whole view, and the restore below pops both it and the clip.
            canvas.saveLayer(d,null,Canvas.ALL_SAVE_FLAG)

            val path = Path()
            // The rectangle is inset by the padding. For example, a 100x50 view with padding 10 on
            // each side clips to (10,10)-(90,40).
            path.addRoundRect(
                RectF(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    (width - paddingRight).toFloat(),
                    (height - paddingBottom).toFloat()
                ),
                borderRadius!!,
                Path.Direction.CW
            )
            canvas.clipPath(path)

            super.draw(canvas)

            canvas.restore()
        }
    }
}
