/*
 * Defines the service that Lynx pages use to share data. Providers register as ShareDataStore and
 * listeners as ShareDataUpdater. Readers ask for values by name, and notifyDataChanges pushes
 * changed name-value pairs out. The service is also an IService and a BusinessHandler, so
 * handleBusiness is part of its contract.
 */
package com.ss.android.service.lynx.share

import app.business.BusinessHandler
import com.bytedance.news.common.service.manager.IService

/**
 * Lynx页面之间共享数据的服务
 */
interface IShareDataService : IService, BusinessHandler {

    /**
     * 获取公共数据
     */
    fun getCommonData(names: List<String>): Map<String, Any?>

    /**
     * 注册数据变更监听
     */
    fun registerDataChangeListener(listener: ShareDataUpdater)

    /**
     * 注销数据变更监听
     */
    fun unRegisterDataChangeListener(listener: ShareDataUpdater)

    /**
     * 通知数据变更
     */
    fun notifyDataChanges(datas: Map<String, Any?>)

    /**
     * 刷新数据
     */
    fun refreshData(names: List<String>)

    /**
     * 处理GET请求的结果
     */
    fun onFetchGet(response: HashMap<*, *>?, requestUrl: String, body: Map<String, Any?>?)

    /**
     * 注册公共数据的提供者
     */
    fun registerDataProvider(provider: ShareDataStore)

    /**
     * Counterpart of registerDataProvider.
     */
    fun unregisterDataProvider(provider: ShareDataStore)

    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?)
}
