/*
 * Reacts to Fresco memory trim events by logging each one. Only for the three listed pressure
 * types does it hand a ClearMemoryCachesTask carrying the trim type to ExtensionUtils.runTask, and
 * every other type is just logged.
 */
package com.ss.android.common.imageloader.image;

import com.facebook.common.memory.MemoryTrimType;
import com.ss.android.common.utility.extension.ExtensionUtils;

import logging.Logger;
import com.facebook.common.memory.MemoryTrimmable;

public final class FrescoMemoryTrimmer implements MemoryTrimmable {

    // 处理内存裁剪回调，内存紧张时触发裁剪任务
    @Override
    public void trim(MemoryTrimType type) {
        Logger.INSTANCE.i("TTFrescoInitHelper", "start trim!");
        if (type== MemoryTrimType.OnCloseToDalvikHeapLimit || type== MemoryTrimType.OnSystemLowMemoryWhileAppInBackgroundLowSeverity || type== MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground) {
            ExtensionUtils.runTask(new ClearMemoryCachesTask(type), null);
        }
    }

}
