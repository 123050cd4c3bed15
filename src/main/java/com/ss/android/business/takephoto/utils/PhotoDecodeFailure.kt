package com.ss.android.business.takephoto.utils

/**
 * 图片解码失败时的原因信息
 */
internal class PhotoDecodeFailure(val reason: String)
