/*
 * Reports fixed placeholder SDK info: version code -1 and an empty version name, returned directly
 * and also packed into a Bundle.
 */
package com.bytedance.sdk.account.bus

import android.os.Bundle
import com.bytedance.sdk.account.bus.util.AccountBusUtils

object AccountSdkInfoService : AbsAccountSdkInfoService() {
    override fun getInfo(): Bundle {
        return Bundle().apply {
            putInt("version_code", -1)
            putString(IAccountSdkInfoService.VERSION_NAME, "")
        }
    }

    override fun getVersionCode(): Int {
        return -1
    }

    override fun getVersionName(): String {
        return ""
    }

    /**
     * 比较版本号，判断当前版本是否大于或等于目标版本号
     * @param targetVersion 目标版本号
     * @return true 如果 当前版本 >= 目标版本，false 如果 当前版本 < 目标版本
     */
    override fun isLargeThanTargetVersion(targetVersion: String): Boolean {
        // Compares versionName, here empty, against targetVersion with
        // AccountBusUtils.compareVersion and returns true for a result of zero or more.
        return AccountBusUtils.run { compareVersion(versionName, targetVersion) } >= 0
    }
}
