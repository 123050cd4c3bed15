package com.bytedance.sdk.account.bus

import android.os.Bundle

interface IAccountSdkInfoService {
    companion object {
        /**
         * Bundle key that getInfo uses for the version name.
         */
        const val VERSION_NAME = "version_name"
    }

    /**
     * 获取版本号
     */
    fun getVersionCode(): Int

    /**
     * 获取版本名
     */
    fun getVersionName(): String

    /**
     * 获取信息
     */
    fun getInfo(): Bundle

    /**
     * 比较 versionName 是否大于等于 targetVersion
     * 如果大于等于 targetVersion，返回 true，否则返回 false
     */
    fun isLargeThanTargetVersion(targetVersion: String): Boolean
}
