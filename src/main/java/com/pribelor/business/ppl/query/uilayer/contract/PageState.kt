package com.pribelor.business.ppl.query.uilayer.contract

/**
 * A page holds one of these at a time, so the displays are exclusive.
 */
enum class PageState {

    /**
     * 页面什么都不显示
     */
    SHOW_NOTHING,

    /**
     * 显示 loading。
     */
    SHOW_LOADING,

    /**
     * 显示内容。
     */
    SHOW_CONTENT,

    /**
     * 显示空状态。
     */
    SHOW_EMPTY,

    /**
     * 显示错误状态。
     */
    SHOW_ERROR
}
