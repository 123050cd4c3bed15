/*
 * Default IAccountSdkInfoService for subclasses to extend: version code 0, empty version name, an
 * empty Bundle, and a version check that always returns false.
 */
package com.bytedance.sdk.account.bus

import android.os.Bundle

open class AbsAccountSdkInfoService: IAccountSdkInfoService {
    override fun getVersionCode(): Int = 0

    override fun getVersionName(): String = ""

    override fun getInfo(): Bundle {
        return Bundle()
    }

    override fun isLargeThanTargetVersion(targetVersion: String): Boolean {
        return false
    }
}
