/*
 * Walks a Context's wrapper chain to find the Activity underneath it.
 */
package com.bytedance.sdk.xbridge.registry.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 提供context获取的相关方法
 */
object XBridgeMethodHelper {
    fun getActContext(context: Context?): Context? = getActivity(context)

    fun getActivity(c: Context?): Activity? {
        var context = c
        while (context != null) {
            if (context is Activity) {
                return context
            }

            // A non-wrapper that is not an Activity ends the search with null.
            if (context !is ContextWrapper) {
                context.toString()
                break
            }
            // Unwraps one ContextWrapper layer, so an Activity wrapped twice is found on the third
            // pass.
            context = context.baseContext
        }
        return null
    }
}
