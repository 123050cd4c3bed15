/*
 * Implements PageLoader by passing the context, original URL and hybrid context unchanged to
 * c_2.a.b, adding no logic of its own.
 */
package com.ss.android.init.tasks

import android.content.Context
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.prefetch.c_2
import app.common.PageLoader

class HybridPrefetchHandler : PageLoader {
    override fun loadPage(
        context: Context,
        originUrl: String,
        hybridContext: HybridContext,
    ) {
        c_2.a.b(context, originUrl, hybridContext)
    }
}
