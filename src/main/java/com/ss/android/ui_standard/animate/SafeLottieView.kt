/*
 * A LottieAnimationView that can swap its images for bitmaps from a BitmapResourceProvider. The
 * provider can be named by the imageInterceptorClass XML attribute, in which case the constructor
 * loads and instantiates it by reflection. It can also be set in code with
 * setLottieImageInterceptor. Either way, an InterceptorCompositionListener does the work when a
 * composition loads.
 */
package com.ss.android.ui_standard.animate

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.renvenia.android.h.intelligence.R
import logging.Logger

class SafeLottieView : LottieAnimationView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAG)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, 0
    ) {
        val array =
            context.obtainStyledAttributes(attrs, intArrayOf(R.attr.imageInterceptorClass), 0, 0)

        val interceptorClass = array.getString(0)
        // Whitespace is trimmed from the class name. A class that cannot be loaded, is not a
        // BitmapResourceProvider or has no no-arg constructor is logged and yields null, which
        // leaves the view without an interceptor.
        val bitmapListener = interceptorClass?.trim { it <= ' ' }?.let {
            try {
                // In the layout editor the view's own class loader is used instead of the
                // context's.
                val classLoader: ClassLoader = if (isInEditMode) {
                    SafeLottieView::class.java.classLoader
                } else {
                    context.classLoader
                }
                val cls = classLoader.loadClass(it).asSubclass(BitmapResourceProvider::class.java)
                val constructor = cls.getConstructor()
                constructor.isAccessible = true
                constructor.newInstance()
            } catch (exception: Exception) {
                Logger.appLoggerHolder.w("SafeLottieView", "class loaded error $interceptorClass")
                null
            }
        }

        bitmapListener?.let {
            setLottieImageInterceptor(it)
        }

        array.recycle()
    }

    fun setLottieImageInterceptor(
        lottieImageInterceptor: BitmapResourceProvider, useDrawableRes: Boolean = false,
    ): Boolean {
        val listener = InterceptorCompositionListener(lottieImageInterceptor, useDrawableRes, this)
        return addLottieOnCompositionLoadedListener(listener)
    }
    class SafeLottieViewDefaults
    companion object {

        private const val DEFAULT_FLAG = 0
    }
}
