package com.ss.android.service.im

import java.io.Serializable

/**
 * 图片数据类，使用示例：
 * ```
 * // 基础用法
 * val simpleImage = IMImageData("https://url/to/thumb")
 *
 * // 完整信息
 * val fullImage = IMImageData(
 *     thumbUrl = "https://url/to/thumb",
 *     previewUrl = "https://url/to/preview",
 *     originUrl = "https://url/to/origin",
 *     localPath = "/local/path/image.jpg",
 *     width = 800,
 *     height = 600
 * )
 * ```
 */
data class IMImageData(
    val thumbUrl: String,
    val previewUrl: String = "",
    val originUrl: String = "",
    val localPath: String = "",
    val width: Int = 0,
    val height: Int = 0
) : Serializable
