package com.pribelor.business.solving.asktutor.widgets

/**
 * reject原因
 */
enum class RejectReason(val value: Int) {
    /**
     * 内容不完整
     */
    ERROR_REASON_INCOMPLETE_CONTENT(2)
}
