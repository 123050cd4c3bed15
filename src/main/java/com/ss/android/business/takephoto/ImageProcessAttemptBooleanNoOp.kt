package com.ss.android.business.takephoto

// ImageProcessAttempt 的空 lambda（忽略 Boolean 参数）
internal object ImageProcessAttemptBooleanNoOp : (Boolean) -> Unit {
    /**
     * As an object, every use shares this one do-nothing callback instance.
     */
    override fun invoke(value: Boolean) {
    }
}
