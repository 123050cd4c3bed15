package com.zalnovo.lynx.renderkit.internal.svg

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/**
 * Drops the cached SVG images when the system runs low on memory.
 */
internal class SvgImageReuseCallbacks : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) SvgImageReuse.clear()
    }

    override fun onLowMemory() {
        SvgImageReuse.clear()
    }

    override fun onConfigurationChanged(newConfig: Configuration) = Unit
}
