/*
 * Declares only a nested Callback that receives a response code, a body and a duration.
 */
package com.bytedance.bdturing.setting

interface SettingUpdateRequest {

    interface Callback {
        fun onResponse(responseCode: Int, responseContent: String, duration: Long)
    }
}
