package app.restore

import com.bytedance.pipo.iap.enums.ExtraScene

/**
 * 恢复购买请求
 */
data class RestoreParams(
    val forceQuery: Boolean,
    val extraScene: ExtraScene,
)
