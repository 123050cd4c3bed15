package com.bytedance.privacy.dispatch.api.state

/**
 * Where the app's traffic is dispatched: the rest-of-world services (ROW) or the US TTP sandbox
 * (USTTP). The value is what the dispatch state is stored and compared as.
 */
enum class DispatchStateEnum(val value: String) {
    ROW("row"),
    USTTP("usttp");

    companion object {
        @JvmStatic
        fun isUSTTP(value: String?): Boolean = value == USTTP.value
    }
}
