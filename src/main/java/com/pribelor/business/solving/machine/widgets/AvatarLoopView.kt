/*
 * Custom view that is its own coroutine scope on the main dispatcher and also a lifecycle observer
 * with resume and pause hooks. Its scope's Job is cancelled when the view is detached from the
 * window, which ends any coroutines launched from it.
 */
package com.pribelor.business.solving.machine.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ViewExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class AvatarLoopView(context: Context) : View(context), CoroutineScope, LifecycleObserver {
    /**
     * A plain Job: a failing child cancels the whole scope. Once cancelled on detach, the scope
     * stays cancelled even if the view is attached again.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    override fun onDetachedFromWindow() {
        cancel()
        super.onDetachedFromWindow()
    }

    private fun getCirCleBitmap(): Bitmap {
        var bmp = Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888);
        val canvas = Canvas(bmp);
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ViewExtensions.getColor(R.color.ui_standard_color_grey_fill)
        var radius: Float = 0.0f;
        canvas.drawRoundRect(0.0f, 0.0f, radius, radius, radius / 2, radius / 2, paint);
        return bmp;
    }

    /**
     * Runs only after this view is added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    companion object

}
