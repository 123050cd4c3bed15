package com.pribelor.business.concurrent_solving.requester

import com.welsato.h.model_comm.proto.Model_Common.Image
import com.ss.android.service.ppl.LocalImageData

/**
 * 并发解题请求输入封装。
 *
 * 区分四种原始入参（单图、多图、文本、Seo）。
 */
sealed interface CyroTorRequestInput {

    /**
     * 单张本地图片。
     */
    data class SingleImage(val localImageData: LocalImageData) : CyroTorRequestInput

    /**
     * TOS 图片列表。
     */
    data class MultiImage(val tosImageList: List<Image>) : CyroTorRequestInput

    /**
     * 纯文本题目。
     *
     * @property text 题干文本
     * @property presetQuestionKey 预设题目 key
     */
    data class Text(val text: String, val presetQuestionKey: String?) : CyroTorRequestInput

    /**
     * Seo 链接入口。
     *
     * @property sourceLink 原始题目链接
     * @property scene 场景参数
     */
    data class Seo(val sourceLink: String, val scene: Int) : CyroTorRequestInput
}
