/*
 * Lets the host supply Retrofit service instances for a given base URL.
 */
package com.bytedance.privacy.basics

interface INetWorkInject {
    /**
     * 【inject】create网络请求接口
     */
    fun <T> createRetrofit(baseUrl: String, skipCommonParam: Boolean, service: Class<T>): T
}
