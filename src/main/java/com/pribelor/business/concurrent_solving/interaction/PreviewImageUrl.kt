package com.pribelor.business.concurrent_solving.interaction

import com.pribelor.common.business.utility.tosimage.toTosImage
import com.welsato.h.model_comm.proto.Model_Common.Image

/**
 * 职责：把服务端图片转换为 TosImage 并取其下载 URL。
 * 输入：单张服务端图片。
 * 输出：下载 URL；无法转换时为 null。
 */
private object PreviewImageUrl : (Image) -> String? {

    /**
     * Null when toTosImage cannot convert the image, so callers must handle a missing URL.
     */
    override fun invoke(it: Image): String? = it.toTosImage()?.getFullUrl()
}
