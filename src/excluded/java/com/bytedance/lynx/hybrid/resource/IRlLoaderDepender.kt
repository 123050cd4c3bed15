/*
 * Extends ILoaderDepender with a channel version lookup by root directory, access key and channel,
 * an SDK version string, and per-Uri merging of a TaskConfig.
 */
package com.bytedance.lynx.hybrid.resource

import android.net.Uri
import com.bytedance.lynx.hybrid.resource.config.ILoaderDepender
import com.bytedance.lynx.hybrid.resource.config.TaskConfig

interface IRlLoaderDepender : ILoaderDepender {
    fun getChannelVersion(rootDir: String, accessKey: String, channel: String): Long
    fun getSdkVersion(): String
    fun mergeConfig(uri: Uri, config: TaskConfig): TaskConfig
}
