/*
 * Carries one log record; every field but itemType may be null, and the short constructor fills
 * only itemType and duration.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

data class CommonLogData(
    val itemType: String,
    val taskType: String?,
    val failType: String?,
    val errorMsg: String?, //错误信息
    val errorCode: Int?, //错误码
    val imageInfo: String?, //图片的一些情况
    val textInfo: String?, //文字信息描述
    val duration: Long?, //耗时
    val status: Int?
) {
    constructor(itemType: String, duration: Long?) : this(itemType, null, null, null, null, null, null, duration, null)
}
