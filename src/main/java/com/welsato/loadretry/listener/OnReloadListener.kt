package com.welsato.loadretry.listener

/**
 * 加载重试回调接口
 */
interface OnReloadListener {

    /**
     * 重新获取数据
     */
    fun onReload()
}
