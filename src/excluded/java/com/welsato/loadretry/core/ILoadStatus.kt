package com.welsato.loadretry.core

import android.content.Context
import android.view.View
import com.welsato.loadretry.listener.OnReloadListener
import lib.loadretry.status.core.StatusViewHolder

/**
 * 自定义LoadingStatus类型
 */
interface ILoadStatus {

    /**
     * 获取该LoadingStatus对应的布局id
     */
    val layoutId: Int

    /**
     * 获取该LoadingStatus对应的视图上的可触发加载重试的id
     */
    val clickViewId: Int

    /**
     * 判断该LoadingStatus是否允许单击重试
     */
    fun enableReloadListener(): Boolean


    /**
     * 状态展示视图
     *
     * @param listener 加载重试回调接口
     */
    fun onCreateStatusView(context: Context, listener: OnReloadListener): View?


    /**
     * 内容视图和状态视图的绑定方法
     *
     * @param msg    所要显示的文字
     */
    fun onBindView(holder: StatusViewHolder, msg: String)
}
