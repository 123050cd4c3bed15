package com.welsato.loadretry.core

import com.welsato.loadretry.placeholder.ImageResourcePlaceHolder
import lib.loadretry.status.core.LoadStatus

/**
 * 使用来自定义LoadingStatus类型
 */
interface ILoad {

    /**
     * 替换原有状态
     *
     * @param loadStatus 将被替换为新的LoadStatus
     */
    fun replaceLoadingStatus(loadStatus: LoadStatus)

    /**
     * 替换原有状态
     *
     * @param loadStatus 将被替换为新的LoadStatus
     */
    fun replaceEmptyLoadStatus(loadStatus: LoadStatus)


    /**
     * 替换原有状态
     *
     * @param loadStatus 将被替换为新的LoadStatus
     */
    fun replaceErrorLoadStatus(loadStatus: LoadStatus)


    /**
     * 替换原有状态
     *
     * @param loadStatus 将被替换为新的LoadStatus
     */
    fun replaceNetErrorLoadStatus(loadStatus: LoadStatus)

    /**
     * 显示加载中Loading
     */
    fun showLoading(msg: String)

    /**
     * 新增LoadStatus状态
     */
    fun addLoadStatus(loadStatus: LoadStatus)


    /**
     * 新增LoadStatus状态
     */
    fun addLoadStatus(loadStatusList: List<LoadStatus>)


    /**
     * 显示各种状态
     *
     * @param loadingStatusClass LoadingStatusClass类型
     * @param msg 所要显示的文字
     */
    fun showEntry(loadingStatusClass: Class<out LoadStatus>, msg: String)


    /**
     * 显示内容视图
     */
    fun showContent()


    /**
     * 显示空状态
     *
     * @param msg 所要显示的文字
     */
    fun showEmptyStatus(msg: String)


    /**
     * 显示错误状态
     *
     * @param msg 所要显示的文字
     */
    fun showErrorStatus(msg: String)


    /**
     * 显示网络错误状态
     *
     * @param msg 所要显示的文字
     */
    fun showNetErrorStatus(msg: String)


    /**
     * @param imageResourcePlaceHolder 状态视图所用的占位图
     */
    fun setImageResourcePlaceHolder(imageResourcePlaceHolder: ImageResourcePlaceHolder)
}
