/*
 * Compression strategies an image upload can request.
 */
package com.ss.common.imageupload

enum class CompressMode {
    COMPRESS_BY_SIZE,           // 根据Size大小压缩
    COMPRESS_BY_QUALITY,        // 根据图片质量压缩
    NONE                        // 不压缩
}
