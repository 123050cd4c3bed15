/*
 * Holds the cache directories and the callbacks for opening content and reading image width and
 * height.
 */
package com.ss.android.business.camera

import java.io.File
import java.io.InputStream

class PhotoNormalizerConfig(
    val cacheDir: File,
    val externalCacheDir: File?,
    val openContent: (sourcePath: String) -> InputStream,
    // 读取图片宽高的辅助方法
    val imageBounds: (file: File) -> Pair<Int, Int>
)
