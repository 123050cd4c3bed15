package com.ss.android.init.tasks

/** The Lynx devtool's url processor: the app ships no devtool, so it takes no url. */
class LynxDevtoolProcessor : com.bytedance.lynx.hybrid.debug.LynxDevtoolProcessor {
    override fun redirect(url: String): Boolean = false
}
