package com.pribelor.business.concurrent_solving.interaction

import com.pribelor.common.business.utility.tosimage.TosImage

/**
 * 职责：取共享层 TosImage 的下载 URL。
 * 输入：共享层已成功解析的 TosImage。
 * 输出：完整下载 URL。
 */
private object PreviewTosImageUrl : (TosImage) -> String {

    /**
     * No null check here: the image must already have been resolved.
     */
    override fun invoke(it: TosImage): String = it.getFullUrl()
}
