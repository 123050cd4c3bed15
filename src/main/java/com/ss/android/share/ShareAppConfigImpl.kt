/*
 * Supplies the share library with host-app values: the device id comes from AppLog, toasts go
 * through ToastManager, and the extra config carries an empty "disable_token_activities" array.
 * getAppId returns nothing.
 */
package com.ss.android.share

import android.content.Context
import com.bytedance.common.utility.Logger
import com.ss.android.common.applog.AppLog
import app.toast.ToastManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import shareconfig.IShareAppConfig

internal class ShareAppConfigImpl : IShareAppConfig {

    override fun getAppId() {
    }

    /**
     * 获取设备id
     */
    override fun getDeviceId(): String {
        return AppLog.getServerDeviceId()
    }

    /**
     * 显示 Toast
     */
    override fun showToast(context: Context, toastStr: String) {
        // The Context argument is not used; the toast is shown through ToastManager's builder.
        ToastManager.builder().showCommon(toastStr)
    }

    /**
     * 获取额外的配置信息
     */
    override fun getExtraConfig(): JSONObject? {
        val jsonObject = JSONObject()
        // On JSONException the same object is still returned, logged under the "IShareAppConfig"
        // tag, so callers never get null from this path.
        return try {
            jsonObject.put("disable_token_activities", JSONArray())
            jsonObject
        } catch (e: JSONException) {
            Logger.e("IShareAppConfig", "getExtraConfig exception", e)
            jsonObject
        }
    }

}
