/*
 * Policy-decision adapter contract. It fixes the common service's proxy, callback and config types
 * and adds a settings-update call.
 */
package com.bytedance.pumbaa.pdp.adapter.api

import androidx.annotation.Keep
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.base.ICommonService

@Keep
interface IPDPIxnevikService : ICommonService<CommonProxy, (() -> Any?)?, Nothing?> {
    /**
     * 触发settings更新
     */
    fun updateSettings()
}
