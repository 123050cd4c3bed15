package com.ss.commonbusiness.context

import android.app.Service
import android.content.res.Resources

import com.ss.common.reword.Reword

abstract class BaseService : Service() {
    @Volatile
    private var cachedResources: Resources? = null

    override fun getResources(): Resources {
        if (cachedResources == null) {
            synchronized(this) {
                if (cachedResources == null) {
                    val old = super.getResources()
                    // If createRewordResources returns null, the plain resources are returned and nothing is
                    // cached, so wrapping is tried again on the next call.
                    cachedResources = Reword.createRewordResources(old) ?: return old
                }
            }
        }
        return cachedResources!!
    }
}
