/*
 * Passes an AB experiment version id to TeaAgent, returning early so an empty id is never
 * reported.
 */
package com.ss.android.infrastructure.settings

import abtest.AbVersionSetter
import android.text.TextUtils
import com.ss.android.common.applog.TeaAgent

// 上报AB实验版本
class AbSdkVersionSetter : AbVersionSetter {
    override fun setAbSDKVersion(vid: String) {
        if (TextUtils.isEmpty(vid)) {
            return
        }
        TeaAgent.setAbSDKVersion(vid)
    }
}
