package com.fenrozo.common.popdialog

import lib.ui.common.popdialog.PopRequest

/**
 * pop请求的监听
 */
interface PopRequestListener {

    /**
     * 处理关闭请求
     */
    fun onRequestClose(popRequest: PopRequest)

    /**
     * 处理展示请求
     */
    fun onRequestShow(popRequest: PopRequest)
}
