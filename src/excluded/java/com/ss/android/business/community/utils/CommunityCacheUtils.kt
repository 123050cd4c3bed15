/*
 * Lazily builds cache folder paths under the app's cache directory and copies images into them. A
 * reply image always goes to one fixed file name and the call returns only success, while each
 * post image gets a timestamped name whose full path is returned, or null if the copy fails.
 */
package com.ss.android.business.community.utils

import com.bytedance.android.standard.tools.file.FileUtils
import com.ss.android.common.utility.context.BaseApplication
import java.io.File

object CommunityCacheUtils {
    val rootCacheDir: String by lazy {
        FileUtils.getCacheDirPath(BaseApplication.getApp()) + "/community"
    }
    private val postCacheDir: String by lazy {
        "$rootCacheDir${File.separator}post"
    }
    val commentCacheDir: String by lazy {
        FileUtils.getCacheDirPath(BaseApplication.getApp()) + "/question_reply_comment"
    }

    fun saveReplyImage(originImg: String): Boolean {
        return FileUtils.copyFile(originImg, commentCacheDir, "reply_image")
    }

    fun savePostImage(originImg: String): String? {
        // The name is unique only to the millisecond in which the call runs.
        val fileName = "post_image_${System.currentTimeMillis()}"
        return if (FileUtils.copyFile(originImg, postCacheDir, fileName)) {
            "$postCacheDir${File.separator}$fileName"
        } else {
            null
        }
    }
}
